/*
 * Pairs the id of the order to delete with the token.
 */
package com.pellarix.http.postbean;

/**
 * Deletes an order.
 */
public class DeleteOrderPostBean {

    private String orderid;
    private String token;

    /**
     * orderid comes first, the reverse of CancelOrderPostBean; both are strings, so a swap
     * compiles.
     */
    public DeleteOrderPostBean(String orderid, String token) {
        this.orderid = orderid;
        this.token = token;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
