/*
 * Adds to BaseBean a list of GetUserInfoDataBean entries, and getData returns null until setData
 * is called.
 */
package com.pellarix.http.bean;

import java.util.List;

public class GetUserInfoBean extends BaseBean {
	private List<GetUserInfoDataBean> data;

	public List<GetUserInfoDataBean> getData() {
		return data;
	}

	public void setData(List<GetUserInfoDataBean> data) {
		this.data = data;
	}

}
