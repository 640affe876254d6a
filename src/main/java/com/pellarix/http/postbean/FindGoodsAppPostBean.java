package com.pellarix.http.postbean;

/**
 * Asks for the details of a goods.
 */
public class FindGoodsAppPostBean {

    private String goodsid;

    public FindGoodsAppPostBean(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }
}
