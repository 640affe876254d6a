/*
 * Groups a token, a bankcardid and a paypassword as three strings, all set at construction and
 * then readable or replaceable one by one.
 */
package com.pellarix.http.postbean;

public class DelBankCardPostBean {
    private String token;
    private String bankcardid;
    private String paypassword;

    /**
     * Argument order must match token, bankcardid, paypassword; all three are Strings, so the
     * compiler does not catch a mix-up.
     */
    public DelBankCardPostBean(String token, String bankcardid, String paypassword) {
        this.token = token;
        this.bankcardid = bankcardid;
        this.paypassword = paypassword;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBankcardid() {
        return bankcardid;
    }

    public void setBankcardid(String bankcardid) {
        this.bankcardid = bankcardid;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}
