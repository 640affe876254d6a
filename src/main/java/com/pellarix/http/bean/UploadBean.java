/*
 * Extends BaseBean with one data list of UploadDataBean items, null until setData runs.
 */
package com.pellarix.http.bean;

import java.util.List;

public class UploadBean extends BaseBean {

    private List<UploadDataBean> data;

    public List<UploadDataBean> getData() {
        return data;
    }

    public void setData(List<UploadDataBean> data) {
        this.data = data;
    }
}
