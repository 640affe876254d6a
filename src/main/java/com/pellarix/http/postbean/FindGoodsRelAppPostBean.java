/*
 * Holds only the token, so nothing else sent shapes which recommendations come back.
 */
package com.pellarix.http.postbean;

/**
 * Asks for the recommended goods.
 */
public class FindGoodsRelAppPostBean {

    private String token;

    public FindGoodsRelAppPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
