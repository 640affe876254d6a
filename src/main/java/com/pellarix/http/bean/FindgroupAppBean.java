/*
 * Extends BaseBean and keeps FindgroupAppListBean items in the field data, read and written
 * through getList and setList.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 查询所有的拼团商品
 */
public class FindgroupAppBean extends BaseBean{
    private List<FindgroupAppListBean> data;

    public List<FindgroupAppListBean> getList() {
        return data;
    }

    public void setList(List<FindgroupAppListBean> list) {
        this.data = list;
    }
}
