/*
 * Holds one shopping cart line: cart id, goods id, name, images, price, quantity, units, money,
 * class id, state and a selection flag. Each field has a plain getter and setter and no other
 * logic.
 */
package com.pellarix.http.bean;

/**
 * 购物车中的商品
 */

public class FindShoppingDataBean {
    private String shoppingcarid;
    private String goodsid;
    /**
     * The quantity is a float, so it can hold a fractional amount, while units and classid are
     * ints.
     */
    private float num;
    private String goodsname;
    private String headurl;
    /**
     * The price is kept as text while money is a double, so a caller that compares or adds them
     * must parse goodsprice first.
     */
    private String goodsprice;
    private int units;
    private double money;
    private int classid;

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * These fields are declared below the classid and state accessors; in Java the order of
     * declaration has no effect on getState and setState.
     */
    private int state;
    private int isselect;
    private String logourl;

    public String getShoppingcarid() {
        return shoppingcarid;
    }

    public void setShoppingcarid(String shoppingcarid) {
        this.shoppingcarid = shoppingcarid;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    /**
     * Gives back the raw int rather than a boolean, so callers decide which values count as
     * selected.
     */
    public int isselect() {
        return isselect;
    }

    public void setIsselect(int isselect) {
        this.isselect = isselect;
    }
}
