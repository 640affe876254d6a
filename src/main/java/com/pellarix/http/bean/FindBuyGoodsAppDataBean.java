/*
 * One settlement goods line: name, price, count and picture, all as text with plain accessors.
 */
package com.pellarix.http.bean;

/**
 * One goods line chosen for settlement.
 */
public class FindBuyGoodsAppDataBean {

    private String goodsname;
    /**
     * Price and num are both text, so a line total needs both parsed; for example, "2.5" times "4"
     * gives 10.
     */
    private String goodsprice;
    private String num;
    private String headurl;

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }
}
