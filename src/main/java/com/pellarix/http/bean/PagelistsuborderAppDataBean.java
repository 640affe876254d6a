/*
 * Holds one row of 24 values (goodsname, buynum, prices, ids, lng and lat, transname and
 * transphone, several int flags), each with a getter and setter. The fields have package access
 * rather than private, so other classes in this package can read or write them directly without
 * the accessors. No value is checked or derived; each accessor only reads or writes its field.
 */
package com.pellarix.http.bean;

public class PagelistsuborderAppDataBean {


    /**
     * logisticsstate, state, isoil, ischange and orderflag are ints that read 0 when unset, so 0
     * can't be told apart from a missing value. This class gives no meaning to any particular
     * number.
     */
    int logisticsstate;

    String goodsname;
    /**
     * buynum and totalprice are Strings while payprice is a double, so arithmetic across them
     * needs the String parsed first; for example, comparing a totalprice of "12.5" with a payprice
     * of 12.5.
     */
    String buynum;
    String petrolevelname;
    String logourl;
    String orderid;
    String petronumname;
    int state;
    int isoil;
    String img;
    String totalprice;
    /**
     * isintegral is a String, unlike the int flags here, so tests on it compare text rather than
     * numbers.
     */
    String isintegral;
    /**
     * lng and lat are Strings; a caller that needs coordinates must parse both and handle null
     * when they were never set.
     */
    String lng;
    String lat;
    String createtime;
    String transname;

    String goodsid;
    /**
     * order_goods_id keeps its underscores, and its accessors getOrder_goods_id and
     * setOrder_goods_id follow the same spelling.
     */
    String order_goods_id;
    String unloadingway;
    double payprice;
    int ischange;
    int orderflag;
    String transphone;

    String carnum;//车牌号

    public int getLogisticsstate() {
        return logisticsstate;
    }

    public void setLogisticsstate(int logisticsstate) {
        this.logisticsstate = logisticsstate;
    }

    public String getUnloadingway() {
        return unloadingway;
    }

    public void setUnloadingway(String unloadingway) {
        this.unloadingway = unloadingway;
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

    public String getPetrolevelname() {
        return petrolevelname;
    }

    public void setPetrolevelname(String petrolevelname) {
        this.petrolevelname = petrolevelname;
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

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getIsintegral() {
        return isintegral;
    }

    public void setIsintegral(String isintegral) {
        this.isintegral = isintegral;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPetronumname() {
        return petronumname;
    }

    public void setPetronumname(String petronumname) {
        this.petronumname = petronumname;
    }

    public int getIsoil() {
        return isoil;
    }

    public void setIsoil(int isoil) {
        this.isoil = isoil;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public double getPayprice() {
        return payprice;
    }

    public void setPayprice(double payprice) {
        this.payprice = payprice;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getIschange() {
        return ischange;
    }

    public void setIschange(int ischange) {
        this.ischange = ischange;
    }

    public String getCarnum() {
        return carnum;
    }

    public void setCarnum(String carnum) {
        this.carnum = carnum;
    }

    public String getTransname() {
        return transname;
    }

    public void setTransname(String transname) {
        this.transname = transname;
    }

    public int getOrderflag() {
        return orderflag;
    }

    public void setOrderflag(int orderflag) {
        this.orderflag = orderflag;
    }

    public String getTransphone() {
        return transphone;
    }

    public void setTransphone(String transphone) {
        this.transphone = transphone;
    }
}
