/*
 * Extends BaseBean with a data list of UpdatereceiptDataBean items, stored and returned by
 * reference.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * Describe: 修改收货地址
 */
public class UpdatereceiptBean extends BaseBean {

    private List<UpdatereceiptDataBean> data;

    public List<UpdatereceiptDataBean> getData() {
        return data;
    }

    public void setData(List<UpdatereceiptDataBean> data) {
        this.data = data;
    }

}
