package com.pellarix.data;

/**
 * One picture of the goods details, by its address.
 */
public class GoodsDetailsData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
