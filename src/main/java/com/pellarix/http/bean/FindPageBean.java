/*
 * Extends BaseBean and keeps the reply's data list of FindPageDataBean items, with a getter and
 * setter.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 查询所有的轮播图
 */

public class FindPageBean extends BaseBean {
    private List<FindPageDataBean> data;

    public List<FindPageDataBean> getData() {
        return data;
    }

    public void setData(List<FindPageDataBean> data) {
        this.data = data;
    }
}
