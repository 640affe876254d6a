/*
 * Holds one phone number set by the constructor; the getter and setter read and replace it without
 * checking its format.
 */
package com.pellarix.http.postbean;

/**
 * Sends a registration code.
 */
public class GetCodePostBean {

    private String phone;

    public GetCodePostBean(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
