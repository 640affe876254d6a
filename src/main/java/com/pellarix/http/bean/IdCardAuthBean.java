/*
 * Carries the name and number from the user's id card and an int verification state.
 */
package com.pellarix.http.bean;

/**
 * Real-name state of the user; isAuth 2 is verified.
 */
public class IdCardAuthBean {

    private String idcardName;
    private String idcardNum;
    /**
     * isAuth is a primitive int, so an unset value reads 0, never null; test for verified by
     * comparing with 2.
     */
    private int isAuth;

    public String getIdcardName() {
        return idcardName;
    }

    public void setIdcardName(String idcardName) {
        this.idcardName = idcardName;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }
}
