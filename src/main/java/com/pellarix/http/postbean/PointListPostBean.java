/*
 * Holds a page index and a city id, set by the constructor or setters and returned unchanged.
 * There is no range or null check, so a negative index or a null cityid passes straight through.
 */
package com.pellarix.http.postbean;

public class PointListPostBean {

    private int pageIndex;
    private String cityid;

    public PointListPostBean(int pageIndex, String cityid) {
        this.pageIndex = pageIndex;
        this.cityid = cityid;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }
}
