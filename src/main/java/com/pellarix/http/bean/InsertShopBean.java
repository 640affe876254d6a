/*
 * Adds to BaseBean a list of InsertShopListBean entries through getList and setList on the data
 * field.
 */
package com.pellarix.http.bean;

import java.util.List;

public class InsertShopBean extends BaseBean {

	private List<InsertShopListBean> data;

	public List<InsertShopListBean> getList() {
		return data;
	}

	public void setList(List<InsertShopListBean> data) {
		this.data = data;
	}

}
