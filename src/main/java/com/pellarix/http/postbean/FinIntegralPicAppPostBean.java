/*
 * Stores a goodsintegralid and a token, taken by the constructor in that order, the reverse of
 * FindIntegralPostBean; getters and setters pass each string through without validation.
 */
package com.pellarix.http.postbean;

public class FinIntegralPicAppPostBean {
    private String goodsintegralid;
    private String token;

    public FinIntegralPicAppPostBean(String goodsintegralid, String token) {
        this.goodsintegralid = goodsintegralid;
        this.token = token;
    }

    public String getGoodsintegralid() {
        return goodsintegralid;
    }

    public void setGoodsintegralid(String goodsintegralid) {
        this.goodsintegralid = goodsintegralid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
