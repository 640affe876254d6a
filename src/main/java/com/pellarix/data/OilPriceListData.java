/*
 * One row of oil prices: a name with two pairs of price strings, myPrice/worldPrice and
 * myTon/worldTon. All five are supplied through the single constructor and can be replaced later
 * through setters.
 */
package com.pellarix.data;

public class OilPriceListData {
    private String name;
    private String myPrice;
    private String worldPrice;
    private String myTon;
    private String worldTon;

    /**
     * Arguments are in the order name, myPrice, worldPrice, myTon, worldTon. Because all five are
     * Strings, swapped arguments still compile, so call sites must follow this order.
     */
    public OilPriceListData(String name, String myPrice, String worldPrice, String myTon, String worldTon) {
        this.name = name;
        this.myPrice = myPrice;
        this.worldPrice = worldPrice;
        this.myTon = myTon;
        this.worldTon = worldTon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMyPrice() {
        return myPrice;
    }

    public void setMyPrice(String myPrice) {
        this.myPrice = myPrice;
    }

    public String getWorldPrice() {
        return worldPrice;
    }

    public void setWorldPrice(String worldPrice) {
        this.worldPrice = worldPrice;
    }

    public String getMyTon() {
        return myTon;
    }

    public void setMyTon(String myTon) {
        this.myTon = myTon;
    }

    public String getWorldTon() {
        return worldTon;
    }

    public void setWorldTon(String worldTon) {
        this.worldTon = worldTon;
    }
}
