/*
 * Holds twenty-two values: nineteen strings, two ints and one float, filled by a positional
 * constructor or by setters. It implements Parcelable so Android can pass an instance between
 * components. writeToParcel writes each field with the matching typed call, and the protected
 * Parcel constructor, reached through CREATOR, reads them back with the same types in the same
 * order. That shared sequence is the only contract between the two, so a change to one must be
 * mirrored in the other. Nothing validates, defaults or converts the values.
 */
package com.pellarix.http.postbean;

import android.os.Parcel;
import android.os.Parcelable;

public class InsertgroupPostBean implements Parcelable {

    private String token;
    /**
     * type and sentype are primitive ints, so unlike the string fields they cannot be null; they
     * hold whatever int the caller passed, 0 included.
     */
    private int type;
    private int sentype;
    private String coupons;
    private String provinceid;
    private String cityid;
    private String countyid;
    private String addr;
    private String goodsid;
    /**
     * A float, so a fractional quantity such as 1.5 is stored as is. A float keeps only about
     * seven significant digits, so very large or long decimal counts are rounded.
     */
    private float goodsnum;
    private String paytype;
    private String send_time;
    private String times;
    private String taketime;
    private String name;
    private String phone;
    private String remark;
    private String head;    //抬头姓名（公司名）
    private String billtype;   //0不开发票，1普通发票
    private String billcontentname;
    private String billaddr;  //联系电话
    private String balanceprice;  //余额支付

    /**
     * Takes all twenty-two values by position, and the parameter named coupon is stored in the
     * coupons field. Many neighbouring parameters are Strings, so swapping two of them compiles
     * and goes unnoticed.
     */
    public InsertgroupPostBean(String token, int type, int sentype, String coupon, String provinceid, String cityid, String countyid, String addr, String goodsid, float goodsnum, String paytype, String send_time, String times, String taketime, String name, String phone, String remark, String head, String billtype, String billcontentname, String billaddr, String balanceprice) {
        this.token = token;
        this.type = type;
        this.sentype = sentype;
        this.coupons = coupon;
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.countyid = countyid;
        this.addr = addr;
        this.goodsid = goodsid;
        this.goodsnum = goodsnum;
        this.paytype = paytype;
        this.send_time = send_time;
        this.times = times;
        this.taketime = taketime;
        this.name = name;
        this.phone = phone;
        this.remark = remark;
        this.head = head;
        this.billtype = billtype;
        this.billcontentname = billcontentname;
        this.billaddr = billaddr;
        this.balanceprice = balanceprice;
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getBillcontentname() {
        return billcontentname;
    }

    public void setBillcontentname(String billcontentname) {
        this.billcontentname = billcontentname;
    }

    public String getBilladdr() {
        return billaddr;
    }

    public void setBilladdr(String billaddr) {
        this.billaddr = billaddr;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSentype() {
        return sentype;
    }

    public void setSentype(int sentype) {
        this.sentype = sentype;
    }

    /**
     * getCoupon and setCoupon read and write the same coupons field as getCoupons and setCoupons
     * further down, so either pair sees changes made through the other.
     */
    public String getCoupon() {
        return coupons;
    }

    public void setCoupon(String coupon) {
        this.coupons = coupon;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCountyid() {
        return countyid;
    }

    public void setCountyid(String countyid) {
        this.countyid = countyid;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public float getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(float goodsnum) {
        this.goodsnum = goodsnum;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTaketime() {
        return taketime;
    }

    public void setTaketime(String taketime) {
        this.taketime = taketime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns 0 because no field is a file descriptor, so there are no special content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBalanceprice() {
        return balanceprice;
    }

    public void setBalanceprice(String balanceprice) {
        this.balanceprice = balanceprice;
    }

    /**
     * Touches the same field as getCoupon; serialisation writes it only once, as coupons.
     */
    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    /**
     * Writes the fields in a fixed order, using writeInt for type and sentype and writeFloat for
     * goodsnum. The reader must use the same typed calls at the same positions, because reading an
     * int where a string was written misaligns every read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeInt(this.type);
        dest.writeInt(this.sentype);
        dest.writeString(this.coupons);
        dest.writeString(this.provinceid);
        dest.writeString(this.cityid);
        dest.writeString(this.countyid);
        dest.writeString(this.addr);
        dest.writeString(this.goodsid);
        dest.writeFloat(this.goodsnum);
        dest.writeString(this.paytype);
        dest.writeString(this.send_time);
        dest.writeString(this.times);
        dest.writeString(this.taketime);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.remark);
        dest.writeString(this.head);
        dest.writeString(this.billtype);
        dest.writeString(this.billcontentname);
        dest.writeString(this.billaddr);
        dest.writeString(this.balanceprice);
    }

    /**
     * Android finds this factory by the exact name CREATOR when rebuilding this type from a
     * Parcel, so it must stay public, static and final.
     */
    public static final Creator<InsertgroupPostBean> CREATOR = new Creator<InsertgroupPostBean>() {
        @Override
        public InsertgroupPostBean createFromParcel(Parcel source) {
            return new InsertgroupPostBean(source);
        }

        // Allocates an array of the given size with every slot null.
        @Override
        public InsertgroupPostBean[] newArray(int size) {
            return new InsertgroupPostBean[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step, reading the ints, the float and the strings in the order
     * they were written. For example, the third read is sentype, an int, matching the third write.
     */
    protected InsertgroupPostBean(Parcel in) {
        this.token = in.readString();
        this.type = in.readInt();
        this.sentype = in.readInt();
        this.coupons = in.readString();
        this.provinceid = in.readString();
        this.cityid = in.readString();
        this.countyid = in.readString();
        this.addr = in.readString();
        this.goodsid = in.readString();
        this.goodsnum = in.readFloat();
        this.paytype = in.readString();
        this.send_time = in.readString();
        this.times = in.readString();
        this.taketime = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.remark = in.readString();
        this.head = in.readString();
        this.billtype = in.readString();
        this.billcontentname = in.readString();
        this.billaddr = in.readString();
        this.balanceprice = in.readString();
    }
}
