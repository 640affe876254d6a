/*
 * Holds the details of one goods: name, two text prices, a description and a whole-number stock.
 */
package com.pellarix.http.bean;

/**
 * Details of one goods; goodspricedon is the price per ton.
 */
public class FindGoodsAppListBean {

    private String goodsname;
    /**
     * There are two prices side by side, both text, and goodspricedon is the per ton one; neither
     * is parsed here.
     */
    private String goodsprice;
    private String goodspricedon;
    private String description;
    /**
     * Stock is an int, so an unset value reads as 0 rather than null, which looks the same as no
     * stock left.
     */
    private int stock;

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getGoodspricedon() {
        return goodspricedon;
    }

    public void setGoodspricedon(String goodspricedon) {
        this.goodspricedon = goodspricedon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
