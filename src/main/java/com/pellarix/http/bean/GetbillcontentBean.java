/*
 * Adds to BaseBean the list of invoice content entries, each a GetbillcontentDataBean, under data.
 */
package com.pellarix.http.bean;

import java.util.List;

public class GetbillcontentBean extends BaseBean {

	private List<GetbillcontentDataBean> data;

	public List<GetbillcontentDataBean> getData() {
		return data;
	}

	public void setData(List<GetbillcontentDataBean> data) {
		this.data = data;
	}

}
