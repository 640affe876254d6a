package com.pellarix.http.bean;

import java.util.List;

/**
 * Where an order and its truck are.
 */
public class GettrackorderBean extends BaseBean {

    private List<GettrackorderDataBean> data;

    public List<GettrackorderDataBean> getData() {
        return data;
    }

    public void setData(List<GettrackorderDataBean> data) {
        this.data = data;
    }
}
