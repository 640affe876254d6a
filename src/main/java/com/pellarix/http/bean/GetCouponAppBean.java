/*
 * Adds to BaseBean a list of GetCouponAppDataBean entries, and setData stores the passed list
 * itself, not a copy.
 */
package com.pellarix.http.bean;

import java.util.List;

public class GetCouponAppBean extends BaseBean {

	private List<GetCouponAppDataBean> data;

	public List<GetCouponAppDataBean> getData() {
		return data;
	}

	public void setData(List<GetCouponAppDataBean> list) {
		this.data = list;
	}

}
