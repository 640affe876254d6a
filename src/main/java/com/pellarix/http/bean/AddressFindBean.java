/*
 * Extends BaseBean and keeps a data list of AddressFindDataBean items, with a getter and setter.
 */
package com.pellarix.http.bean;

import java.util.List;

public class AddressFindBean extends BaseBean {
    private List<AddressFindDataBean> data;

    public List<AddressFindDataBean> getData() {
        return data;
    }

    public void setData(List<AddressFindDataBean> data) {
        this.data = data;
    }
}
