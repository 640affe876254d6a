/*
 * Builds the request for one page of a category's goods: the city id as text, the class id and
 * page index as ints, and the token.
 */
package com.pellarix.http.postbean;

/**
 * One page of the goods of a category; an empty cityid means any city.
 */
public class FindGoodsListPostBean {

    private String cityid;
    /**
     * classid is an int here but a string in ClassilyPostBean, so a text id must be parsed before
     * this request is built, and a non-numeric id cannot be carried.
     */
    private int classid;
    /**
     * pageIndex is unchecked and there is no page size field.
     */
    private int pageIndex;
    private String token;

    public FindGoodsListPostBean(String cityid, int classid, int pageIndex, String token) {
        this.cityid = cityid;
        this.classid = classid;
        this.pageIndex = pageIndex;
        this.token = token;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
