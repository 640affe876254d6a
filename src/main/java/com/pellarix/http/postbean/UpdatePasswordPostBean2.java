/*
 * Holds a token and a photo address string, both set by the constructor. The getters and setters
 * read or replace them without checks.
 */
package com.pellarix.http.postbean;

/**
 * Saves the profile photo.
 */
public class UpdatePasswordPostBean2 {

    private String token;
    /**
     * Stored as given; nothing here checks that it is a valid address.
     */
    private String headurl;

    public UpdatePasswordPostBean2(String token, String headurl) {
        this.token = token;
        this.headurl = headurl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }
}
