/*
 * Pairs the token with a pay password, both as text.
 */
package com.pellarix.http.postbean;

/**
 * A pay password to check.
 */
public class CheckpaypwdPostBean {

    private String token;
    /**
     * paypassword is sent as given, because this class neither trims nor checks it.
     */
    private String paypassword;

    public CheckpaypwdPostBean(String token, String paypassword) {
        this.token = token;
        this.paypassword = paypassword;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}
