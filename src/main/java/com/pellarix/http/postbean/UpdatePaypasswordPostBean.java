/*
 * Holds a token, the old and new passwords and an int type, all set by the constructor. The
 * getters and setters read or replace each field without checks.
 */
package com.pellarix.http.postbean;

/**
 * Changes a password; type 1 login password, 2 pay password, 3 first pay password checked by the
 * login password.
 */
public class UpdatePaypasswordPostBean {

    private String token;
    /**
     * For type 3 this carries the login password rather than an old pay password.
     */
    private String oldpassword;
    private String newpassword;
    /**
     * Any int is accepted; values outside 1 to 3 are not rejected here.
     */
    private int type;

    public UpdatePaypasswordPostBean(String token, String oldpassword, String newpassword, int type) {
        this.token = token;
        this.oldpassword = oldpassword;
        this.newpassword = newpassword;
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOldpassword() {
        return oldpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
