/*
 * Holds a token, an int order state type, a page index and a page size, all set by the
 * constructor. The getters and setters read or replace each field without range checks.
 */
package com.pellarix.http.postbean;

/**
 * One page of the orders in a state.
 */
public class PagelistorderAppPostBean {

    private String token;
    private int type;
    private int pageIndex;
    private int pageSize;

    /**
     * The order is token, type, pageIndex, pageSize; these are three ints in a row, so swapped
     * ints still compile.
     */
    public PagelistorderAppPostBean(String token, int type, int pageIndex, int pageSize) {
        this.token = token;
        this.type = type;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
