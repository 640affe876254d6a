/*
 * Extends BaseBean and keeps the reply's data list of AddShareDataBean items, with a getter and
 * setter.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 用户晒单接口
 */
public class AddShareBean extends BaseBean {

    private List<AddShareDataBean> data;

    public List<AddShareDataBean> getData() {
        return data;
    }

    public void setData(List<AddShareDataBean> data) {
        this.data = data;
    }
}
