/*
 * Holds a token, an order id, an IP string and a type string, all set by the constructor. The
 * getters and setters read or replace each one without checks.
 */
package com.pellarix.http.postbean;

/**
 * Asks for a WeChat prepay id; type "1" goods order, "2" recharge.
 */
public class GetWeChatPrepayIdPostBean {

    private String token;
    private String orderid;
    /**
     * Stored as a plain string; nothing here parses or validates the address.
     */
    private String ip;
    /**
     * Kept as a string code rather than an int.
     */
    private String type;

    public GetWeChatPrepayIdPostBean(String token, String orderid, String ip, String type) {
        this.token = token;
        this.orderid = orderid;
        this.ip = ip;
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
