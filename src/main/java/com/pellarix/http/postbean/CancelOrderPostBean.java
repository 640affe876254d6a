/*
 * Pairs the token with the id of the order to cancel.
 */
package com.pellarix.http.postbean;

/**
 * Cancels an unpaid order.
 */
public class CancelOrderPostBean {

    private String token;
    private String orderid;

    /**
     * token comes first, but DeleteOrderPostBean takes orderid first; both are strings, so a swap
     * compiles.
     */
    public CancelOrderPostBean(String token, String orderid) {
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
