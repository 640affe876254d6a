/*
 * Stores a token and a goodsseckillid, which the constructor sets together with the token first.
 * Getters return them as stored and setters replace them without checks, so null passes through.
 */
package com.pellarix.http.postbean;

public class FindseckillAppPostBean {
    private String token;
    private String goodsseckillid;

    public FindseckillAppPostBean(String token, String goodsseckillid) {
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
