/*
 * Mutable bean for one goods entry: a goodsType code, an int imageLocal beside a String imageUrl,
 * a name, and four price strings (secondMachinePrice, partsPrice, oilLitrePrice, oilTonPrice).
 * There is no constructor, so the ints start at 0 and the strings start null until a setter runs.
 */
package com.pellarix.data;

// 分类中的商品数据
public class ClassifyGoodsData {
	/**
	 * Nothing in this class links goodsType to which image or price fields are filled. Prices are
	 * kept as text, so this class does no parsing or formatting of them.
	 */
	private int goodsType;
	private int imageLocal;
	private String imageUrl;
	private String goodsName;
	private String secondMachinePrice;
	private String partsPrice;
	private String oilLitrePrice;
	private String oilTonPrice;
	public int getGoodsType() {
		return goodsType;
	}
	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}
	
	public int getImageLocal() {
		return imageLocal;
	}
	public void setImageLocal(int imageLocal) {
		this.imageLocal = imageLocal;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	
	public String getSecondMachinePrice() {
		return secondMachinePrice;
	}
	public void setSecondMachinePrice(String secondMachinePrice) {
		this.secondMachinePrice = secondMachinePrice;
	}
	public String getPartsPrice() {
		return partsPrice;
	}
	public void setPartsPrice(String partsPrice) {
		this.partsPrice = partsPrice;
	}
	public String getOilLitrePrice() {
		return oilLitrePrice;
	}
	public void setOilLitrePrice(String oilLitrePrice) {
		this.oilLitrePrice = oilLitrePrice;
	}
	public String getOilTonPrice() {
		return oilTonPrice;
	}
	public void setOilTonPrice(String oilTonPrice) {
		this.oilTonPrice = oilTonPrice;
	}
}
