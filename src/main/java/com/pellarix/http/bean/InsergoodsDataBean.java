/*
 * Holds the amounts returned for one order, namely the goods sum, freight, coupon and total,
 * together with the order id, all as strings.
 */
package com.pellarix.http.bean;

/**
 * The class does not compute or check sum from the other amounts. It stores whatever each setter
 * receives, and any arithmetic needs parsing first.
 */
public class InsergoodsDataBean {
	/**
	 * @GoodsSum 商品总金额(折扣后)
	 */
	private String goodsSum;
	/**
	 * @Freight 运费
	 */
	private String freight;
	/**
	 * @Coupon 抵用券
	 */
	private String coupon;
	/**
	 * @Sum 金额
	 */
	private String sum;
	/**
	 * @Orderid 商品订单
	 */
	private String orderid;

	public String getGoodsSum() {
		return goodsSum;
	}

	public void setGoodsSum(String goodsSum) {
		this.goodsSum = goodsSum;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getCoupon() {
		return coupon;
	}

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

}
