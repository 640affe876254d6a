/*
 * Holds one flash sale goods: name, two prices and a description, all as text.
 */
package com.pellarix.http.bean;

/**
 * Details of one flash sale goods.
 */
public class FindseckillAppListBean {

    private String goodsname;
    /**
     * There are two prices, killprice and price, both text, so a difference needs both parsed; for
     * example, "10" less "8.5" gives 1.5.
     */
    private String killprice;
    private String price;
    private String description;

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getKillprice() {
        return killprice;
    }

    public void setKillprice(String killprice) {
        this.killprice = killprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
