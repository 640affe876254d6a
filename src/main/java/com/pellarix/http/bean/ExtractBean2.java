/*
 * Extends BaseBean and keeps the reply's data list of ExtractDataBean2 items, with a getter and
 * setter.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 提取积分接口
 */
public class ExtractBean2 extends BaseBean {
    private List<ExtractDataBean2> data;

    public List<ExtractDataBean2> getData() {
        return data;
    }

    public void setData(List<ExtractDataBean2> data) {
        this.data = data;
    }
}
