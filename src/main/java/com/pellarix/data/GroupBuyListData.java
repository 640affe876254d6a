/*
 * Group buy row set only through its constructor and read through getters; no method changes it
 * afterwards.
 */
package com.pellarix.data;

/**
 * One group buy row. The texts are kept as shown, prefixes and units included; isBefore tells
 * whether the group buy has started.
 */
public class GroupBuyListData {
    private String goodsid;
    private String pic;
    private int imageLocal;
    private String name;
    private String buyNumber;
    private String objective;
    private String time;
    /**
     * price and oldPrice are display strings, not numbers, so no arithmetic happens on them here.
     */
    private String price;
    private String oldPrice;
    private boolean isBefore;

    /**
     * Order matters here: most parameters are strings in a row, so swapped values such as price
     * and oldPrice still compile and only show up on screen.
     */
    public GroupBuyListData(String goodsid, String pic, int imageLocal, String name, String buyNumber, String objective,
                            String time, String price, String oldPrice, boolean isBefore) {
        this.goodsid = goodsid;
        this.pic = pic;
        this.imageLocal = imageLocal;
        this.name = name;
        this.buyNumber = buyNumber;
        this.objective = objective;
        this.time = time;
        this.price = price;
        this.oldPrice = oldPrice;
        this.isBefore = isBefore;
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

    public String getBuyNumber() {
        return buyNumber;
    }

    public String getObjective() {
        return objective;
    }

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public boolean getIsBefore() {
        return isBefore;
    }
}
