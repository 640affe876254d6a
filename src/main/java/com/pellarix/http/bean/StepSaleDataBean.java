/*
 * Holds one sale price as a String, which callers must parse before doing arithmetic.
 */
package com.pellarix.http.bean;

public class StepSaleDataBean {
    private String saleprice;

    public String getSaleprice() {
        return saleprice;
    }

    public void setSaleprice(String saleprice) {
        this.saleprice = saleprice;
    }
}
