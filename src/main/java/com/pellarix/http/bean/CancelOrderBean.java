/*
 * Holds a list of CancelOrderDataBean items on top of BaseBean; getData returns the stored list
 * itself.
 */
package com.pellarix.http.bean;

import java.util.List;

public class CancelOrderBean extends BaseBean {
    private List<CancelOrderDataBean> data;

    public List<CancelOrderDataBean> getData() {
        return data;
    }

    public void setData(List<CancelOrderDataBean> data) {
        this.data = data;
    }
}
