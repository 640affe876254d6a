/*
 * Carries a list of FindAllAreaDataBean entries on top of BaseBean; data is null until set.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindAllAreaBean extends BaseBean {

    private List<FindAllAreaDataBean> data;

    public List<FindAllAreaDataBean> getData() {
        return data;
    }

    public void setData(List<FindAllAreaDataBean> data) {
        this.data = data;
    }

}
