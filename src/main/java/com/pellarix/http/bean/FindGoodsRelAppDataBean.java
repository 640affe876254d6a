/*
 * Holds one recommended goods: id, name, text price, picture address and unit text.
 */
package com.pellarix.http.bean;

/**
 * One recommended goods.
 */
public class FindGoodsRelAppDataBean {

    /**
     * The goodsid is text, the same type as the goodsid of FindGoodsListDataBean.
     */
    private String goodsid;
    private String goodsname;
    /**
     * Price and units are kept apart as text, so showing a price per unit means putting both
     * together.
     */
    private String goodsprice;
    private String headurl;
    private String units;

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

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

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
