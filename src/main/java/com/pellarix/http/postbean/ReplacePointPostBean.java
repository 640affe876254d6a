/*
 * Holds three strings, a token, a point_id and an address_id, which the constructor or setters
 * store and the getters return unchanged.
 */
package com.pellarix.http.postbean;

public class ReplacePointPostBean {

    private String token;
    private String point_id;
    private String address_id;

    /**
     * All three parameters are Strings, so passing point_id and address_id in swapped order
     * compiles but stores each value in the other's field.
     */
    public ReplacePointPostBean(String token, String point_id, String address_id) {
        this.token = token;
        this.point_id = point_id;
        this.address_id = address_id;

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPoint_id() {
        return point_id;
    }

    public void setPoint_id(String point_id) {
        this.point_id = point_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }
}
