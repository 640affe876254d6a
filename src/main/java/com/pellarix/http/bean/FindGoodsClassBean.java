/*
 * Extends BaseBean and keeps the reply's data list of FindGoodsClassDataBean items, read and
 * written through getData and setData.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 查询商品间内所有分类
 */

public class FindGoodsClassBean extends BaseBean {
    private List<FindGoodsClassDataBean> data;

    public List<FindGoodsClassDataBean> getData() {
        return data;
    }

    public void setData(List<FindGoodsClassDataBean> data) {
        this.data = data;
    }
}
