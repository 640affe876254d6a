/*
 * Pairs an address id with the token, both as text.
 */
package com.pellarix.http.postbean;

/**
 * Asks for one address.
 */
public class AddressFindPostBean {

    private String addressid;
    private String token;

    /**
     * addressid comes first and token second, the reverse of AddressDeletePostBean and
     * AddressDefaultPostBean, and a swap still compiles.
     */
    public AddressFindPostBean(String addressid, String token) {
        this.addressid = addressid;
        this.token = token;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
