/*
 * Holds a token, a shoppingcarid and a float num, set by the constructor or setters and returned
 * unchanged, with no check on any value.
 */
package com.pellarix.http.postbean;

public class UpdateShopSumAppPostBean {

    private String token;
    private String shoppingcarid;
    /**
     * A float, so a fractional num such as 0.5 is kept, and nothing stops zero or a negative value
     * from being stored.
     */
    private float num;

    public UpdateShopSumAppPostBean(String token, String shoppingcarid, float num) {
        this.token = token;
        this.shoppingcarid = shoppingcarid;
        this.num = num;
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

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }
}
