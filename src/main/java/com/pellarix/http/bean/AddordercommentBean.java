/*
 * Extends BaseBean and keeps the reply's data list of AddordercommentDataBean items, with a getter
 * and setter.
 */
package com.pellarix.http.bean;

import java.util.List;

public class AddordercommentBean extends BaseBean {
    private List<AddordercommentDataBean> data;

    public List<AddordercommentDataBean> getData() {
        return data;
    }

    public void setData(List<AddordercommentDataBean> data) {
        this.data = data;
    }
}
