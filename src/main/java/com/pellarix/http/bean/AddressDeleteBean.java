/*
 * Extends BaseBean and keeps a list of AddressDeleteDataBean items in the field data; the
 * longer-named getter and setter read and write that same field.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 用户删除地址列表
 */
public class AddressDeleteBean extends BaseBean {
    private List<AddressDeleteDataBean> data;

    public List<AddressDeleteDataBean> getAddressDeleteDataBeanList() {
        return data;
    }

    public void setAddressDeleteDataBeanList(List<AddressDeleteDataBean> addressDeleteDataBeanList) {
        this.data = addressDeleteDataBeanList;
    }
}
