/*
 * Extends BaseBean with a data list of PointListDataBean entries, stored and returned by reference
 * through setData and getData.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * Describe: 	混合卡支付-使用积分-积分可用详情（列表）
 */
public class PointListBean extends BaseBean {

    private List<PointListDataBean> data;

    public List<PointListDataBean> getData() {
        return data;
    }

    public void setData(List<PointListDataBean> data) {
        this.data = data;
    }
}
