/*
 * Holds one user coupon: its id, a text value and an end time.
 */
package com.pellarix.http.bean;

/**
 * One coupon of the user; endtime is "yyyy-MM-dd HH:mm:ss".
 */
public class GetCouponAppDataBean {

    private String couponuserid;
    private String price;
    /**
     * The end time is text in yyyy-MM-dd HH:mm:ss form, so parse it with that pattern before
     * comparing it with now; compared as text it orders correctly only while that fixed format
     * holds.
     */
    private String endtime;

    public String getCouponuserid() {
        return couponuserid;
    }

    public void setCouponuserid(String couponuserid) {
        this.couponuserid = couponuserid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
