/*
 * Extends BaseBean and keeps the reply's data list of FindIntegralDataBean items, read and written
 * through getData and setData.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 程序端查询用户余额流水账单
 */
public class FindIntegralBean extends BaseBean {
    private List<FindIntegralDataBean> data;

    public List<FindIntegralDataBean> getData() {
        return data;
    }

    public void setData(List<FindIntegralDataBean> data) {
        this.data = data;
    }
}
