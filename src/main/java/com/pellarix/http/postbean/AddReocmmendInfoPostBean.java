/*
 * Holds a token and a referrer phone number as the body of one HTTP request; the constructor sets
 * both, and the setters only replace them.
 */
package com.pellarix.http.postbean;

public class AddReocmmendInfoPostBean {
    //    "token":"string",      //token
    private String token;
    //    "referrerPhone":"string",     //手机号码
    private String referrerPhone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getReferrerPhone() {
        return referrerPhone;
    }

    public void setReferrerPhone(String referrerPhone) {
        this.referrerPhone = referrerPhone;
    }

    /**
     * There is no no-argument constructor, so every instance is built with both values, and either
     * one may still be null.
     */
    public AddReocmmendInfoPostBean(String token, String referrerPhone) {
        this.token = token;
        this.referrerPhone = referrerPhone;
    }
}
