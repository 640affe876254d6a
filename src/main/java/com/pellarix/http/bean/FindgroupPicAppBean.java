/*
 * Adds to BaseBean a list of FindgroupPicAppDataBean picture entries, exposed through getData and
 * setData.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindgroupPicAppBean extends BaseBean {
	private List<FindgroupPicAppDataBean> data;

	public List<FindgroupPicAppDataBean> getData() {
		return data;
	}

	public void setData(List<FindgroupPicAppDataBean> data) {
		this.data = data;
	}

}
