/*
 * Extends BaseBean and keeps the reply's data list of FindPetrolevelidAppDataBean items, read and
 * written through getData and setData.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindPetrolevelidAppBean extends BaseBean {
    private List<FindPetrolevelidAppDataBean> data;

    public List<FindPetrolevelidAppDataBean> getData() {
        return data;
    }

    public void setData(List<FindPetrolevelidAppDataBean> data) {
        this.data = data;
    }
}
