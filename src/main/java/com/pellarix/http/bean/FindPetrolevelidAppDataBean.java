/*
 * Holds one goods entry as six strings: name, logo URL, id, price, head URL and discount. All six
 * are set by the single constructor, and each also has its own getter and setter.
 */
package com.pellarix.http.bean;

public class FindPetrolevelidAppDataBean {
    /**
     * Prices and the discount are kept as strings, so a caller that computes with them must parse
     * them first.
     */
    private String goodsname;
    private String logourl;
    private String goodsid;
    private String goodsprice;
    private String headurl;
    private String goodspricedon;//折扣
    /**
     * The constructor has no no-argument form, so each instance must be built with all six values.
     * Because all six are Strings, swapping two arguments still compiles, so callers must keep the
     * order name, logo URL, id, price, head URL, discount.
     */
    public FindPetrolevelidAppDataBean(String goodsname, String logourl, String goodsid, String goodsprice, String headurl,String goodspricedon) {
        this.goodsname = goodsname;
        this.logourl = logourl;
        this.goodsid = goodsid;
        this.goodsprice = goodsprice;
        this.headurl = headurl;
        this.goodspricedon = goodspricedon;
    }

    public String getGoodspricedon() {
        return goodspricedon;
    }

    public void setGoodspricedon(String goodspricedon) {
        this.goodspricedon = goodspricedon;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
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

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }
}
