package com.pellarix.data;

/**
 * One kind of stored oil on the person tab: its title, the stored amount as shown and its picture
 * address.
 */
public class MyOilTypeData {
    private String title;
    private String count;
    private String url;

    public MyOilTypeData(String title, String count, String url) {
        this.title = title;
        this.count = count;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }
}
