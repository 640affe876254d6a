package com.pellarix.http.bean;

/**
 * One picture of a points goods.
 */
public class FinIntegralPicAppDataBean {

    private String picurl;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
