/*
 * Extends BaseBean and keeps the reply's data list of FinIntegralPicAppDataBean items, with a
 * getter and setter.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FinIntegralPicAppBean extends BaseBean {
    private List<FinIntegralPicAppDataBean> data;

    public List<FinIntegralPicAppDataBean> getData() {
        return data;
    }

    public void setData(List<FinIntegralPicAppDataBean> data) {
        this.data = data;
    }
}
