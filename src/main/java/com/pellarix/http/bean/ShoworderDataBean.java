/*
 * Holds one order as the detail screens show it: ids and state, receiver and address, delivery and
 * unloading choices, payment, amounts, a freight flag, and two lists, the change records and the
 * goods lines. Plain getters and setters carry each field, and only getGoods does more, returning
 * the goods list under whatever map type the caller asks for. Nothing is validated, so any text
 * field and either list may be null.
 */
package com.pellarix.http.bean;

import java.util.List;
import java.util.Map;

/**
 * One shown order: receiver, delivery, payment and amounts, its goods lines and its change
 * records (count of them in count). totalprice and balanceprice are numbers; the other amounts are
 * text.
 */
public class ShoworderDataBean {

    private String orderid;
    /**
     * state is text, so compare it as a string code; a null state matches no code.
     */
    private String state;
    private String createtime;
    private String name;
    private String phone;
    private String addr;
    private String actualaddress;
    private String remark;
    private String sendtimename;
    private String sendtypename;
    private String unloadingway;
    /**
     * paytype and paytypename are set separately and nothing here keeps them in step, so changing
     * one leaves the other as it was.
     */
    private String paytype;
    private String paytypename;
    /**
     * totalprice and balanceprice are doubles, so an unset value reads 0.0 and sums can carry
     * binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004; format them before
     * showing.
     */
    private double totalprice;
    private double balanceprice;
    /**
     * These four amounts are text, so arithmetic with totalprice needs parsing first, and the
     * caller must handle a null or blank amount.
     */
    private String payprice;
    private String goodstotalprice;
    private String amount;
    private String freightprice;
    /**
     * isfreightright is an int flag that reads 0 when unset; nothing here limits it to 0 or 1.
     */
    private int isfreightright;
    /**
     * count is set apart from ordermodify and nothing ties the two, so count can differ from the
     * list size, for example count 3 with a null list.
     */
    private int count;
    private List<OrderMotifyBean> ordermodify;
    /**
     * The lines are stored as GoodsBean, whose getters read map keys, so a line that lacks a key
     * gives null from its getter instead of failing.
     */
    private List<GoodsBean> goods;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getActualaddress() {
        return actualaddress;
    }

    public void setActualaddress(String actualaddress) {
        this.actualaddress = actualaddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendtimename() {
        return sendtimename;
    }

    public void setSendtimename(String sendtimename) {
        this.sendtimename = sendtimename;
    }

    public String getSendtypename() {
        return sendtypename;
    }

    public void setSendtypename(String sendtypename) {
        this.sendtypename = sendtypename;
    }

    public String getUnloadingway() {
        return unloadingway;
    }

    public void setUnloadingway(String unloadingway) {
        this.unloadingway = unloadingway;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPaytypename() {
        return paytypename;
    }

    public void setPaytypename(String paytypename) {
        this.paytypename = paytypename;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public double getBalanceprice() {
        return balanceprice;
    }

    public void setBalanceprice(double balanceprice) {
        this.balanceprice = balanceprice;
    }

    public String getPayprice() {
        return payprice;
    }

    public void setPayprice(String payprice) {
        this.payprice = payprice;
    }

    public String getGoodstotalprice() {
        return goodstotalprice;
    }

    public void setGoodstotalprice(String goodstotalprice) {
        this.goodstotalprice = goodstotalprice;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFreightprice() {
        return freightprice;
    }

    public void setFreightprice(String freightprice) {
        this.freightprice = freightprice;
    }

    public int getIsfreightright() {
        return isfreightright;
    }

    public void setIsfreightright(int isfreightright) {
        this.isfreightright = isfreightright;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<OrderMotifyBean> getOrdermodify() {
        return ordermodify;
    }

    public void setOrdermodify(List<OrderMotifyBean> ordermodify) {
        this.ordermodify = ordermodify;
    }

    /**
     * The goods lines, typed by the caller: as GoodsBean, or as the maps each GoodsBean is.
     */
    @SuppressWarnings("unchecked")
    public <T extends Map<String, Object>> List<T> getGoods() {
        // The cast through List<?> drops the element type so that the unchecked cast to List<T>
        // compiles. It converts nothing: T must be a type that every GoodsBean is, such as
        // GoodsBean, HashMap or Map, or reading an element throws ClassCastException at the call
        // site. A null list comes back as null.
        return (List<T>) (List<?>) goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
