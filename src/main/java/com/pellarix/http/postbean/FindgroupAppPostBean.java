/*
 * Holds a token and a goodsgroupid, token first in the constructor, the opposite order from
 * FindgroupPicAppPostBean; values are stored and returned without any checks.
 */
package com.pellarix.http.postbean;

public class FindgroupAppPostBean {
    private String token;
    private String goodsgroupid;

    public FindgroupAppPostBean(String token, String goodsgroupid) {
        this.token = token;
        this.goodsgroupid = goodsgroupid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGoodsgroupid() {
        return goodsgroupid;
    }

    public void setGoodsgroupid(String goodsgroupid) {
        this.goodsgroupid = goodsgroupid;
    }
}
