/*
 * Adds to BaseBean a list of InsertgroupDataBean entries that hold order amounts and the order id.
 */
package com.pellarix.http.bean;

import java.util.List;

public class InsertgroupBean extends BaseBean {

	private List<InsertgroupDataBean> data;

	public List<InsertgroupDataBean> getData() {
		return data;
	}

	public void setData(List<InsertgroupDataBean> data) {
		this.data = data;
	}

}
