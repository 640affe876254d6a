/*
 * Holds four strings set by one constructor and has no token field.
 */
package com.pellarix.http.postbean;

/**
 * Moves the account from phone to newphone, with the codes sent to both.
 */
public class BindPhonePostBean {

    /**
     * With no token, the two phones and their codes are all this request carries.
     */
    private String phone;
    private String code;
    private String newphone;
    private String newcode;

    /**
     * The order is old phone, old code, new phone, new code; all four are strings, so passing the
     * pairs reversed compiles and asks to move the account the other way.
     */
    public BindPhonePostBean(String phone, String code, String newphone, String newcode) {
        this.phone = phone;
        this.code = code;
        this.newphone = newphone;
        this.newcode = newcode;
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

    public String getNewphone() {
        return newphone;
    }

    public void setNewphone(String newphone) {
        this.newphone = newphone;
    }

    public String getNewcode() {
        return newcode;
    }

    public void setNewcode(String newcode) {
        this.newcode = newcode;
    }
}
