/*
 * Carries a token together with an old and a new pay password as plain strings; the constructor
 * sets all three and each setter replaces one without validation.
 */
package com.pellarix.http.postbean;

public class ChangePayPWPostBean {
    private String token;
    private String oldpaypassword;
    private String newpaypassword;

    /**
     * Both password arguments are adjacent Strings, so passing them reversed compiles and is
     * stored as given.
     */
    public ChangePayPWPostBean(String token, String oldpaypassword, String newpaypassword) {
        this.token = token;
        this.oldpaypassword = oldpaypassword;
        this.newpaypassword = newpaypassword;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOldpaypassword() {
        return oldpaypassword;
    }

    public void setOldpaypassword(String oldpaypassword) {
        this.oldpaypassword = oldpaypassword;
    }

    public String getNewpaypassword() {
        return newpaypassword;
    }

    public void setNewpaypassword(String newpaypassword) {
        this.newpaypassword = newpaypassword;
    }
}
