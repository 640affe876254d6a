/*
 * Adds to BaseBean a list of GetpaypwdDataBean entries, and that type declares no fields of its
 * own.
 */
package com.pellarix.http.bean;

import java.util.List;

public class GetpaypwdBean extends BaseBean {

	private List<GetpaypwdDataBean> data;

	public List<GetpaypwdDataBean> getData() {
		return data;
	}

	public void setData(List<GetpaypwdDataBean> data) {
		this.data = data;
	}

}
