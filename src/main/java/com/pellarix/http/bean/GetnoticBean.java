package com.pellarix.http.bean;

import java.util.List;

/**
 * Invoice notice; the first entry of data is the notice text.
 */
public class GetnoticBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
