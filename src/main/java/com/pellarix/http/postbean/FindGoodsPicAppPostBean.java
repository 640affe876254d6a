/*
 * Pairs the token with the id of the goods whose pictures are wanted.
 */
package com.pellarix.http.postbean;

/**
 * Asks for the pictures of a goods.
 */
public class FindGoodsPicAppPostBean {

    private String token;
    private String goodsid;

    /**
     * token comes before goodsid; both are strings, so a swapped call compiles and sends the id as
     * the token.
     */
    public FindGoodsPicAppPostBean(String token, String goodsid) {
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
