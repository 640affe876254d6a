/*
 * Holds one goods of a category: id, name, two picture addresses, two text prices and the category
 * id.
 */
package com.pellarix.http.bean;

/**
 * One goods of a category; prices are text.
 */
public class FindGoodsListDataBean {

    private String goodsid;
    private String goodsname;
    /**
     * There are two separate picture addresses, logourl and headurl, and nothing here chooses
     * between them.
     */
    private String logourl;
    private String headurl;
    /**
     * Both prices are text as received; goodspricedon is the per ton price, as in
     * FindGoodsAppListBean.
     */
    private String goodsprice;
    private String goodspricedon;
    /**
     * This is an int here but text in FindGoodsClassDataBean, and an unset value reads as 0.
     */
    private int classid;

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

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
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

    public String getGoodspricedon() {
        return goodspricedon;
    }

    public void setGoodspricedon(String goodspricedon) {
        this.goodspricedon = goodspricedon;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }
}
