/*
 * Holds the address of one goods picture as text, with a plain getter and setter.
 */
package com.pellarix.http.bean;

/**
 * One picture of a goods.
 */
public class FindGoodsPicAppListBean {

    private String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
