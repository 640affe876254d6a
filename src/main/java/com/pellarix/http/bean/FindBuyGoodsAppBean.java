/*
 * Extends BaseBean and keeps the reply's data list of FindBuyGoodsAppDataBean items, with a getter
 * and setter.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindBuyGoodsAppBean extends BaseBean {
    private List<FindBuyGoodsAppDataBean> data;

    public List<FindBuyGoodsAppDataBean> getData() {
        return data;
    }

    public void setData(List<FindBuyGoodsAppDataBean> data) {
        this.data = data;
    }
}
