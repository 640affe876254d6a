/*
 * Wraps one userpetroid string, with no token field, set by the constructor and readable or
 * replaceable through its getter and setter.
 */
package com.pellarix.http.postbean;

public class GetOilPostBean {
    private String userpetroid;

    public GetOilPostBean(String userpetroid) {
        this.userpetroid = userpetroid;
    }

    public String getUserpetroid() {
        return userpetroid;
    }

    public void setUserpetroid(String userpetroid) {
        this.userpetroid = userpetroid;
    }
}
