/*
 * Adds to BaseBean a list of ListappDataBean entries through getData and setData.
 */
package com.pellarix.http.bean;

import java.util.List;

public class ListappBean extends BaseBean {
	private List<ListappDataBean> data;

	public List<ListappDataBean> getData() {
		return data;
	}

	public void setData(List<ListappDataBean> data) {
		this.data = data;
	}

}
