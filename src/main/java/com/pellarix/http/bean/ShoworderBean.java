/*
 * Extends BaseBean with a data list of ShoworderDataBean items; setData stores the list reference
 * unchanged.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * Describe: 展示订单
 */
public class ShoworderBean extends BaseBean {

    private List<ShoworderDataBean> data;

    public List<ShoworderDataBean> getData() {
        return data;
    }

    public void setData(List<ShoworderDataBean> data) {
        this.data = data;
    }

}
