/*
 * Adds to BaseBean a list of GetWeChatPrepayIdDataBean entries, held as one shared reference in
 * data.
 */
package com.pellarix.http.bean;

import java.util.List;

public class GetWeChatPrepayIdBean extends BaseBean {
	private List<GetWeChatPrepayIdDataBean> data;

	public List<GetWeChatPrepayIdDataBean> getData() {
		return data;
	}

	public void setData(List<GetWeChatPrepayIdDataBean> data) {
		this.data = data;
	}

}
