/*
 * Holds only the token and has no paging fields, unlike PagelistsuborderAppPostBean.
 */
package com.pellarix.http.postbean;

/**
 * Asks for the system messages.
 */
public class FindMessageListPostBean {

    private String token;

    public FindMessageListPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
