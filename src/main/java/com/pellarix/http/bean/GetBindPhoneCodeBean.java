package com.pellarix.http.bean;

import java.util.List;

/**
 * Reply to the code sent to the bound phone; the first entry of data is the code.
 */
public class GetBindPhoneCodeBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
