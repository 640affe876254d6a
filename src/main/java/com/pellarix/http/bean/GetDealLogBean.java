/*
 * Adds to BaseBean a GetDealLogDataBean list through plain getData and setData accessors.
 */
package com.pellarix.http.bean;

import java.util.List;

public class GetDealLogBean extends BaseBean {
	private List<GetDealLogDataBean> data;

	public List<GetDealLogDataBean> getData() {
		return data;
	}

	public void setData(List<GetDealLogDataBean> data) {
		this.data = data;
	}

}
