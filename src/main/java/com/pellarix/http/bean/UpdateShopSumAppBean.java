/*
 * Extends BaseBean with a data list of UpdateShopSumAppDataBean items; the list stays null until
 * setData assigns one.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * Describe: 更新购物车信息/添加购物车信息
 */
public class UpdateShopSumAppBean extends BaseBean {

    private List<UpdateShopSumAppDataBean> data;

    public List<UpdateShopSumAppDataBean> getData() {
        return data;
    }

    public void setData(List<UpdateShopSumAppDataBean> data) {
        this.data = data;
    }

}
