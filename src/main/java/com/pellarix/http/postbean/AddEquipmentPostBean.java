/*
 * Holds five string values, a token and four equ_ entries, which the constructor sets together and
 * which are then read or replaced one at a time through getters and setters. No method checks or
 * changes its input, so null or empty strings pass through unchanged, and an instance can be
 * altered after construction.
 */
package com.pellarix.http.postbean;

public class AddEquipmentPostBean {
    private String token;
    private String equ_brand;
    private String equ_model;
    private String equ_type;
    private String equ_number;

    /**
     * Parameters map one to one onto the fields in declaration order. All five are Strings, so
     * swapping two arguments still compiles, and callers must keep the order token, brand, model,
     * type, number.
     */
    public AddEquipmentPostBean(String token, String equ_brand, String equ_model, String equ_type, String equ_number) {
        this.token = token;
        this.equ_brand = equ_brand;
        this.equ_model = equ_model;
        this.equ_type = equ_type;
        this.equ_number = equ_number;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEqu_brand() {
        return equ_brand;
    }

    public void setEqu_brand(String equ_brand) {
        this.equ_brand = equ_brand;
    }

    public String getEqu_model() {
        return equ_model;
    }

    public void setEqu_model(String equ_model) {
        this.equ_model = equ_model;
    }

    public String getEqu_type() {
        return equ_type;
    }

    public void setEqu_type(String equ_type) {
        this.equ_type = equ_type;
    }

    public String getEqu_number() {
        return equ_number;
    }

    public void setEqu_number(String equ_number) {
        this.equ_number = equ_number;
    }
}
