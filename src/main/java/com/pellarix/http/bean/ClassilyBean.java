/*
 * Holds two goods lists, each typed by a nested static class, with plain getters and setters and
 * no checks. The two nested types share field names but differ in types. OtherlistBean keeps the
 * id as an int and two prices as doubles. SlefSupportlistBean keeps every field as a String, so
 * code that moves an item from one list to the other must convert values. Both lists stay null
 * until set.
 */
package com.pellarix.http.bean;

import java.util.List;

public class ClassilyBean {


    /**
     * The two lists are independent, so setting one leaves the other untouched. Each getter
     * returns the stored list object, so changes made through it show up here.
     */
    private List<OtherlistBean> otherlist;
    private List<SlefSupportlistBean> slefSupportlist;

    public List<OtherlistBean> getOtherlist() {
        return otherlist;
    }

    public void setOtherlist(List<OtherlistBean> otherlist) {
        this.otherlist = otherlist;
    }

    public List<SlefSupportlistBean> getSlefSupportlist() {
        return slefSupportlist;
    }

    public void setSlefSupportlist(List<SlefSupportlistBean> slefSupportlist) {
        this.slefSupportlist = slefSupportlist;
    }

    /**
     * Element type of otherlist. When unset, goodsid reads 0 and both double prices read 0.0, so a
     * real zero can't be told apart from a missing value; the String fields read null.
     */
    public static class OtherlistBean {
        private int goodsid;
        private double goodsprice;
        private String goodsname;
        private String logourl;
        private String headurl;
        private String units;
        /**
         * lowsaleprice and lowsalepricedon are Strings even though goodsprice and goodspricedon in
         * this class are doubles, so comparing a low price with a goods price needs parsing first.
         */
        private String lowsaleprice;
        private String lowsalepricedon;
        private double goodspricedon;

        public String getLowsaleprice() {
            return lowsaleprice;
        }

        public void setLowsaleprice(String lowsaleprice) {
            this.lowsaleprice = lowsaleprice;
        }

        public String getLowsalepricedon() {
            return lowsalepricedon;
        }

        public void setLowsalepricedon(String lowsalepricedon) {
            this.lowsalepricedon = lowsalepricedon;
        }

        public double getGoodspricedon() {
            return goodspricedon;
        }

        public void setGoodspricedon(double goodspricedon) {
            this.goodspricedon = goodspricedon;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getLogourl() {
            return logourl;
        }

        public void setLogourl(String logourl) {
            this.logourl = logourl;
        }

        public int getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(int goodsid) {
            this.goodsid = goodsid;
        }

        public double getGoodsprice() {
            return goodsprice;
        }

        public void setGoodsprice(double goodsprice) {
            this.goodsprice = goodsprice;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }
    }

    /**
     * Element type of slefSupportlist. Every field, ids and prices included, is a String, so unset
     * values read as null rather than 0. Callers parse numbers themselves, and a non-numeric
     * string is stored as given.
     */
    public static class SlefSupportlistBean {
        private String goodsid;
        private String goodsprice;
        private String goodsname;
        private String logourl;
        private String headurl;
        private String units;
        /**
         * goodspricedon and goodsprice are separate fields with no link kept between them; setting
         * one never changes the other.
         */
        private String goodspricedon;
        private String lowsaleprice;
        private String lowsalepricedon;

        public String getLowsaleprice() {
            return lowsaleprice;
        }

        public void setLowsaleprice(String lowsaleprice) {
            this.lowsaleprice = lowsaleprice;
        }

        public String getLowsalepricedon() {
            return lowsalepricedon;
        }

        public void setLowsalepricedon(String lowsalepricedon) {
            this.lowsalepricedon = lowsalepricedon;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getLogourl() {
            return logourl;
        }

        public void setLogourl(String logourl) {
            this.logourl = logourl;
        }

        public String getGoodspricedon() {
            return goodspricedon;
        }

        public void setGoodspricedon(String goodspricedon) {
            this.goodspricedon = goodspricedon;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGoodsprice() {
            return goodsprice;
        }

        public void setGoodsprice(String goodsprice) {
            this.goodsprice = goodsprice;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }
    }
}
