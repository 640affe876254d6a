/*
 * Builds the request for one page of a category's goods in one city: a city id, a class id and a
 * page index, with no token.
 */
package com.pellarix.http.postbean;

/**
 * One page of the goods of a category in a city.
 */
public class ClassilyPostBean {

    private String cityid;
    /**
     * classid is text here but an int in FindGoodsListPostBean, so the same category is passed as
     * a string to this request.
     */
    private String classid;
    /**
     * pageIndex is an unchecked int and there is no page size field.
     */
    private int pageIndex;

    public ClassilyPostBean(String cityid, String classid, int pageIndex) {
        this.cityid = cityid;
        this.classid = classid;
        this.pageIndex = pageIndex;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
