/*
 * Adds to BaseBean a list of FindseckillListAppListBean rows, and getList and setList read and
 * write the field named data, passing the same reference.
 */
package com.pellarix.http.bean;

import java.util.List;

/**
 * 
 * Title: FindseckillListAppBean
 * 
 * Description:秒杀活动列表<br>
 */

public class FindseckillListAppBean extends BaseBean {

	private List<FindseckillListAppListBean> data;

	public List<FindseckillListAppListBean> getList() {
		return data;
	}

	public void setList(List<FindseckillListAppListBean> data) {
		this.data = data;
	}

}
