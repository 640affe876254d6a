/*
 * Extends BaseBean and keeps the reply's data list of DeleteOrderDataBean items, with a getter and
 * setter.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 删除订单
 */

public class DeleteOrderBean extends BaseBean {
    private List<DeleteOrderDataBean> data;

    public List<DeleteOrderDataBean> getData() {
        return data;
    }

    public void setData(List<DeleteOrderDataBean> data) {
        this.data = data;
    }
}
