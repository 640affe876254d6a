package com.pellarix.http.bean;

import java.util.List;

public class FindProtocolBean extends BaseBean {
    /**
     * Holds the response list under data; null until it is set.
     */
    private List<FindProtocolDataBean> data;

    public List<FindProtocolDataBean> getData() {
        return data;
    }

    public void setData(List<FindProtocolDataBean> data) {
        this.data = data;
    }
}
