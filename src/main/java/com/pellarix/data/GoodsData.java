/*
 * Holds one shopping cart line exactly as its callers set it: cart and goods ids, name, pictures,
 * unit price, quantity, subtotal, unit code, class id, tick state and whether the goods are on
 * sale. Nothing here computes the subtotal from price and quantity; littleMark is stored as set.
 */
package com.pellarix.data;

// 购物车中的商品数据
public class GoodsData {
    // 购物车id
    private String shoppingcarid;
    // 商品id
    private String id;
    private String name;
    // 商品图片
    private String picture;
    // 品牌标志图片
    private String label;
    // 单价
    private double price;
    // 数量
    private float number;
    // 小计
    private double littleMark;
    // 单位代码
    private int units;
    // 分类id，1 为油品
    private int classid;
    /**
     * Whether the line is ticked in the cart; it is false until setIsChecked is called.
     */
    private boolean isChecked;
    // 是否上架
    private boolean isGrounding;

    public String getShoppingcarid() {
        return shoppingcarid;
    }

    public void setShoppingcarid(String shoppingcarid) {
        this.shoppingcarid = shoppingcarid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public float getNumber() {
        return number;
    }

    /**
     * Quantity is a float, so fractional amounts such as 1.5 can be held.
     */
    public void setNumber(float number) {
        this.number = number;
    }

    public double getLittleMark() {
        return littleMark;
    }

    public void setLittleMark(double littleMark) {
        this.littleMark = littleMark;
    }

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isGrounding() {
        return isGrounding;
    }

    /**
     * The default is false, so a line counts as not on sale until this is called with true.
     */
    public void setIsGrounding(boolean isGrounding) {
        this.isGrounding = isGrounding;
    }
}
