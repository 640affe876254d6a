package com.pellarix.http.postbean;

/**
 * Asks for the coupons of the user; type "1" usable, "0" used or out of date.
 */
public class GetCouponAppPostBean {

    private String token;
    private String type;

    public GetCouponAppPostBean(String token, String type) {
        this.token = token;
        this.type = type;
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
}
