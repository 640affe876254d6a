/*
 * Holds the bound phone, the new phone and a code, all set together by the constructor. The
 * getters and setters read or replace each value without checking it.
 */
package com.pellarix.http.postbean;

/**
 * Sends a code to the new phone; code is the one the bound phone got.
 */
public class GetNewBindPhoneCodePostBean {

    private String phone;
    /**
     * Kept separate from phone, so the request names both the old number and the new one.
     */
    private String newphone;
    private String code;

    public GetNewBindPhoneCodePostBean(String phone, String newphone, String code) {
        this.phone = phone;
        this.newphone = newphone;
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNewphone() {
        return newphone;
    }

    public void setNewphone(String newphone) {
        this.newphone = newphone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
