package com.pellarix.http.bean;

/**
 * An uploaded picture: site joined with image is its address.
 */
public class UploadDataBean {

    private String site;
    private String image;

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
