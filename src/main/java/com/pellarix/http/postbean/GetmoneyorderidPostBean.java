/*
 * Carries a token, a double money amount and an int paytype, all set by the constructor and
 * adjustable afterwards through setters without checks.
 */
package com.pellarix.http.postbean;

public class GetmoneyorderidPostBean {
    private String token;
    /**
     * money is a binary double, so decimal amounts such as 0.1 are held only approximately;
     * paytype here is an int, while other beans in this package store paytype as a String.
     */
    private double money;
    private int paytype;

    public GetmoneyorderidPostBean(String token, double money, int paytype) {
        this.token = token;
        this.money = money;
        this.paytype = paytype;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
