package com.pellarix.http.bean;

/**
 * The order made for drawing oil and the sum still to pay.
 */
public class ExtractDataBean2 {

    private String orderid;
    private double sum;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }
}
