/*
 * Extends BaseBean with one data list of UpdatePwdDataBean items, null until setData runs.
 */
package com.pellarix.http.bean;

import java.util.List;

public class UpdatePwdBean extends BaseBean {
    private List<UpdatePwdDataBean> data;


    public List<UpdatePwdDataBean> getData() {
        return data;
    }

    public void setData(List<UpdatePwdDataBean> data) {
        this.data = data;
    }
}
