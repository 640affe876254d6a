/*
 * Pairs a page type with the token, both as text.
 */
package com.pellarix.http.postbean;

/**
 * Asks for the text page of a type.
 */
public class FindProtocolPostBean {

    private String type;
    private String token;

    /**
     * type comes first and is unchecked, so any code is sent as given, and swapping it with token
     * still compiles.
     */
    public FindProtocolPostBean(String type, String token) {
        this.type = type;
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
