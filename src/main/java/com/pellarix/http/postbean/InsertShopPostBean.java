/*
 * Holds one cart addition: the token, goods id, quantity, unit and an optional unloading way. Two
 * constructors fill it, and the getters and setters read or replace each field as a string.
 */
package com.pellarix.http.postbean;

/**
 * Puts a goods in the cart.
 */
public class InsertShopPostBean {

    private String token;
    private String goodsid;
    /**
     * A string, so the quantity is passed on as text with no numeric check.
     */
    private String num;
    private String unit;
    /**
     * Only the five-argument constructor sets this. After the four-argument one it stays null
     * until setUnloadingway is called.
     */
    private String unloadingway;

    public InsertShopPostBean(String token, String goodsid, String num, String unit) {
        this.token = token;
        this.goodsid = goodsid;
        this.num = num;
        this.unit = unit;
    }

    public InsertShopPostBean(String token, String goodsid, String num, String unit, String unloadingway) {
        this.token = token;
        this.goodsid = goodsid;
        this.num = num;
        this.unit = unit;
        this.unloadingway = unloadingway;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnloadingway() {
        return unloadingway;
    }

    public void setUnloadingway(String unloadingway) {
        this.unloadingway = unloadingway;
    }
}
