/*
 * Extends BaseBean with a data list of ShoppingCarDelDataBean items, which is set and read by
 * reference.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * Describe: 购物车删除
 */
public class ShoppingCarDelBean extends BaseBean {

    private List<ShoppingCarDelDataBean> data;

    public List<ShoppingCarDelDataBean> getData() {
        return data;
    }

    public void setData(List<ShoppingCarDelDataBean> data) {
        this.data = data;
    }

}
