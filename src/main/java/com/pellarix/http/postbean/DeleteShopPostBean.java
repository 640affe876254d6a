/*
 * Holds a shoppingcarid and a token, with the id taken first by the constructor, unlike the beans
 * here that take the token first; getters and setters pass values through unchanged, null
 * included.
 */
package com.pellarix.http.postbean;

public class DeleteShopPostBean {
    private String shoppingcarid;
    private String token;

    public DeleteShopPostBean(String shoppingcarId, String token) {
        this.shoppingcarid = shoppingcarId;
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
