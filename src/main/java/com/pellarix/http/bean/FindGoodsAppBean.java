/*
 * Extends BaseBean and keeps a list of FindGoodsAppListBean items in the field data, read and
 * written through getList and setList.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindGoodsAppBean extends BaseBean {
    private List<FindGoodsAppListBean> data;

    public List<FindGoodsAppListBean> getList() {
        return data;
    }

    public void setList(List<FindGoodsAppListBean> list) {
        this.data = list;
    }
}
