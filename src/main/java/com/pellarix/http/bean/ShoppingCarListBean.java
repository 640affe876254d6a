/*
 * Extends BaseBean and holds its ShoppingCarListDataBean items in a field named list, read through
 * getList and written through setList.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * Describe: 购物车列表
 */
public class ShoppingCarListBean extends BaseBean {

    private List<ShoppingCarListDataBean> list;

    public List<ShoppingCarListDataBean> getList() {
        return list;
    }

    public void setList(List<ShoppingCarListDataBean> list) {
        this.list = list;
    }
}
