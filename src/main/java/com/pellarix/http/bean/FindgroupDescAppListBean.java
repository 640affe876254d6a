/*
 * Holds one description entry as two strings, an id and its description text, and both stay null
 * until their setters run.
 */
package com.pellarix.http.bean;

public class FindgroupDescAppListBean {
	private String goodsgroupdesid;

	private String description;

	public String getGoodsgroupdesid() {
		return goodsgroupdesid;
	}

	public void setGoodsgroupdesid(String goodsgroupdesid) {
		this.goodsgroupdesid = goodsgroupdesid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
