/*
 * Holds one points exchange: the token, the points goods id, province, city and county ids, a
 * street address, a quantity, and the receiver's name and phone. The constructor takes all nine
 * values in that order, and each getter and setter then reads or replaces one field without
 * checks.
 */
package com.pellarix.http.postbean;

/**
 * Exchanges points for a goods sent to the address given.
 */
public class InserintegralPostBean {

    private String token;
    private String goodsintegralid;
    private String provinceid;
    private String cityid;
    private String countyid;
    private String addr;
    /**
     * A float, unlike the string quantity in the cart request, so 2 is held as 2.0 and fractions
     * pass through.
     */
    private float num;
    private String name;
    private String phone;

    /**
     * Nine positional parameters, six of them strings in a row. Swapping two ids still compiles,
     * so callers must keep this order.
     */
    public InserintegralPostBean(String token, String goodsintegralid, String provinceid, String cityid, String countyid, String addr, float num, String name, String phone) {
        this.token = token;
        this.goodsintegralid = goodsintegralid;
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.countyid = countyid;
        this.addr = addr;
        this.num = num;
        this.name = name;
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGoodsintegralid() {
        return goodsintegralid;
    }

    public void setGoodsintegralid(String goodsintegralid) {
        this.goodsintegralid = goodsintegralid;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCountyid() {
        return countyid;
    }

    public void setCountyid(String countyid) {
        this.countyid = countyid;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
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
}
