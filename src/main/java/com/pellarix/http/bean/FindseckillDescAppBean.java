/*
 * Adds to BaseBean a FindseckillDescAppListBean list, and getList and setList back the field named
 * data.
 */
package com.pellarix.http.bean;

import java.util.List;

public class FindseckillDescAppBean extends BaseBean {

	private List<FindseckillDescAppListBean> data;

	public List<FindseckillDescAppListBean> getList() {
		return data;
	}

	public void setList(List<FindseckillDescAppListBean> data) {
		this.data = data;
	}

}
