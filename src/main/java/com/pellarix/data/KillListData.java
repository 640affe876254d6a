/*
 * Flash sale row filled only by its constructor and read through getters; there are no setters.
 */
package com.pellarix.data;

/**
 * One flash sale row. isBegin holds the sale's state (1 ended, 2 running, 3 not started) and
 * schedule the percentage sold.
 */
public class KillListData {
    private String goodsid;
    private String pic;
    private String name;
    private String price;
    private String oldPrice;
    private int isBegin;
    private int schedule;
    private String time;

    /**
     * The two ints come in order isBegin then schedule; swapping them compiles without error.
     */
    public KillListData(String goodsid, String pic, String name, String price, String oldPrice, int isBegin,
                        int schedule, String time) {
        this.goodsid = goodsid;
        this.pic = pic;
        this.name = name;
        this.price = price;
        this.oldPrice = oldPrice;
        this.isBegin = isBegin;
        this.schedule = schedule;
        this.time = time;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    /**
     * Returns the int state code despite its boolean-style name, so compare it with 1, 2 or 3
     * rather than treating it as a flag.
     */
    public int isBegin() {
        return isBegin;
    }

    public int getSchedule() {
        return schedule;
    }

    public String getTime() {
        return time;
    }
}
