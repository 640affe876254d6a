/*
 * Holds nineteen string values, set through a positional constructor or individual setters, and
 * implements Parcelable so Android can carry an instance between components. writeToParcel writes
 * the fields in a fixed order. CREATOR rebuilds an object by handing the Parcel to the protected
 * constructor, which reads the fields back in that same order. Nothing links the writer and the
 * reader except that order, so any field that is added, removed or moved must change in both at
 * once. No value is checked or converted, and each getter returns exactly what was last stored,
 * null included.
 */
package com.pellarix.http.postbean;

import android.os.Parcel;
import android.os.Parcelable;

public class InserseckillPostBean implements Parcelable {

    /**
     * head 抬头
     * billtype 发票
     * billcontentname 发票内容
     * billaddr 联系电话
     * balanceprice 余额支付
     */

    private String token;
    private String goodsseckillid;
    private String type;
    private String coupons;
    /**
     * Kept as text, unlike the float goodsnum in the other order beans here; nothing parses or
     * range-checks it, so "2" stays the string "2".
     */
    private String goodsnum;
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
    private String balanceprice;


    /**
     * Takes all nineteen values by position. Every parameter is a String, so passing two of them
     * in swapped order still compiles and silently stores each in the other's field. Callers must
     * keep to this exact order.
     */
    public InserseckillPostBean(String token, String goodsseckillid, String type, String coupons, String goodsnum, String provinceid, String cityid, String countyid, String addr, String paytype, String send_time, String times, String name, String phone,String head, String billtype,String billcontentname ,String billaddr,String balanceprice) {

        this.token = token;
        this.goodsseckillid = goodsseckillid;
        this.type = type;
        this.coupons = coupons;
        this.goodsnum = goodsnum;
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
        this.balanceprice = balanceprice;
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

    public String getGoodsseckillid() {
        return goodsseckillid;
    }

    public void setGoodsseckillid(String goodsseckillid) {
        this.goodsseckillid = goodsseckillid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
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

    /**
     * Returns 0 because the object holds only strings and no file descriptors, so no special
     * content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field with writeString in declaration order. Parcel accepts null strings, and
     * the reading constructor restores them as null. The flags argument is ignored because no
     * field is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.goodsseckillid);
        dest.writeString(this.type);
        dest.writeString(this.coupons);
        dest.writeString(this.goodsnum);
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
     * Android looks up this static factory by the exact name CREATOR when unmarshalling this type.
     * Renaming it, or making it non-public or non-static, breaks reading from a Parcel.
     */
    public static final Creator<InserseckillPostBean> CREATOR = new Creator<InserseckillPostBean>() {
        @Override
        public InserseckillPostBean createFromParcel(Parcel source) {
            return new InserseckillPostBean(source);
        }

        // Returns an array of the requested length whose slots all start as null.
        @Override
        public InserseckillPostBean[] newArray(int size) {
            return new InserseckillPostBean[size];
        }
    };

    /**
     * Reads the nineteen strings back in exactly the order writeToParcel wrote them. Reading them
     * in a different order would not fail, but it would shift values into the wrong fields; if the
     * first two reads were swapped, for example, token would receive the goodsseckillid value.
     */
    protected InserseckillPostBean(Parcel in) {
        this.token = in.readString();
        this.goodsseckillid = in.readString();
        this.type = in.readString();
        this.coupons = in.readString();
        this.goodsnum = in.readString();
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
        this.balanceprice = in.readString();
    }
}
