/*
 * Holds a cart line id and a token, both set by the constructor. The getters and setters read or
 * replace them as plain strings.
 */
package com.pellarix.http.postbean;

/**
 * Flips whether a cart line is selected.
 */
public class UpdateIsselectPostBean {

    private String shoppingcarid;
    private String token;

    /**
     * The cart line id comes before the token, so the two string arguments are easy to swap.
     */
    public UpdateIsselectPostBean(String shoppingcarid, String token) {
        this.shoppingcarid = shoppingcarid;
        this.token = token;
    }

    public String getShoppingcarid() {
        return shoppingcarid;
    }

    public void setShoppingcarid(String shoppingcarid) {
        this.shoppingcarid = shoppingcarid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
