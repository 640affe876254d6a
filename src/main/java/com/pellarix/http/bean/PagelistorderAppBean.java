/*
 * Extends BaseBean with a data list of PagelistorderAppDataBean orders; the list stays null until
 * setData assigns one.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * Describe: 订单列表
 */
public class PagelistorderAppBean extends BaseBean {

    private List<PagelistorderAppDataBean> data;

    public List<PagelistorderAppDataBean> getData() {
        return data;
    }

    public void setData(List<PagelistorderAppDataBean> data) {
        this.data = data;
    }

}
