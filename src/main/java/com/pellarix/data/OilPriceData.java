package com.pellarix.data;

/**
 * One line of the home tab's oil price ticker.
 */
public class OilPriceData {
    private String notice;

    public OilPriceData(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }
}
