/*
 * Extends BaseBean with a single data list of LocationDataBean items, null until setData assigns
 * it.
 */
package com.pellarix.http.bean;

import java.util.List;

public class LocationBean extends BaseBean {

    private List<LocationDataBean> data;

    public List<LocationDataBean> getData() {
        return data;
    }

    public void setData(List<LocationDataBean> data) {
        this.data = data;
    }
}
