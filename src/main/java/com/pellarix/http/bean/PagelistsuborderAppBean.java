/*
 * Carries a list of PagelistsuborderAppDataBean rows on top of BaseBean; the list is null until
 * setData is called.
 */
package com.pellarix.http.bean;

import java.util.List;

public class PagelistsuborderAppBean extends BaseBean {
    private List<PagelistsuborderAppDataBean> data;

    public List<PagelistsuborderAppDataBean> getData() {
        return data;
    }

    public void setData(List<PagelistsuborderAppDataBean> data) {
        this.data = data;
    }
}
