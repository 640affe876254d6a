/*
 * Holds a token plus a page index and a page size, all set by the constructor. Each getter and
 * setter reads or replaces one field, and neither number is range-checked.
 */
package com.pellarix.http.postbean;

/**
 * One page of the balance records.
 */
public class GetDealLogPostBean {

    private String token;
    private int pageIndex;
    /**
     * Unlike the flash sale list request, this one carries its own page size.
     */
    private int pageSize;

    public GetDealLogPostBean(String token, int pageIndex, int pageSize) {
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
