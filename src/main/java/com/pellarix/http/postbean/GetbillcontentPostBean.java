/*
 * Holds a single token string, set by the constructor and read or replaced by the getter and
 * setter without any checks.
 */
package com.pellarix.http.postbean;

/**
 * Asks for the invoice contents.
 */
public class GetbillcontentPostBean {

    private String token;

    public GetbillcontentPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
