/*
 * Carries a list of StepSaleDataBean entries on top of BaseBean; getData returns the stored list.
 */
package com.pellarix.http.bean;

import java.util.List;

public class StepSaleBean extends BaseBean {
    private List<StepSaleDataBean> data;

    public List<StepSaleDataBean> getData() {
        return data;
    }

    public void setData(List<StepSaleDataBean> data) {
        this.data = data;
    }
}
