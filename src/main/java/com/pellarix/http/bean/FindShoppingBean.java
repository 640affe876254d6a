package com.pellarix.http.bean;

import java.util.List;

/**
 * 加入购物车商品列表查询
 */
public class FindShoppingBean extends BaseBean {
    /**
     * Holds the response list under data; null until it is set.
     */
    private List<FindShoppingDataBean> data;

    public List<FindShoppingDataBean> getData() {
        return data;
    }

    public void setData(List<FindShoppingDataBean> data) {
        this.data = data;
    }
}
