/*
 * Adds to BaseBean a FindseckillPicAppListBean list, accessed as getList and setList over the
 * field named data.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindseckillPicAppBean extends BaseBean {
	private List<FindseckillPicAppListBean> data;

	public List<FindseckillPicAppListBean> getList() {
		return data;
	}

	public void setList(List<FindseckillPicAppListBean> data) {
		this.data = data;
	}

}
