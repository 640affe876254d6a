/*
 * Carries one points-mall item: its id, name, picture address, points price and an int type.
 */
package com.pellarix.http.bean;

/**
 * One item of the points mall; type 0 is goods, any other is a coupon.
 */
public class PointListDataBean {

    private String goodsintegralid;
    private String goodsname;
    private String headurl;
    /**
     * integral is the points cost as an int, so an unset value reads 0.
     */
    private int integral;
    /**
     * type is a primitive int, so a missing value reads 0 and the item then counts as goods.
     */
    private int type;

    public String getGoodsintegralid() {
        return goodsintegralid;
    }

    public void setGoodsintegralid(String goodsintegralid) {
        this.goodsintegralid = goodsintegralid;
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

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
