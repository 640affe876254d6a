/*
 * Holds a city id, a page index and a token, all strings and all set together by the constructor.
 * Each getter and setter reads or replaces one field, with no checks.
 */
package com.pellarix.http.postbean;

/**
 * One page of the group buys of a city.
 */
public class FindgroupListAppPostBean {

    private String cityid;
    /**
     * Kept as a string here, unlike the int page index of the flash sale list request.
     */
    private String pageIndex;
    private String token;

    public FindgroupListAppPostBean(String cityid, String pageIndex, String token) {
        this.cityid = cityid;
        this.pageIndex = pageIndex;
        this.token = token;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
