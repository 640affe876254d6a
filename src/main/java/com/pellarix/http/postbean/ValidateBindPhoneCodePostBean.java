/*
 * Holds a phone and a code, both set by the constructor. The getters and setters read or replace
 * them as plain strings.
 */
package com.pellarix.http.postbean;

/**
 * Checks the code sent to the bound phone.
 */
public class ValidateBindPhoneCodePostBean {

    private String phone;
    /**
     * Kept as text, so leading zeros in the code are preserved.
     */
    private String code;

    public ValidateBindPhoneCodePostBean(String phone, String code) {
        this.phone = phone;
        this.code = code;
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
}
