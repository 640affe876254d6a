/*
 * Holds a share type and a token as strings; the getters and setters read or replace each one
 * without checks.
 */
package com.pellarix.http.postbean;

/**
 * Asks how many shares of a type the user made.
 */
public class GetsharecountlistPostBean {

    private String type;
    private String token;

    /**
     * Takes type before token, the reverse of most requests here, so swapped arguments still
     * compile.
     */
    public GetsharecountlistPostBean(String type, String token) {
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
