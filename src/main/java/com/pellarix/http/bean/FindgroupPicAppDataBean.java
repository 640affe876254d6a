package com.pellarix.http.bean;

/**
 * One picture of a group buy.
 */
public class FindgroupPicAppDataBean {

    private String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
