/*
 * Holds one points goods: name, a points price as an int, a text price and a description.
 */
package com.pellarix.http.bean;

/**
 * One points goods; integral is its price in points.
 */
public class FindIntegralDataBean {

    private String goodsname;
    /**
     * Points are a whole number, so an unset value reads as 0; price is a separate text figure
     * beside it.
     */
    private int integral;
    private String price;
    private String description;

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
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
