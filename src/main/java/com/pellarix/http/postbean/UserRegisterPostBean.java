/*
 * Holds a phone, a password and an SMS code, all strings set by the constructor. The getters and
 * setters read or replace each field without checks.
 */
package com.pellarix.http.postbean;

/**
 * Registers with a code sent by SMS.
 */
public class UserRegisterPostBean {

    private String phone;
    private String password;
    private String code;

    /**
     * Password comes before code, and both are strings, so swapping them still compiles.
     */
    public UserRegisterPostBean(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
