/*
 * Adds to BaseBean a list of GetsharecountlistDataBean entries, each carrying one share count
 * string.
 */
package com.pellarix.http.bean;

import java.util.List;

public class GetsharecountlistBean extends BaseBean {
	private List<GetsharecountlistDataBean> data;

	public List<GetsharecountlistDataBean> getData() {
		return data;
	}

	public void setData(List<GetsharecountlistDataBean> data) {
		this.data = data;
	}

}
