package com.pellarix.http.bean;

/**
 * The token of a successful login.
 */
public class UserLoginListBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
