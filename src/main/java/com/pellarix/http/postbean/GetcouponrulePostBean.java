/*
 * Holds one token string, set by the constructor and read or replaced by the getter and setter
 * without checks.
 */
package com.pellarix.http.postbean;

/**
 * Asks for the coupon rules.
 */
public class GetcouponrulePostBean {

    private String token;

    public GetcouponrulePostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
