/*
 * Extends BaseBean and keeps the reply's data list of FindMessageListDataBean items, with a getter
 * and setter.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindMessageListBean extends BaseBean {
    private List<FindMessageListDataBean> data;

    public List<FindMessageListDataBean> getData() {
        return data;
    }

    public void setData(List<FindMessageListDataBean> data) {
        this.data = data;
    }
}
