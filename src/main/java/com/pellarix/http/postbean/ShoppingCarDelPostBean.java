/*
 * Holds a token and a shoppingcarid as strings, stored by the constructor or setters and returned
 * unchanged. Both parameters are Strings, so swapped arguments compile without any warning.
 */
package com.pellarix.http.postbean;

public class ShoppingCarDelPostBean {

    private String token;
    private String shoppingcarid;

    public ShoppingCarDelPostBean(String token, String shoppingcarid) {
        this.token = token;
        this.shoppingcarid = shoppingcarid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShoppingcarid() {
        return shoppingcarid;
    }

    public void setShoppingcarid(String shoppingcarid) {
        this.shoppingcarid = shoppingcarid;
    }
}
