/*
 * Holds the request for one page of an order's sub-orders. The constructor fills the token, order
 * id, page index and page size in one call, and the setters let a caller reuse the object for the
 * next page.
 */
package com.pellarix.http.bean;

/**
 * One page of the sub-orders of an order.
 */
public class PagelistsuborderAppPostBean {

    private String token;
    private String orderid;
    /**
     * pageIndex and pageSize pass through unchecked, so a zero or negative value reaches the
     * request as given.
     */
    private int pageIndex;
    private int pageSize;

    public PagelistsuborderAppPostBean(String token, String orderid, int pageIndex, int pageSize) {
        this.token = token;
        this.orderid = orderid;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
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
