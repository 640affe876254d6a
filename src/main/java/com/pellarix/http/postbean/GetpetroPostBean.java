/*
 * Holds a token and a goods id, both set by the constructor. The getters and setters read or
 * replace them as plain strings.
 */
package com.pellarix.http.postbean;

/**
 * Asks for the stored oil of a goods.
 */
public class GetpetroPostBean {

    private String token;
    /**
     * A string, so no numeric parsing happens here.
     */
    private String goodsid;

    public GetpetroPostBean(String token, String goodsid) {
        this.token = token;
        this.goodsid = goodsid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }
}
