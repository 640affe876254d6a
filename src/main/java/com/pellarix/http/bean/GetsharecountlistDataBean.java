/*
 * Holds a share count as a string, so any numeric use requires parsing first.
 */
package com.pellarix.http.bean;

public class GetsharecountlistDataBean {
	/**
	 * @sharenum 分享次数
	 */
	private String sharenum;

	public String getSharenum() {
		return sharenum;
	}

	public void setSharenum(String sharenum) {
		this.sharenum = sharenum;
	}

}
