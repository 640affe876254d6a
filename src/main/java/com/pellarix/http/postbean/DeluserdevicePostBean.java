/*
 * Pairs a userdeviceid with a token; the constructor takes the id first and the token second, and
 * each setter replaces one of them without any check, so null or empty strings are kept as given.
 */
package com.pellarix.http.postbean;

public class DeluserdevicePostBean {
    private String userdeviceid;
    private String token;

    public DeluserdevicePostBean(String userdeviceid, String token) {
        this.userdeviceid = userdeviceid;
        this.token = token;
    }

    public String getUserdeviceid() {
        return userdeviceid;
    }

    public void setUserdeviceid(String userdeviceid) {
        this.userdeviceid = userdeviceid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
