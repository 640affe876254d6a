/*
 * Carries one group-buy listing: the id, name, two prices, start and end times, picture and share
 * text as strings, plus the participant count as an int.
 */
package com.pellarix.http.bean;

/**
 * Prices and times are kept as strings, so any arithmetic or time comparison must parse them
 * first, and an unset string reads as null.
 */
public class FindgroupListAppDataBean {
	/**
	 * @goodsgroupid 商品团购主表ID
	 */
	private String goodsgroupid;

	/**
	 * @goodsname 商品名称
	 */
	private String goodsname;

	/**
	 * @groupprice 团购后的价格(包括溢价)
	 */
	private String groupprice;

	/**
	 * @price 原价(包括溢价)
	 */
	private String price;
	/**
	 * @starttime 团购开始时间
	 */
	private String starttime;

	/**
	 * @endtime 团购结束时间
	 */
	private String endtime;
	/**
	 * @picurl 团购图片
	 */
	private String picurl;

	/**
	 * @goodssum 团购参团人数 整数
	 */
	private int goodssum;
	/**
	 * @con 分享内容
	 */
	private String con;

	public String getGoodsgroupid() {
		return goodsgroupid;
	}

	public void setGoodsgroupid(String goodsgroupid) {
		this.goodsgroupid = goodsgroupid;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public String getGroupprice() {
		return groupprice;
	}

	public void setGroupprice(String groupprice) {
		this.groupprice = groupprice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * The start and end times are plain strings and no format is enforced here, so the code that
	 * writes them and the code that reads them must agree on the layout.
	 */
	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	/**
	 * goodssum is an int field, so it reads 0 rather than null when it was never set.
	 */
	public int getGoodssum() {
		return goodssum;
	}

	public void setGoodssum(int goodssum) {
		this.goodssum = goodssum;
	}

	public String getCon() {
		return con;
	}

	public void setCon(String con) {
		this.con = con;
	}

}
