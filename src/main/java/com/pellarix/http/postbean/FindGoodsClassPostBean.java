/*
 * Holds only the token, so nothing else sent shapes which categories come back.
 */
package com.pellarix.http.postbean;

/**
 * Asks for the goods categories.
 */
public class FindGoodsClassPostBean {

    private String token;

    public FindGoodsClassPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
