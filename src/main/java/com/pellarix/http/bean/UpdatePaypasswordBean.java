/*
 * Extends BaseBean with a data list of UpdatePaypasswordDataBean items, stored and returned by
 * reference.
 */
package com.pellarix.http.bean;

import java.util.List;

public class UpdatePaypasswordBean extends BaseBean {

    private List<UpdatePaypasswordDataBean> data;

    public List<UpdatePaypasswordDataBean> getData() {
        return data;
    }

    public void setData(List<UpdatePaypasswordDataBean> data) {
        this.data = data;
    }
}
