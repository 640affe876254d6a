/*
 * Holds eighteen request values and implements Android's Parcelable so instances can travel in a
 * Parcel. They are a token, goods and coupons strings, an int type, and the address, payment and
 * bill fields. The public constructor sets every field at once. writeToParcel writes them in one
 * fixed sequence, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence. Getters and setters read or replace single fields without checks.
 */
package com.pellarix.http.postbean;

import android.os.Parcel;
import android.os.Parcelable;

public class InsergoodsPostBean implements Parcelable {

    private String token;
    private String goods;
    /**
     * type is the only int field; every other value, times included, is a String, unlike
     * ExtractPostBean where times is an int.
     */
    private int type;
    private String coupons;

    private String provinceid;
    private String cityid;
    private String countyid;
    private String addr;
    private String paytype;
    private String send_time;
    private String times;
    private String name;
    private String phone;
    private String head;
    private String billtype;
    private String billcontentname;
    private String billaddr;
    private String balanceprice; // 余额支付金额

    /**
     * Takes all eighteen values in field declaration order; since seventeen of them are Strings, a
     * swapped argument compiles and lands in the wrong field.
     */
    public InsergoodsPostBean(String token, String goods, int type, String coupons, String provinceid, String cityid, String countyid, String addr, String paytype, String send_time, String times, String name, String phone, String head, String billtype, String billcontentname, String billaddr, String balanceprice) {
        this.token = token;
        this.goods = goods;
        this.type = type;
        this.coupons = coupons;
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.countyid = countyid;
        this.addr = addr;
        this.paytype = paytype;
        this.send_time = send_time;
        this.times = times;
        this.name = name;
        this.phone = phone;
        this.head = head;
        this.billtype = billtype;
        this.billcontentname = billcontentname;
        this.billaddr = billaddr;
        this.balanceprice=balanceprice;
    }

    public String getToken() {
        return token;
    }

    public String getBalanceprice() {
        return balanceprice;
    }

    public void setBalanceprice(String balanceprice) {
        this.balanceprice = balanceprice;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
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

    /**
     * Returns 0 because no field holds a file descriptor, so there are no special contents to
     * report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write sequence is the parcel layout: the int for type comes third, every other value is
     * a string, and balanceprice comes last. Any write that is added, dropped or moved must be
     * mirrored in the Parcel constructor, or every later read is misaligned; a null string
     * round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.goods);
        dest.writeInt(this.type);
        dest.writeString(this.coupons);
        dest.writeString(this.provinceid);
        dest.writeString(this.cityid);
        dest.writeString(this.countyid);
        dest.writeString(this.addr);
        dest.writeString(this.paytype);
        dest.writeString(this.send_time);
        dest.writeString(this.times);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.head);
        dest.writeString(this.billtype);
        dest.writeString(this.billcontentname);
        dest.writeString(this.billaddr);
        dest.writeString(this.balanceprice);
    }

    /**
     * Reads back in writeToParcel's order. The readInt in third position pairs with
     * writeInt(type), and balanceprice must stay the last read because it was the last write.
     */
    protected InsergoodsPostBean(Parcel in) {
        this.token = in.readString();
        this.goods = in.readString();
        this.type = in.readInt();
        this.coupons = in.readString();
        this.provinceid = in.readString();
        this.cityid = in.readString();
        this.countyid = in.readString();
        this.addr = in.readString();
        this.paytype = in.readString();
        this.send_time = in.readString();
        this.times = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.head = in.readString();
        this.billtype = in.readString();
        this.billcontentname = in.readString();
        this.billaddr = in.readString();
        this.balanceprice=in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, and it
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<InsergoodsPostBean> CREATOR = new Parcelable.Creator<InsergoodsPostBean>() {
        @Override
        public InsergoodsPostBean createFromParcel(Parcel source) {
            return new InsergoodsPostBean(source);
        }

        // Allocates an array of the requested size with every slot null.
        @Override
        public InsergoodsPostBean[] newArray(int size) {
            return new InsergoodsPostBean[size];
        }
    };
}
