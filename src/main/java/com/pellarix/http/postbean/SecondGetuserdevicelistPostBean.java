package com.pellarix.http.postbean;

/**
 * Asks for the shares of the user.
 */
public class SecondGetuserdevicelistPostBean {

    private String token;

    public SecondGetuserdevicelistPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
