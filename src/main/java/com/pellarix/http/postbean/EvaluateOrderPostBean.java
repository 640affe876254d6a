/*
 * Bundles an orderid, a token, three integer star values and a free-text description, all set in
 * one constructor call and then exposed through getters and setters.
 */
package com.pellarix.http.postbean;

public class EvaluateOrderPostBean {
    private String orderid;
    private String token;
    /**
     * The three star fields are primitive ints, so an unset value reads as 0 rather than null, and
     * no range is enforced anywhere in this class.
     */
    private int wuliustar;
    private int zhiliangstar;
    private int miaoshustar;
    private String description;

    /**
     * The three int arguments sit side by side in the order wuliustar, zhiliangstar, miaoshustar;
     * swapping them compiles silently and stores each value under the wrong field.
     */
    public EvaluateOrderPostBean(String orderid, String token, int wuliustar, int zhiliangstar, int miaoshustar, String description) {
        this.orderid = orderid;
        this.token = token;
        this.wuliustar = wuliustar;
        this.zhiliangstar = zhiliangstar;
        this.miaoshustar = miaoshustar;
        this.description = description;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getWuliustar() {
        return wuliustar;
    }

    public void setWuliustar(int wuliustar) {
        this.wuliustar = wuliustar;
    }

    public int getZhiliangstar() {
        return zhiliangstar;
    }

    public void setZhiliangstar(int zhiliangstar) {
        this.zhiliangstar = zhiliangstar;
    }

    public int getMiaoshustar() {
        return miaoshustar;
    }

    public void setMiaoshustar(int miaoshustar) {
        this.miaoshustar = miaoshustar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
