/*
 * Extends BaseBean and keeps the reply's data list of FindGoodsRelAppDataBean items, read and
 * written through getData and setData.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 查询标题下的所有商品
 */
public class FindGoodsRelAppBean extends BaseBean{
    private List<FindGoodsRelAppDataBean> data;

    public List<FindGoodsRelAppDataBean> getData() {
        return data;
    }

    public void setData(List<FindGoodsRelAppDataBean> data) {
        this.data = data;
    }
}
