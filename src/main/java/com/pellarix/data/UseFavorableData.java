package com.pellarix.data;

/**
 * One coupon of the coupon chooser. price is kept as text and id is the user's coupon id.
 */
public class UseFavorableData {
    private String price;
    private String title;
    private String time;
    private boolean isCheck;
    private boolean isOut;
    private String id;

    public UseFavorableData(String price, String title, String time, boolean isCheck, boolean isOut, String id) {
        this.price = price;
        this.title = title;
        this.time = time;
        this.isCheck = isCheck;
        this.isOut = isOut;
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isOut() {
        return isOut;
    }

    public String getId() {
        return id;
    }
}
