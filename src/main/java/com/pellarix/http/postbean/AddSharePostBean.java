/*
 * Pairs the share channel code with the user's token, both set by the constructor.
 */
package com.pellarix.http.postbean;

/**
 * A share made by the user; type is the channel.
 */
public class AddSharePostBean {

    /**
     * type is free text with no check, so any code is sent as given.
     */
    private String type;
    private String token;

    public AddSharePostBean(String type, String token) {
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
