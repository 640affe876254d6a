/*
 * Adds to BaseBean a list of GetAdListDataBean entries, kept and returned as the same reference.
 */
package com.pellarix.http.bean;

import java.util.List;

public class GetAdListBean extends BaseBean {
	private List<GetAdListDataBean> data;

	public List<GetAdListDataBean> getData() {
		return data;
	}

	public void setData(List<GetAdListDataBean> data) {
		this.data = data;
	}

}
