/*
 * Adds to BaseBean a list of InserintegralDataBean entries, a type that declares no fields of its
 * own.
 */
package com.pellarix.http.bean;

import java.util.List;

public class InserintegralBean extends BaseBean {
	private List<InserintegralDataBean> data;

	public List<InserintegralDataBean> getData() {
		return data;
	}

	public void setData(List<InserintegralDataBean> data) {
		this.data = data;
	}

}
