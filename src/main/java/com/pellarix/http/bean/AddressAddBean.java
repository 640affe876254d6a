/*
 * Extends BaseBean and keeps the reply's data list of AddressAddDataBean items, with a getter and
 * setter.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 用户添加地址
 */
public class AddressAddBean extends BaseBean {
    private List<AddressAddDataBean> data;

    public List<AddressAddDataBean> getData() {
        return data;
    }

    public void setData(List<AddressAddDataBean> data) {
        this.data = data;
    }
}
