/*
 * Holds a phone, an SMS code, a password and a repeat of it, all set by the constructor. The
 * getters and setters read or replace each one as a string.
 */
package com.pellarix.http.postbean;

/**
 * Resets the login password with a code sent by SMS.
 */
public class UpdatePwdPostBean {

    private String phone;
    private String code;
    private String password;
    /**
     * Nothing here compares it with password; both are kept exactly as given.
     */
    private String repassword;

    /**
     * Four string parameters in a row, so callers must keep the order phone, code, password,
     * repassword.
     */
    public UpdatePwdPostBean(String phone, String code, String password, String repassword) {
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.repassword = repassword;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRepassword() {
        return repassword;
    }

    public void setRepassword(String repassword) {
        this.repassword = repassword;
    }
}
