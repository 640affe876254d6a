/*
 * Adds to BaseBean a list of FindgroupDescAppListBean description items kept in the data field.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindgroupDescAppBean extends BaseBean {

	private List<FindgroupDescAppListBean> data;

	/**
	 * getList and setList read and write the field named data, and the list is passed as the same
	 * reference, not a copy.
	 */
	public List<FindgroupDescAppListBean> getList() {
		return data;
	}

	public void setList(List<FindgroupDescAppListBean> data) {
		this.data = data;
	}

}
