/*
 * Wraps a single parentid string, set by the constructor and replaceable through its setter;
 * nothing checks it.
 */
package com.pellarix.http.postbean;

public class ChooseAreaPostBean {

    private String parentid;

    public ChooseAreaPostBean(String parentId) {
        this.parentid = parentId;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

}
