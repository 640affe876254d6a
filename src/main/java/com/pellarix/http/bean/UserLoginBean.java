/*
 * Extends BaseBean; getList and setList read and write the field named data, a list of
 * UserLoginListBean.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 描述: 登录
 */

public class UserLoginBean extends BaseBean {

    private List<UserLoginListBean> data;

    public List<UserLoginListBean> getList() {
        return data;
    }

    public void setList(List<UserLoginListBean> list) {
        this.data = list;
    }
}
