/*
 * Has the same two string fields and the same token-first constructor order as
 * FindseckillAppPostBean; each value is kept exactly as passed and may be replaced later through
 * its setter.
 */
package com.pellarix.http.postbean;

public class FindseckillPicAppPostBean {
    private String token;
    private String goodsseckillid;

    public FindseckillPicAppPostBean(String token, String goodsseckillid) {
        this.token = token;
        this.goodsseckillid = goodsseckillid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGoodsseckillid() {
        return goodsseckillid;
    }

    public void setGoodsseckillid(String goodsseckillid) {
        this.goodsseckillid = goodsseckillid;
    }
}
