/*
 * Carries one order record's fields and lets them cross Android component boundaries by
 * implementing Parcelable. Plain getters and setters read and write each field. writeToParcel
 * flattens the fields into a Parcel, and the protected Parcel constructor, reached through
 * CREATOR, rebuilds them. The two methods share no stored state but depend on an identical field
 * order, so any field that is added, removed or retyped must change in both at the same position.
 */
package com.pellarix.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PagelistorderAppDataBean implements Parcelable {

    private String goodsname;
    private String petrolevelname;  //汽油等级（0#、92#、95#、98#）
    private String logourl;         //logo
    private String goodsids;
    private int state;
    private String img;
    private String order_goods_id;
    private String orderid;
    private String petronumname;
    private int isoil;               //是否是油  0不是  1 是
    private String buynum;
    /**
     * Sent across a Parcel as one byte, 1 for true and 0 for false, because the write and read
     * pair use writeByte and readByte.
     */
    private boolean isintegral;
    private String totalprice;
    /**
     * Longitude and latitude are kept as strings, not numbers, both in memory and in the Parcel.
     */
    private String lng;
    private String lat;
    private String paytype;
    private int orderbillid;
    private int type;                   //订单类型
    private int isrecharge;
    private String unit;             //单位
    /**
     * The only floating-point field; it travels through writeDouble and readDouble, so it keeps
     * full double precision across a Parcel.
     */
    private double balanceprice;
    private String buynum_unit;      //油量（包含单位）
    private String createtime;
    private String payprice;
    private String logisticsstate;
    private String ischange;
    private String unloadingway;
    private String carnum;
    private String transname;
    private String transphone;


    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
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

    /**
     * The getter and setter below use the name goodsid but read and write the goodsids field,
     * which is parceled right after logourl.
     */
    public String getGoodsid() {
        return goodsids;
    }

    public void setGoodsid(String goodsid) {
        this.goodsids = goodsid;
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

    public String getBuynum() {
        return buynum;
    }

    public void setBuynum(String buynum) {
        this.buynum = buynum;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public boolean getIsintegral() {
        return isintegral;
    }

    public void setIsintegral(boolean isintegral) {
        this.isintegral = isintegral;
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

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public int getOrderbillid() {
        return orderbillid;
    }

    public void setOrderbillid(int orderbillid) {
        this.orderbillid = orderbillid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getIsrecharge() {
        return isrecharge;
    }

    public void setIsrecharge(int isrecharge) {
        this.isrecharge = isrecharge;
    }

    public double getBalanceprice() {
        return balanceprice;
    }

    public void setBalanceprice(double balanceprice) {
        this.balanceprice = balanceprice;
    }

    public String getBuynum_unit() {
        return buynum_unit;
    }

    public void setBuynum_unit(String buynum_unit) {
        this.buynum_unit = buynum_unit;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPayprice() {
        return payprice;
    }

    public void setPayprice(String payprice) {
        this.payprice = payprice;
    }

    public String getLogisticsstate() {
        return logisticsstate;
    }

    public void setLogisticsstate(String logisticsstate) {
        this.logisticsstate = logisticsstate;
    }

    public String getIschange() {
        return ischange;
    }

    public void setIschange(String ischange) {
        this.ischange = ischange;
    }

    public String getUnloadingway() {
        return unloadingway;
    }

    public void setUnloadingway(String unloadingway) {
        this.unloadingway = unloadingway;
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

    public String getTransphone() {
        return transphone;
    }

    public void setTransphone(String transphone) {
        this.transphone = transphone;
    }

    /**
     * The no-argument constructor leaves every String field null, the ints zero, isintegral false
     * and balanceprice 0.0 until setters fill them.
     */
    public PagelistorderAppDataBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; the fields are only strings, ints, one
        // boolean and one double.
        return 0;
    }

    /**
     * Writes every field in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write below must match the read at the same position in the Parcel constructor; a
        // Parcel carries no field names, so swapping two writes would hand one field's data to
        // another.
        dest.writeString(this.goodsname);
        dest.writeString(this.petrolevelname);
        dest.writeString(this.logourl);
        dest.writeString(this.goodsids);
        dest.writeInt(this.state);
        dest.writeString(this.img);
        dest.writeString(this.order_goods_id);
        dest.writeString(this.orderid);
        dest.writeString(this.petronumname);
        dest.writeInt(this.isoil);
        dest.writeString(this.buynum);
        // For example, isintegral true writes byte 1, which the constructor reads back as 1 != 0,
        // that is true.
        dest.writeByte(this.isintegral ? (byte) 1 : (byte) 0);
        dest.writeString(this.totalprice);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.paytype);
        dest.writeInt(this.orderbillid);
        dest.writeInt(this.type);
        dest.writeInt(this.isrecharge);
        dest.writeString(this.unit);
        dest.writeDouble(this.balanceprice);
        dest.writeString(this.buynum_unit);
        dest.writeString(this.createtime);
        dest.writeString(this.payprice);
        dest.writeString(this.logisticsstate);
        dest.writeString(this.ischange);
        dest.writeString(this.unloadingway);
        dest.writeString(this.carnum);
        dest.writeString(this.transname);
        dest.writeString(this.transphone);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; the
     * constructor is protected, so code outside the package and subclasses gets instances through
     * CREATOR.createFromParcel. If a read's type differs from the write at that slot, for example
     * readInt where a String was written, every later field reads misaligned data.
     */
    protected PagelistorderAppDataBean(Parcel in) {
        // A null String written by writeString comes back null from readString, so null fields
        // survive the round trip.
        this.goodsname = in.readString();
        this.petrolevelname = in.readString();
        this.logourl = in.readString();
        this.goodsids = in.readString();
        this.state = in.readInt();
        this.img = in.readString();
        this.order_goods_id = in.readString();
        this.orderid = in.readString();
        this.petronumname = in.readString();
        this.isoil = in.readInt();
        this.buynum = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        this.isintegral = in.readByte() != 0;
        this.totalprice = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.paytype = in.readString();
        this.orderbillid = in.readInt();
        this.type = in.readInt();
        this.isrecharge = in.readInt();
        this.unit = in.readString();
        this.balanceprice = in.readDouble();
        this.buynum_unit = in.readString();
        this.createtime = in.readString();
        this.payprice = in.readString();
        this.logisticsstate = in.readString();
        this.ischange = in.readString();
        this.unloadingway = in.readString();
        this.carnum = in.readString();
        this.transname = in.readString();
        this.transphone = in.readString();
    }

    /**
     * Android's Parcelable contract requires a public static final field named CREATOR;
     * unparceling code finds it by that name, so renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<PagelistorderAppDataBean> CREATOR = new Parcelable.Creator<PagelistorderAppDataBean>() {
        @Override
        public PagelistorderAppDataBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the values in write order.
            return new PagelistorderAppDataBean(source);
        }

        @Override
        public PagelistorderAppDataBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null, as Java initializes
            // object arrays.
            return new PagelistorderAppDataBean[size];
        }
    };
}
