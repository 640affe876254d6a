/*
 * Extends BaseBean and keeps FindGoodsPicAppListBean items in the package-private field data, read
 * and written through getList and setList.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 查询商品图集
 */
public class FindGoodsPicAppBean extends BaseBean{
    List<FindGoodsPicAppListBean> data;

    public List<FindGoodsPicAppListBean> getList() {
        return data;
    }

    public void setList(List<FindGoodsPicAppListBean> list) {
        this.data = list;
    }
}
