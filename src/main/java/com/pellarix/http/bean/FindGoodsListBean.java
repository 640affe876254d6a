/*
 * Extends BaseBean and keeps the reply's data list of FindGoodsListDataBean items, read and
 * written through getData and setData.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 查询订单详情
 */
public class FindGoodsListBean extends BaseBean {
    private List<FindGoodsListDataBean> data;

    public List<FindGoodsListDataBean> getData() {
        return data;
    }

    public void setData(List<FindGoodsListDataBean> data) {
        this.data = data;
    }
}
