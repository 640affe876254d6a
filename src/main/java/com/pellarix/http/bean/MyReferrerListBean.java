/*
 * Carries a list of MyReferrerListDataBean rows on top of BaseBean; data is null until setData
 * runs.
 */
package com.pellarix.http.bean;

import java.util.List;

public class MyReferrerListBean extends BaseBean {
    private List<MyReferrerListDataBean> data;

    public List<MyReferrerListDataBean> getData() {
        return data;
    }

    public void setData(List<MyReferrerListDataBean> data) {
        this.data = data;
    }
}
