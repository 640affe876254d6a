/*
 * Holds one balance record: order id, goods name and picture, time, amount as text and a type
 * code.
 */
package com.pellarix.http.bean;

/**
 * One balance record; type 0 is income.
 */
public class GetDealLogDataBean {

    private String orderid;
    private String goodsname;
    private String picurl;
    private String createtime;
    /**
     * The amount is text, so any sign or format stays exactly as set.
     */
    private String money;
    /**
     * Type 0 is income, as the class comment says; an unset value also reads as 0, so it shows as
     * income, and other values are not named here.
     */
    private int type;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
