/*
 * Holds a token plus a page index and a page size, all set by the constructor. Each getter and
 * setter reads or replaces one field without range checks.
 */
package com.pellarix.http.postbean;

/**
 * One page of the users this user referred.
 */
public class MyReferrerListPostBean {

    private String token;
    private int pageIndex;
    /**
     * The page size is sent by the caller rather than fixed here, so each caller picks it.
     */
    private int pageSize;

    public MyReferrerListPostBean(String token, int pageIndex, int pageSize) {
        this.token = token;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
