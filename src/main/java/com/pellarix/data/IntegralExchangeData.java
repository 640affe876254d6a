/*
 * Mutable holder for one exchange item: a picture string, a title, an integralMoney string, the
 * goodsintegralid identifier and an isFavour flag. There is no constructor, so the strings start
 * null and isFavour starts false until set.
 */
package com.pellarix.data;

public class IntegralExchangeData {
    private String headPic;
    private String integralTitle;
    /**
     * integralMoney is kept as text, so any arithmetic on it needs parsing by the caller.
     */
    private String integralMoney;
    private String goodsintegralid;
    private boolean isFavour;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getIntegralTitle() {
        return integralTitle;
    }

    public void setIntegralTitle(String integralTitle) {
        this.integralTitle = integralTitle;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    public void setIntegralMoney(String integralMoney) {
        this.integralMoney = integralMoney;
    }

    public String getGoodsintegralid() {
        return goodsintegralid;
    }

    public void setGoodsintegralid(String goodsintegralid) {
        this.goodsintegralid = goodsintegralid;
    }

    public boolean isFavour() {
        return isFavour;
    }

    public void setIsFavour(boolean isFavour) {
        this.isFavour = isFavour;
    }
}
