/*
 * Groups two lists of different element types, carlist and comlist. Each setter replaces its list
 * reference outright, and neither list is created here, so both start null.
 */
package com.pellarix.http.bean;

import java.util.List;

public class ShoppingCarListDataBean {

    private List<ShoppingCarListDataCarListBean> carlist;
    private List<ShoppingCarListDataComlistBean> comlist;

    public List<ShoppingCarListDataCarListBean> getCarlist() {
        return carlist;
    }

    public void setCarlist(List<ShoppingCarListDataCarListBean> carlist) {
        this.carlist = carlist;
    }

    public List<ShoppingCarListDataComlistBean> getComlist() {
        return comlist;
    }

    public void setComlist(List<ShoppingCarListDataComlistBean> comlist) {
        this.comlist = comlist;
    }

}
