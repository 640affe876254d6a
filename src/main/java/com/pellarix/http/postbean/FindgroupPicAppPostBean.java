/*
 * Pairs a goodsgroupid with a token, taking the id first in its constructor, unlike
 * FindgroupAppPostBean; each setter replaces one string with no validation, so null is accepted.
 */
package com.pellarix.http.postbean;

public class FindgroupPicAppPostBean {
    private String goodsgroupid;
    private String token;

    public FindgroupPicAppPostBean(String goodsgroupid, String token) {
        this.goodsgroupid = goodsgroupid;
        this.token = token;
    }

    public String getGoodsgroupid() {
        return goodsgroupid;
    }

    public void setGoodsgroupid(String goodsgroupid) {
        this.goodsgroupid = goodsgroupid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
