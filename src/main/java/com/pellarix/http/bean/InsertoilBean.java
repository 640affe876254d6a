/*
 * Adds to BaseBean a list of InsertoilDataBean entries that hold order amounts and the order id.
 */
package com.pellarix.http.bean;

import java.util.List;

public class InsertoilBean extends BaseBean {

	private List<InsertoilDataBean> data;

	public List<InsertoilDataBean> getData() {
		return data;
	}

	public void setData(List<InsertoilDataBean> data) {
		this.data = data;
	}

}
