/*
 * Adds to BaseBean a list of InsergoodsDataBean entries that hold order amounts and the order id.
 */
package com.pellarix.http.bean;

import java.util.List;

public class InsergoodsBean extends BaseBean {
	private List<InsergoodsDataBean> data;

	public List<InsergoodsDataBean> getData() {
		return data;
	}

	public void setData(List<InsergoodsDataBean> data) {
		this.data = data;
	}

}
