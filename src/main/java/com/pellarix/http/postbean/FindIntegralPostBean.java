/*
 * Holds a token and a goodsintegralid, with the token as the first constructor argument, the
 * reverse order of FinIntegralPicAppPostBean; both strings are stored and returned as given.
 */
package com.pellarix.http.postbean;

public class FindIntegralPostBean {
    private String token;
    private String goodsintegralid;

    public FindIntegralPostBean(String token, String goodsintegralid) {
        this.token = token;
        this.goodsintegralid = goodsintegralid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGoodsintegralid() {
        return goodsintegralid;
    }

    public void setGoodsintegralid(String goodsintegralid) {
        this.goodsintegralid = goodsintegralid;
    }
}
