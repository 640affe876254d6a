/*
 * Builds the request that comments on one order. It holds the order id, the three int scores
 * sendscore, qualityscore and attitudescore, the comment text and the token, all set by one
 * constructor.
 */
package com.pellarix.http.postbean;

/**
 * A comment on an order, with its three star ratings.
 */
public class AddordercommentPostBean {

    private String orderid;
    /**
     * The scores are ints with no range check, so a value outside the screen's star range, such as
     * 0 or 6, is sent unchanged.
     */
    private int sendscore;
    private int qualityscore;
    private int attitudescore;
    private String content;
    private String token;

    /**
     * The parameters run orderid, the three scores, content, then token; the three scores share a
     * type, so swapping two still compiles and quietly sends the wrong rating.
     */
    public AddordercommentPostBean(String orderid, int sendscore, int qualityscore, int attitudescore, String content, String token) {
        this.orderid = orderid;
        this.sendscore = sendscore;
        this.qualityscore = qualityscore;
        this.attitudescore = attitudescore;
        this.content = content;
        this.token = token;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getSendscore() {
        return sendscore;
    }

    public void setSendscore(int sendscore) {
        this.sendscore = sendscore;
    }

    public int getQualityscore() {
        return qualityscore;
    }

    public void setQualityscore(int qualityscore) {
        this.qualityscore = qualityscore;
    }

    public int getAttitudescore() {
        return attitudescore;
    }

    public void setAttitudescore(int attitudescore) {
        this.attitudescore = attitudescore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
