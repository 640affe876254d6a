/*
 * Carries a list of IdCardAuthBean entries on top of BaseBean; getData hands back the stored list.
 */
package com.pellarix.http.bean;

import java.util.List;

public class IdCardAuthDataBean extends BaseBean {
    private List<IdCardAuthBean> data;

    public List<IdCardAuthBean> getData() {
        return data;
    }

    public void setData(List<IdCardAuthBean> data) {
        this.data = data;
    }
}
