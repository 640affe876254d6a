package com.pellarix.http.bean;

/**
 * One picture of a flash sale goods.
 */
public class FindseckillPicAppListBean {

    private String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
