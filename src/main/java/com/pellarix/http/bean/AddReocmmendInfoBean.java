/*
 * Wraps a list of AddReocmmendInfoDataBean items on top of BaseBean; the list stays null until
 * setData is called.
 */
package com.pellarix.http.bean;

import java.util.List;

public class AddReocmmendInfoBean extends BaseBean {
    private List<AddReocmmendInfoDataBean> data;

    public List<AddReocmmendInfoDataBean> getData() {
        return data;
    }

    public void setData(List<AddReocmmendInfoDataBean> data) {
        this.data = data;
    }
}
