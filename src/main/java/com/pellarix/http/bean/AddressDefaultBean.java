/*
 * Extends BaseBean and keeps a list of AddressDefaultDataBean items in the field data; the
 * longer-named getter and setter read and write that same field.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 修改用户地址列表为默认
 */
public class AddressDefaultBean extends BaseBean {
    private List<AddressDefaultDataBean> data;

    public List<AddressDefaultDataBean> getAddressDefaultDataBeanList() {
        return data;
    }

    public void setAddressDefaultDataBeanList(List<AddressDefaultDataBean> addressDefaultDataBeanList) {
        this.data = addressDefaultDataBeanList;
    }
}
