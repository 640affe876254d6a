/*
 * Adds to BaseBean a list of FindseckillAppListBean entries, and the accessors are named getList
 * and setList but back the field named data.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 
 * Title: FindseckillAppBean
 * 
 * Description:秒杀活动列表<br>
 */

public class FindseckillAppBean extends BaseBean {

	private List<FindseckillAppListBean> data;

	public List<FindseckillAppListBean> getList() {
		return data;
	}

	public void setList(List<FindseckillAppListBean> data) {
		this.data = data;
	}

}
