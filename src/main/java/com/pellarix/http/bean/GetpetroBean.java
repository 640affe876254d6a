/*
 * Adds to BaseBean a list of DataEntity rows. Each row holds oil product ids, names, image URLs, a
 * description, a user id and an int count. DataEntity is a static nested class, so rows can be
 * created without an enclosing GetpetroBean instance.
 */
package com.pellarix.http.bean;

import java.util.List;

public class GetpetroBean extends BaseBean {

	private List<DataEntity> data;

	/**
	 * Stores the caller's list itself, so later changes to that list show through getData.
	 */
	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * Holds twelve String fields and one int. Until their setters run, the strings read null and
	 * count reads 0.
	 */
	public static class DataEntity {
		/**
		 * The brandid accessors sit above the field declarations, but the order of members in the
		 * source does not affect access in Java, so they work like the others.
		 */
		public String getBrandid() {
			return brandid;
		}

		public void setBrandid(String brandid) {
			this.brandid = brandid;
		}

		private String goodsname;
		private String petrolevelname;
		private int count;
		private String description;
		private String petrolevelid;
		private String userid;
		private String pgoodsid;
		private String petronumid;
		private String brandurl;
		private String headurl;
		private String userpetroid;
		private String petronumname;
		private String brandid;

		public void setGoodsname(String goodsname) {
			this.goodsname = goodsname;
		}

		public void setPetrolevelname(String petrolevelname) {
			this.petrolevelname = petrolevelname;
		}

		/**
		 * count is an int here, so a missing value cannot be told apart from a real zero.
		 */
		public void setCount(int count) {
			this.count = count;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setPetrolevelid(String petrolevelid) {
			this.petrolevelid = petrolevelid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public void setPgoodsid(String pgoodsid) {
			this.pgoodsid = pgoodsid;
		}

		public void setPetronumid(String petronumid) {
			this.petronumid = petronumid;
		}

		public void setBrandurl(String brandurl) {
			this.brandurl = brandurl;
		}

		public void setHeadurl(String headurl) {
			this.headurl = headurl;
		}

		public void setUserpetroid(String userpetroid) {
			this.userpetroid = userpetroid;
		}

		public void setPetronumname(String petronumname) {
			this.petronumname = petronumname;
		}

		public String getGoodsname() {
			return goodsname;
		}

		public String getPetrolevelname() {
			return petrolevelname;
		}

		public int getCount() {
			return count;
		}

		public String getDescription() {
			return description;
		}

		public String getPetrolevelid() {
			return petrolevelid;
		}

		public String getUserid() {
			return userid;
		}

		public String getPgoodsid() {
			return pgoodsid;
		}

		public String getPetronumid() {
			return petronumid;
		}

		public String getBrandurl() {
			return brandurl;
		}

		public String getHeadurl() {
			return headurl;
		}

		public String getUserpetroid() {
			return userpetroid;
		}



		public String getPetronumname() {
			return petronumname;
		}
	}

}
