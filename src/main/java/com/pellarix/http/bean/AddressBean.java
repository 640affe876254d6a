/*
 * Extends BaseBean and keeps a list of AddressDataBean items in the field data, read and written
 * through getAddressList and setAddressList.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 查询用户地址列表
 */

public class AddressBean extends BaseBean {
    private List<AddressDataBean> data;

    public List<AddressDataBean> getAddressList() {
        return data;
    }

    public void setAddressList(List<AddressDataBean> addressList) {
        this.data = addressList;
    }

}
