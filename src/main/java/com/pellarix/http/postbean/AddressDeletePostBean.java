/*
 * Pairs the token with the id of the address to delete.
 */
package com.pellarix.http.postbean;

/**
 * Deletes an address.
 */
public class AddressDeletePostBean {

    private String token;
    private String addressid;

    /**
     * token comes first here but second in AddressFindPostBean; both are strings, so a swapped
     * call still compiles.
     */
    public AddressDeletePostBean(String token, String addressid) {
        this.token = token;
        this.addressid = addressid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }
}
