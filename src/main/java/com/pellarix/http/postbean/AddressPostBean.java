package com.pellarix.http.postbean;

/**
 * Asks for the addresses of the user.
 */
public class AddressPostBean {

    private String token;

    public AddressPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
