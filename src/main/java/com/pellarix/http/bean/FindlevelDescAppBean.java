/*
 * Adds to BaseBean a list of FindlevelDescAppDataBean entries, stored and returned as the same
 * list reference.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindlevelDescAppBean extends BaseBean {

	private List<FindlevelDescAppDataBean> data;

	public List<FindlevelDescAppDataBean> getData() {
		return data;
	}

	public void setData(List<FindlevelDescAppDataBean> data) {
		this.data = data;
	}

}
