/*
 * Adds to BaseBean the list of group-buy entries, each a FindgroupListAppDataBean, under the data
 * property.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindgroupListAppBean extends BaseBean {
	private List<FindgroupListAppDataBean> data;

	public List<FindgroupListAppDataBean> getData() {
		return data;
	}

	public void setData(List<FindgroupListAppDataBean> data) {
		this.data = data;
	}

}
