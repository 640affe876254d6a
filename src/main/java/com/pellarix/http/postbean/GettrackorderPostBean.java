/*
 * Holds a token and an order id, both set by the constructor. The getters and setters read or
 * replace them as plain strings.
 */
package com.pellarix.http.postbean;

/**
 * Asks where an order is.
 */
public class GettrackorderPostBean {

    private String token;
    /**
     * A string, so the id is passed on as text with no format check.
     */
    private String orderid;

    public GettrackorderPostBean(String token, String orderid) {
        this.token = token;
        this.orderid = orderid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
