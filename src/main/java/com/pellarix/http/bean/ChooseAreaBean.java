/*
 * Extends BaseBean and keeps the reply's data list of ChooseAreaDataBean items, with a getter and
 * setter.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 查询商城类型
 */

public class ChooseAreaBean extends BaseBean{

    private List<ChooseAreaDataBean> data;

    public List<ChooseAreaDataBean> getData() {
        return data;
    }

    public void setData(List<ChooseAreaDataBean> data) {
        this.data = data;
    }
}
