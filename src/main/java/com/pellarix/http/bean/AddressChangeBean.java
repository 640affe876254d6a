/*
 * Extends BaseBean and keeps a list of AddressChangeDataBean items in the field data, read and
 * written through getChangeList and setChangeList.
 */
package com.pellarix.http.bean;

import java.util.List;

public class AddressChangeBean extends BaseBean{
    private List<AddressChangeDataBean> data;

    public List<AddressChangeDataBean> getChangeList() {
        return data;
    }

    public void setChangeList(List<AddressChangeDataBean> changeList) {
        this.data = changeList;
    }
}
