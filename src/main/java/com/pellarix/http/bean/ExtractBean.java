package com.pellarix.http.bean;

import java.util.List;

/**
 * Freight quote for drawing stored oil; the first entry of data is the freight as text.
 */
public class ExtractBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
