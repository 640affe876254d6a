/*
 * Holds only the token, set by the constructor and changeable through the setter.
 */
package com.pellarix.http.postbean;

/**
 * Asks for the default address.
 */
public class FinIntegralAddressPostBean {

    private String token;

    public FinIntegralAddressPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
