/*
 * Holds a token and an int page index, both set by the constructor. The getters and setters read
 * or replace each field with no range check.
 */
package com.pellarix.http.postbean;

/**
 * One page of the flash sales.
 */
public class FindseckillListAppPostBean {

    private String token;
    /**
     * An int, so zero or negative values pass through unchanged.
     */
    private int pageIndex;

    public FindseckillListAppPostBean(String token, int pageIndex) {
        this.token = token;
        this.pageIndex = pageIndex;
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
}
