/*
 * Has only the default constructor, so every field starts null and must be filled through the
 * setters. The getters return whatever was last set.
 */
package com.pellarix.http.postbean;

/**
 * A name and ID card number to verify.
 */
public class IdCardAuthPostBean {

    private String token;
    private String idcardName;
    /**
     * Kept as text with no length or format check.
     */
    private String idcardNum;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIdcardName() {
        return idcardName;
    }

    public void setIdcardName(String idcardName) {
        this.idcardName = idcardName;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }
}
