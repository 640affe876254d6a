/*
 * Carries a list of RecommendInfoDataBean entries on top of BaseBean; the list stays null until
 * set.
 */
package com.pellarix.http.bean;

import java.util.List;

public class RecommendInfoBean extends BaseBean {
    private List<RecommendInfoDataBean> data;

    public List<RecommendInfoDataBean> getData() {
        return data;
    }

    public void setData(List<RecommendInfoDataBean> data) {
        this.data = data;
    }
}
