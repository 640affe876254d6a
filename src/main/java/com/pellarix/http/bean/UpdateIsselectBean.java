/*
 * Extends BaseBean with a data list of UpdateIsselectDataBean items; the list stays null until
 * setData assigns one.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * Describe: 修改购物车数量/修改购物车选中/删除
 */
public class UpdateIsselectBean extends BaseBean {

    private List<UpdateIsselectDataBean> data;

    public List<UpdateIsselectDataBean> getData() {
        return data;
    }

    public void setData(List<UpdateIsselectDataBean> data) {
        this.data = data;
    }

}
