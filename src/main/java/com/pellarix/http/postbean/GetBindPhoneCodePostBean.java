package com.pellarix.http.postbean;

/**
 * Sends a code to the bound phone.
 */
public class GetBindPhoneCodePostBean {

    private String phone;

    public GetBindPhoneCodePostBean(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
