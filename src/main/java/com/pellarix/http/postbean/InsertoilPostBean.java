/*
 * Holds twenty-two values: eighteen strings, three ints and one float, set through a positional
 * constructor or setters. It implements Parcelable so Android can move an instance between
 * components. writeToParcel emits every field with a typed write in a fixed order, and CREATOR
 * hands the Parcel to the protected constructor, which reads them back in that same order with the
 * same types. Keeping those two sequences identical is the only rule the class relies on. Values
 * are stored exactly as given, with no checks or conversions.
 */
package com.pellarix.http.postbean;

import android.os.Parcel;
import android.os.Parcelable;

public class InsertoilPostBean implements Parcelable {

    private String token;
    private int type;
    /**
     * A primitive int like type and sentype, so it cannot be null. It is written right after type
     * and before sentype, as the second of three consecutive ints.
     */
    private int torl;
    private int sentype;
    private String coupons;
    private String provinceid;
    private String cityid;;
    private String countyid;
    private String addr;
    private String goodsid;
    /**
     * A float quantity, so fractional values such as 2.5 are kept, though float precision is only
     * about seven significant digits.
     */
    private float goodsnum;
    private String paytype;
    private String send_time;
    private String times;
    private String taketime;
    private String name;
    private String phone;
    private String head;    //抬头姓名（公司名）
    private String billtype;   //0不开发票，1普通发票
    private String billcontentname;
    private String billaddr;  //联系电话
    private String balanceprice;  //余额支付


    /**
     * Takes all twenty-two values by position, and the coupon parameter lands in the coupons
     * field. The three int parameters sit next to each other, so swapping type, torl or sentype
     * compiles and stores the wrong value without any error.
     */
    public InsertoilPostBean(String token, int type, int torl, int sentype, String coupon, String provinceid, String cityid, String countyid, String addr, String goodsid, float goodsnum, String paytype, String send_time, String times, String taketime, String name, String phone, String head, String billtype, String billcontentname, String billaddr, String balanceprice) {
        this.token = token;
        this.type = type;
        this.torl = torl;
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
        this.head = head;
        this.billtype = billtype;
        this.billcontentname = billcontentname;
        this.billaddr = billaddr;
        this.balanceprice = balanceprice;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public String getBalanceprice() {
        return balanceprice;
    }

    public void setBalanceprice(String balanceprice) {
        this.balanceprice = balanceprice;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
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

    public int getTorl() {
        return torl;
    }

    public void setTorl(int torl) {
        this.torl = torl;
    }

    public int getSentype() {
        return sentype;
    }

    public void setSentype(int sentype) {
        this.sentype = sentype;
    }

    /**
     * getCoupon and setCoupon share the coupons field with getCoupons and setCoupons above, so
     * both pairs always see the same value.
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

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes token first, then the three ints type, torl and sentype, then the strings, with
     * goodsnum written as a float between goodsid and paytype. The reading constructor depends on
     * this exact order and these exact types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeInt(this.type);
        dest.writeInt(this.torl);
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
        dest.writeString(this.head);
        dest.writeString(this.billtype);
        dest.writeString(this.billcontentname);
        dest.writeString(this.billaddr);
        dest.writeString(this.balanceprice);
    }

    /**
     * Android finds this factory by the exact name CREATOR when unmarshalling, and it passes the
     * Parcel straight to the Parcel constructor.
     */
    public static final Creator<InsertoilPostBean> CREATOR = new Creator<InsertoilPostBean>() {
        @Override
        public InsertoilPostBean createFromParcel(Parcel source) {
            return new InsertoilPostBean(source);
        }

        // Returns a new array of the given size whose entries are all null.
        @Override
        public InsertoilPostBean[] newArray(int size) {
            return new InsertoilPostBean[size];
        }
    };

    /**
     * Reads the fields back in the order writeToParcel wrote them. Reading sentype before torl,
     * for example, would silently swap the two, because both are ints and nothing checks.
     */
    protected InsertoilPostBean(Parcel in) {
        this.token = in.readString();
        this.type = in.readInt();
        this.torl = in.readInt();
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
        this.head = in.readString();
        this.billtype = in.readString();
        this.billcontentname = in.readString();
        this.billaddr = in.readString();
        this.balanceprice = in.readString();
    }
}
