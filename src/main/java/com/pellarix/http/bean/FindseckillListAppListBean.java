/*
 * Holds one listing row: goodsseckillid, goodsname, killprice, price, picurl and starttime as
 * strings, and killnum, buynum and state as ints. It is built in one step by its nine-argument
 * constructor, and after that every field can still be changed through its setter.
 */
package com.pellarix.http.bean;

/**
 * 
 * Title: FindseckillListAppListBean
 * 
 * Description: goodsseckillid goodsname killnum buynum killprice price
 * picurl state starttime<br>
 */

public class FindseckillListAppListBean {
	private String goodsseckillid;
	private String goodsname;
	private int killnum;
	private int buynum;
	private String killprice;
	private String price;
	private String picurl;
	private int state;
	private String starttime;

	/**
	 * Declaring this constructor means the class has no no-argument constructor, so every instance
	 * needs all nine values in this order: the ints killnum and buynum come between goodsname and
	 * killprice, and state comes after picurl.
	 */
	public FindseckillListAppListBean(String goodsseckillid, String goodsname, int killnum,
			int buynum, String killprice, String price, String picurl, int state, String starttime) {
		super();
		this.goodsseckillid = goodsseckillid;
		this.goodsname = goodsname;
		this.killnum = killnum;
		this.buynum = buynum;
		this.killprice = killprice;
		this.price = price;
		this.picurl = picurl;
		this.state = state;
		this.starttime = starttime;
	}

	public String getGoodsseckillid() {
		return goodsseckillid;
	}

	public void setGoodsseckillid(String goodsseckillid) {
		this.goodsseckillid = goodsseckillid;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public int getKillnum() {
		return killnum;
	}

	public void setKillnum(int killnum) {
		this.killnum = killnum;
	}

	public int getBuynum() {
		return buynum;
	}

	public void setBuynum(int buynum) {
		this.buynum = buynum;
	}

	/**
	 * Both prices are strings, so any comparison of killprice with price needs parsing first.
	 */
	public String getKillprice() {
		return killprice;
	}

	public void setKillprice(String killprice) {
		this.killprice = killprice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	/**
	 * state is a bare int with no range check here, so any value the caller passes is stored.
	 */
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

}
