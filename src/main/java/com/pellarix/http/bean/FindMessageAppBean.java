/*
 * Extends BaseBean and keeps the reply's data list of FindMessageAppDataBean items, with a getter
 * and setter.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindMessageAppBean extends BaseBean {
    private List<FindMessageAppDataBean> data;

    public List<FindMessageAppDataBean> getData() {
        return data;
    }

    public void setData(List<FindMessageAppDataBean> data) {
        this.data = data;
    }
}
