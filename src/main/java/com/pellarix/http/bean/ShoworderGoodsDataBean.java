/*
 * Holds the goods line of an order display as seven String fields. Each field has a plain getter
 * and setter with no validation, so any value, including null, is stored as given.
 */
package com.pellarix.http.bean;

public class ShoworderGoodsDataBean {

    private String petrolevelname;     //汽油等级（0#、92#、95#、98#）
    private String petronumname;    //汽油种类
    private String goodsname;
    private String buynum;
    /**
     * unit is stored separately from buynum; nothing here joins the two into one text.
     */
    private String unit;
    /**
     * picurl and logo are two independent image strings; setting one leaves the other unchanged.
     */
    private String picurl;
    private String logo;

    public String getPetrolevelname() {
        return petrolevelname;
    }

    public void setPetrolevelname(String petrolevelname) {
        this.petrolevelname = petrolevelname;
    }

    public String getPetronumname() {
        return petronumname;
    }

    public void setPetronumname(String petronumname) {
        this.petronumname = petronumname;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getBuynum() {
        return buynum;
    }

    public void setBuynum(String buynum) {
        this.buynum = buynum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
