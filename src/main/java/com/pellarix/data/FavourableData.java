/*
 * Plain mutable record of a title, an outDate string and an isOut flag. isOut is not derived from
 * outDate; the two are set independently through their setters.
 */
package com.pellarix.data;

public class FavourableData {
    private String title;
    private String outDate;
    private boolean isOut;

    public boolean isOut() {
        return isOut;
    }

    public void setIsOut(boolean isOut) {
        this.isOut = isOut;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

}
