/*
 * Holds a phone number, an SMS code and the new pay password, all set by the constructor. The
 * getters and setters read or replace each one as plain text.
 */
package com.pellarix.http.postbean;

/**
 * Resets the pay password with a code sent by SMS.
 */
public class ResetPrimitivePayPswPostBean {

    private String phone;
    private String code;
    /**
     * Holds only one copy of the new password, unlike the login reset request, which also has a
     * repeat field.
     */
    private String paypassword;

    public ResetPrimitivePayPswPostBean(String phone, String code, String paypassword) {
        this.phone = phone;
        this.code = code;
        this.paypassword = paypassword;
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

    public String getPaypassword() {
        return paypassword;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}
