/*
 * Adds to BaseBean a list of ListDataBean rows under data.
 */
package com.pellarix.http.bean;

import java.util.List;

public class ListBean extends BaseBean {
	private List<ListDataBean> data;

	public List<ListDataBean> getData() {
		return data;
	}

	public void setData(List<ListDataBean> data) {
		this.data = data;
	}

}
