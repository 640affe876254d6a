package com.pellarix.http.bean;

import java.util.List;

/**
 * Reply to the code sent to the new phone; the first entry of data is the code.
 */
public class GetNewBindPhoneCodeBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
