/*
 * Extends BaseBean with a data list of UpdatePasswordDataBean items, stored and returned by
 * reference.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * Describe: 忘记密码
 */
public class UpdatePasswordBean extends BaseBean {

    private List<UpdatePasswordDataBean> data;

    public List<UpdatePasswordDataBean> getData() {
        return data;
    }

    public void setData(List<UpdatePasswordDataBean> data) {
        this.data = data;
    }

}
