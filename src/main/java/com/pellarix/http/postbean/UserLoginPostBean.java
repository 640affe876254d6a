/*
 * Holds a phone, a password and a type, all strings set by the constructor. The getters and
 * setters read or replace each field without checks.
 */
package com.pellarix.http.postbean;

/**
 * Logs in.
 */
public class UserLoginPostBean {

    private String phone;
    private String password;
    /**
     * Kept as a string; no set of allowed values is checked here.
     */
    private String type;

    public UserLoginPostBean(String phone, String password, String type) {
        this.phone = phone;
        this.password = password;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
