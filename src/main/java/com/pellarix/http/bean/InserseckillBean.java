/*
 * Adds to BaseBean a list of InserseckillDataBean entries that hold order amounts and the order
 * id.
 */
package com.pellarix.http.bean;

import java.util.List;

public class InserseckillBean extends BaseBean {

	private List<InserseckillDataBean> data;

	public List<InserseckillDataBean> getData() {
		return data;
	}

	public void setData(List<InserseckillDataBean> data) {
		this.data = data;
	}

}
