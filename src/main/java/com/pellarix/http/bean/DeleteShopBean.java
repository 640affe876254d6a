/*
 * Extends BaseBean and keeps the reply's data list of DeleteShopDataBean items, read and written
 * through getData and setData.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 程序端确认订单后删除提交订单中的商品
 */

public class DeleteShopBean extends BaseBean {
    private List<DeleteShopDataBean> data;

    public List<DeleteShopDataBean> getData() {
        return data;
    }

    public void setData(List<DeleteShopDataBean> data) {
        this.data = data;
    }
}
