/*
 * Extends BaseBean and keeps the reply's data list of AdduserdeviceDataBean items, read and
 * written through getData and setData.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 程序端的用户通过二维码绑定自己的设备
 */
public class AdduserdeviceBean extends BaseBean{
    private List<AdduserdeviceDataBean> data;

    public List<AdduserdeviceDataBean> getData() {
        return data;
    }

    public void setData(List<AdduserdeviceDataBean> data) {
        this.data = data;
    }
}
