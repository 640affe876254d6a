/*
 * Holds one entry of brand, oil level and oil number ids and names, image URLs, a count and a
 * userpetroid, all as strings with plain accessors.
 */
package com.pellarix.http.bean;

/**
 * It has the same nine properties as the matching fields of GetpetroBean.DataEntity, but here
 * count is a String rather than an int, so moving values between the two needs conversion.
 */
public class ListappDataBean {
	/**
	 * @brandid 热门品牌ID
	 */
	private String brandid;
	/**
	 * @Brandurl 热门品牌图片地址
	 */
	private String brandurl;
	/**
	 * @Count 二维码数量
	 */
	private String count;
	/**
	 * @Petronumid 油品牌号
	 */
	private String petronumid;
	/**
	 * @Petrolevelid 油品质量等级ID
	 */
	private String petrolevelid;
	/**
	 * @Petrolevelname 油品等级
	 */
	private String petrolevelname;
	/**
	 * @Petronumname 油品牌号
	 */
	private String petronumname;
	/**
	 * @Headurl 车头件
	 */
	private String headurl;
	/**
	 * userpetroid has no field note, and its accessors sit between those of brandurl and count
	 * rather than in field order.
	 */
	private String userpetroid;

	public String getBrandid() {
		return brandid;
	}

	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}

	public String getBrandurl() {
		return brandurl;
	}

	public void setBrandurl(String brandurl) {
		this.brandurl = brandurl;
	}

	public String getUserpetroid() {
		return userpetroid;
	}

	public void setUserpetroid(String userpetroid) {
		this.userpetroid = userpetroid;
	}

	/**
	 * Returns count as text, so an absent value reads null here, unlike the int in DataEntity,
	 * which reads 0.
	 */
	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getPetronumid() {
		return petronumid;
	}

	public void setPetronumid(String petronumid) {
		this.petronumid = petronumid;
	}

	public String getPetrolevelid() {
		return petrolevelid;
	}

	public void setPetrolevelid(String petrolevelid) {
		this.petrolevelid = petrolevelid;
	}

	public String getPetrolevelname() {
		return petrolevelname;
	}

	public void setPetrolevelname(String petrolevelname) {
		this.petrolevelname = petrolevelname;
	}

	public String getPetronumname() {
		return petronumname;
	}

	public void setPetronumname(String petronumname) {
		this.petronumname = petronumname;
	}

	public String getHeadurl() {
		return headurl;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}

}
