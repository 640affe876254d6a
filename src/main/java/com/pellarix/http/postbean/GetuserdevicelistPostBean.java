package com.pellarix.http.postbean;

/**
 * Asks for the devices of the user.
 */
public class GetuserdevicelistPostBean {

    private String token;

    public GetuserdevicelistPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
