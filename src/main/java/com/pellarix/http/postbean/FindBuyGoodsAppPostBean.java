package com.pellarix.http.postbean;

/**
 * Asks for the goods chosen for settlement.
 */
public class FindBuyGoodsAppPostBean {

    private String token;

    public FindBuyGoodsAppPostBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
