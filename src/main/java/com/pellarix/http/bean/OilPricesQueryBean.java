/*
 * Extends BaseBean with one data list of OilPricesQueryDataBean entries; setData stores the given
 * reference as is.
 */
package com.pellarix.http.bean;

import java.util.List;

public class OilPricesQueryBean extends BaseBean {

    private List<OilPricesQueryDataBean> data;


    public List<OilPricesQueryDataBean> getData() {
        return data;
    }

    public void setData(List<OilPricesQueryDataBean> data) {
        this.data = data;
    }

}
