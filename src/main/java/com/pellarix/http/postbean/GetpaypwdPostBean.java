package com.pellarix.http.postbean;

/**
 * Asks whether a pay password is set.
 */
public class GetpaypwdPostBean {

    private String token;

    public GetpaypwdPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
