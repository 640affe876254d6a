package com.pellarix.http.postbean;

/**
 * Sends a code to reset a password.
 */
public class GetForgetPwdCodePostBean {

    private String phone;

    public GetForgetPwdCodePostBean(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
