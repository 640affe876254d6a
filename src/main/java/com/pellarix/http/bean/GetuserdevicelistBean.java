/*
 * Adds to BaseBean a list of GetuserdevicelistDataBean entries, stored and returned as the same
 * list reference.
 */
package com.pellarix.http.bean;

import java.util.List;

public class GetuserdevicelistBean extends BaseBean {
	private List<GetuserdevicelistDataBean> data;

	public List<GetuserdevicelistDataBean> getData() {
		return data;
	}

	public void setData(List<GetuserdevicelistDataBean> data) {
		this.data = data;
	}

}
