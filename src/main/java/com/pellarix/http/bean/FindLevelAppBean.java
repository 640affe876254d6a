/*
 * Extends BaseBean and keeps the reply's data list of FindLevelAppDataBean items, with a getter
 * and setter.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindLevelAppBean extends BaseBean{

    private List<FindLevelAppDataBean> data;

    public List<FindLevelAppDataBean> getData() {
        return data;
    }

    public void setData(List<FindLevelAppDataBean> data) {
        this.data = data;
    }
}
