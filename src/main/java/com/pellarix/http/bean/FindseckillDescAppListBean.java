/*
 * Plain data holder for one description entry: an id string and a description string, each null
 * until its setter is called, with no validation on either.
 */
package com.pellarix.http.bean;

/**
 * 
 * Title: FindseckillDescAppListBean
 * 
 * Description:秒杀activity 商品详情描述
 */

public class FindseckillDescAppListBean {
	private String goodsseckilldesid;

	private String description ;

	public String getGoodsseckilldesid() {
		return goodsseckilldesid;
	}

	public void setGoodsseckilldesid(String goodsseckilldesid) {
		this.goodsseckilldesid = goodsseckilldesid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	
}
