/*
 * Extends BaseBean and keeps the reply's data list of FinIntegralAddressDataBean items, read and
 * written through getData and setData.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FinIntegralAddressBean extends BaseBean {
    private List<FinIntegralAddressDataBean> data;

    public List<FinIntegralAddressDataBean> getData() {
        return data;
    }

    public void setData(List<FinIntegralAddressDataBean> data) {
        this.data = data;
    }
}
