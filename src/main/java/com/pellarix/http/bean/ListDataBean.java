/*
 * Holds five strings, petroname plus values named tapprice, lapprice, tpirce and lprice, with
 * plain accessors and no parsing or validation.
 */
package com.pellarix.http.bean;

public class ListDataBean {
	private String tapprice;
	private String lapprice;
	private String petroname;
	private String tpirce;
	private String lprice;

	public String getTapprice() {
		return tapprice;
	}

	public void setTapprice(String tapprice) {
		this.tapprice = tapprice;
	}

	public String getLapprice() {
		return lapprice;
	}

	public void setLapprice(String lapprice) {
		this.lapprice = lapprice;
	}

	public String getPetroname() {
		return petroname;
	}

	public void setPetroname(String petroname) {
		this.petroname = petroname;
	}

	/**
	 * The accessor names follow the field spelling tpirce, so getTpirce and setTpirce are the
	 * names callers must use.
	 */
	public String getTpirce() {
		return tpirce;
	}

	public void setTpirce(String tpirce) {
		this.tpirce = tpirce;
	}

	public String getLprice() {
		return lprice;
	}

	public void setLprice(String lprice) {
		this.lprice = lprice;
	}

}
