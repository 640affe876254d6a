/*
 * Carries one trade record row, built with all six values at once and editable through setters.
 * TradeRecordAdapter reads every field to fill a row. When itemClassify is true it shows a "+"
 * amount with the order number hidden; when false, a "-" amount with the order number shown.
 */
package com.pellarix.data;

public class TradeRecordData {
    // 物品图标
    private String itemPic;
    // 物品标题
    private String itemTitle;
    // 物品订单号
    private String itemOrder;
    // 物品创建时间
    private String itemTime;
    // 物品交易金额
    private String itemMoney;
    // 分类 普通的 和 充值的
    private boolean itemClassify;

    /**
     * itemMoney is stored as unsigned text, because the adapter adds the sign itself. Its true
     * branch calls length() on the amount, so a null itemMoney fails there when itemClassify is
     * true.
     */
    public TradeRecordData(String itemPic, String itemTitle, String itemOrder, String itemTime, String itemMoney, boolean itemClassify) {
        super();
        this.itemPic = itemPic;
        this.itemTitle = itemTitle;
        this.itemOrder = itemOrder;
        this.itemTime = itemTime;
        this.itemMoney = itemMoney;
        this.itemClassify = itemClassify;
    }


    /**
     * The same flag also decides whether the adapter hides the order number, so changing it
     * through the setter affects two parts of the row.
     */
    public boolean isItemClassify() {
        return itemClassify;
    }


    public void setItemClassify(boolean itemClassify) {
        this.itemClassify = itemClassify;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemOrder() {
        return itemOrder;
    }

    public void setItemOrder(String itemOrder) {
        this.itemOrder = itemOrder;
    }

    public String getItemTime() {
        return itemTime;
    }

    public void setItemTime(String itemTime) {
        this.itemTime = itemTime;
    }

    public String getItemMoney() {
        return itemMoney;
    }

    public void setItemMoney(String itemMoney) {
        this.itemMoney = itemMoney;
    }


}
