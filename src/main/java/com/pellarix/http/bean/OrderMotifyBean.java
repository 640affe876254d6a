/*
 * Holds one order modification record and implements Android's Parcelable so it can be flattened
 * into a Parcel and rebuilt. writeToParcel and the protected constructor must handle the same
 * fields in the same order with the same types. The framework rebuilds single instances and arrays
 * through CREATOR.
 */
package com.pellarix.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderMotifyBean extends BaseBean implements Parcelable{

    private String orderid;
    private String modifyid;
    /**
     * The three int fields are written with writeInt and read with readInt; changing one to
     * another type means changing both calls to match.
     */
    private int modifypersonid;
    private String modifyperson;
    private int modifytype;
    private int modifytoid;
    private String modifytime;
    private String modifycontent;

    public String getOrderid() {

        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getModifyid() {

        return modifyid;
    }

    public void setModifyid(String modifyid) {
        this.modifyid = modifyid;
    }

    public int getModifypersonid() {
        return modifypersonid;
    }

    public void setModifypersonid(int modifypersonid) {
        this.modifypersonid = modifypersonid;
    }

    public String getModifyperson() {
        return modifyperson;
    }

    public void setModifyperson(String modifyperson) {
        this.modifyperson = modifyperson;
    }

    public int getModifytype() {
        return modifytype;
    }

    public void setModifytype(int modifytype) {
        this.modifytype = modifytype;
    }

    public int getModifytoid() {
        return modifytoid;
    }

    public void setModifytoid(int modifytoid) {
        this.modifytoid = modifytoid;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getModifycontent() {
        return modifycontent;
    }

    public void setModifycontent(String modifycontent) {
        this.modifycontent = modifycontent;
    }

    /**
     * Leaves the Strings null and the ints 0; a null String written to a Parcel is read back as
     * null.
     */
    public OrderMotifyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the eight fields declared in this class are written, with orderid last, so nothing
        // held by BaseBean travels through the parcel. A new field needs a matching read at the
        // same position, or every later read gets shifted data.
        dest.writeString(this.modifyid);
        dest.writeInt(this.modifypersonid);
        dest.writeString(this.modifyperson);
        dest.writeInt(this.modifytype);
        dest.writeInt(this.modifytoid);
        dest.writeString(this.modifytime);
        dest.writeString(this.modifycontent);
        dest.writeString(this.orderid);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: modifyid, modifypersonid,
     * modifyperson, modifytype, modifytoid, modifytime, modifycontent, orderid.
     */
    protected OrderMotifyBean(Parcel in) {
        this.modifyid = in.readString();
        this.modifypersonid = in.readInt();
        this.modifyperson = in.readString();
        this.modifytype = in.readInt();
        this.modifytoid = in.readInt();
        this.modifytime = in.readString();
        this.modifycontent = in.readString();
        this.orderid = in.readString();
    }

    /**
     * Parcelable requires a public static field with exactly this name. createFromParcel delegates
     * to the protected constructor, and newArray returns an array of the given size filled with
     * nulls.
     */
    public static final Parcelable.Creator<OrderMotifyBean> CREATOR = new Parcelable.Creator<OrderMotifyBean>() {
        @Override
        public OrderMotifyBean createFromParcel(Parcel source) {
            return new OrderMotifyBean(source);
        }

        @Override
        public OrderMotifyBean[] newArray(int size) {
            return new OrderMotifyBean[size];
        }
    };
}
