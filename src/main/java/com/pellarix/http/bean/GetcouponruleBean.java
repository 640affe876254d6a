package com.pellarix.http.bean;

import java.util.List;

/**
 * Coupon rules; the first entry of data is the rule text.
 */
public class GetcouponruleBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
