/*
 * Holds one token string, set by the constructor and read or replaced by the getter and setter
 * without checks.
 */
package com.pellarix.http.postbean;

/**
 * Asks for the invoice notice.
 */
public class GetnoticPostBean {

    private String token;

    public GetnoticPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
