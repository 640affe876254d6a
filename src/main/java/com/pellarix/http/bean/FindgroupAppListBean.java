/*
 * Holds one group item as five strings: group id, goods name, group price, normal price and
 * description. Each field has a getter and setter and no other logic, so no value is checked or
 * converted.
 */
package com.pellarix.http.bean;

public class FindgroupAppListBean {
    private String goodsgroupid;

    private String goodsname;

    /**
     * Both the group price and the normal price are kept as text, so a caller that needs a
     * difference or a comparison must parse them first.
     */
    private String groupprice;

    private String price;

    private String description;

    public String getGoodsgroupid() {
        return goodsgroupid;
    }

    public void setGoodsgroupid(String goodsgroupid) {
        this.goodsgroupid = goodsgroupid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGroupprice() {
        return groupprice;
    }

    public void setGroupprice(String groupprice) {
        this.groupprice = groupprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
