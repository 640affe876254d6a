package com.pellarix.http.postbean;

/**
 * Asks for the referral state of the user.
 */
public class ReocmmendInfoPostBean {

    private String token;

    public ReocmmendInfoPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
