/*
 * Extends BaseBean and adds a data list of SecondGetuserdevicelistDataBean entries; getData
 * returns null until setData has been called.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * Describe:	终端列表
 */

public class SecondGetuserdevicelistBean extends BaseBean {

    private List<SecondGetuserdevicelistDataBean> data;

    public List<SecondGetuserdevicelistDataBean> getData() {
        return data;
    }

    public void setData(List<SecondGetuserdevicelistDataBean> data) {
        this.data = data;
    }
}
