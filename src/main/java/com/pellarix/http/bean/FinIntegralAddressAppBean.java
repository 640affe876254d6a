/*
 * Extends BaseBean and keeps the reply's data list of FinIntegralAddressAppDataBean items, read
 * and written through getData and setData.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 查询积分账户交易地址
 */
public class FinIntegralAddressAppBean extends BaseBean {
    private List<FinIntegralAddressAppDataBean> data;

    public List<FinIntegralAddressAppDataBean> getData() {
        return data;
    }

    public void setData(List<FinIntegralAddressAppDataBean> data) {
        this.data = data;
    }
}
