/*
 * Holds twenty request values, most of them strings, and implements Android's Parcelable so an
 * instance can be flattened into a Parcel and rebuilt from one. writeToParcel writes every field
 * in a fixed sequence. The protected Parcel constructor reads them back in that same sequence, and
 * CREATOR is the entry point Android uses to call it. The public constructor sets all twenty
 * fields at once, and the getters and setters read or replace single fields without checks.
 */
package com.pellarix.http.postbean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtractPostBean implements Parcelable {
    private String token;
    private String type;
    /**
     * sentype and times are the only int fields and every other value is a String, which matters
     * both for the parcel sequence and for callers passing numbers.
     */
    private int sentype;
    private String provinceid;
    private String cityid;
    private String countyid;
    private String addr;
    private String userpetroid;
    private String goodsnum;
    private String paytype;
    private String send_time;
    private int times;
    private String taketime;
    private String name;
    private String phone;
    private String head;
    private String billtype;
    private String billcontentname;
    private String billaddr;
    private String balanceprice;

    /**
     * Takes all twenty values by position in field declaration order; many neighbouring arguments
     * are Strings, so a misplaced argument compiles and is stored under the wrong field.
     */
    public ExtractPostBean(String token, String type, int sentype, String provinceid, String cityid, String countyid, String addr, String userpetroid, String goodsnum, String paytype, String send_time, int times, String taketime, String name, String phone, String head, String billtype, String billcontentname, String billaddr, String balanceprice) {
        this.token = token;
        this.type = type;
        this.sentype = sentype;
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.countyid = countyid;
        this.addr = addr;
        this.userpetroid = userpetroid;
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

    public String getBalanceprice() {
        return balanceprice;
    }

    public void setBalanceprice(String balanceprice) {
        this.balanceprice = balanceprice;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSentype() {
        return sentype;
    }

    public void setSentype(int sentype) {
        this.sentype = sentype;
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

    public String getUserpetroid() {
        return userpetroid;
    }

    public void setUserpetroid(String userpetroid) {
        this.userpetroid = userpetroid;
    }

    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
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

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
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
     * Returns 0 because no field is a file descriptor or other special object that needs flagging.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact sequence the Parcel constructor reads them: token, type, then the
     * int sentype, and so on through balanceprice. A Parcel stores values without names. Adding,
     * removing or reordering a write without the same change in the reader shifts every later
     * field, for example an int read where a string was written. writeString accepts null, and
     * readString gives it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.type);
        dest.writeInt(this.sentype);
        dest.writeString(this.provinceid);
        dest.writeString(this.cityid);
        dest.writeString(this.countyid);
        dest.writeString(this.addr);
        dest.writeString(this.userpetroid);
        dest.writeString(this.goodsnum);
        dest.writeString(this.paytype);
        dest.writeString(this.send_time);
        dest.writeInt(this.times);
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
     * Rebuilds an instance by reading values in the order writeToParcel wrote them; the two
     * readInt calls must stay third and twelfth to line up with the writes of sentype and times.
     * Being protected, it is reached from outside the package and its subclasses only through
     * CREATOR.
     */
    protected ExtractPostBean(Parcel in) {
        this.token = in.readString();
        this.type = in.readString();
        this.sentype = in.readInt();
        this.provinceid = in.readString();
        this.cityid = in.readString();
        this.countyid = in.readString();
        this.addr = in.readString();
        this.userpetroid = in.readString();
        this.goodsnum = in.readString();
        this.paytype = in.readString();
        this.send_time = in.readString();
        this.times = in.readInt();
        this.taketime = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.head = in.readString();
        this.billtype = in.readString();
        this.billcontentname = in.readString();
        this.billaddr = in.readString();
        this.balanceprice = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, so it must keep that name
     * and remain public and static for the type to be read back.
     */
    public static final Parcelable.Creator<ExtractPostBean> CREATOR = new Parcelable.Creator<ExtractPostBean>() {
        @Override
        public ExtractPostBean createFromParcel(Parcel source) {
            return new ExtractPostBean(source);
        }

        // Returns an array of the requested size whose slots all start as null.
        @Override
        public ExtractPostBean[] newArray(int size) {
            return new ExtractPostBean[size];
        }
    };
}
