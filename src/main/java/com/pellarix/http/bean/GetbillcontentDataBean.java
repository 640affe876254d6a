/*
 * Pairs an invoice content id with its display text. Both are strings that stay null until set,
 * and neither is checked for format.
 */
package com.pellarix.http.bean;

public class GetbillcontentDataBean {

	/**
	 * billcontentid : 发票内容主表id
	 */
	private String billcontentid;

	/**
	 * billcontentname : 内容
	 */
	private String billcontentname;

	public String getBillcontentid() {
		return billcontentid;
	}

	public void setBillcontentid(String billcontentid) {
		this.billcontentid = billcontentid;
	}

	public String getBillcontentname() {
		return billcontentname;
	}

	public void setBillcontentname(String billcontentname) {
		this.billcontentname = billcontentname;
	}

}
