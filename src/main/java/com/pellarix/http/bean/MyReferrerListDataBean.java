/*
 * Holds three String fields (a name, a phone and a time), each with a getter and setter and no
 * checks.
 */
package com.pellarix.http.bean;

public class MyReferrerListDataBean {
    private String myReferrerName;
    private String myReferrerPhone;
    /**
     * myReferrerTime is a String, not a date type, so sorting by it or doing time arithmetic needs
     * the caller to parse it first.
     */
    private String myReferrerTime;

    public String getMyReferrerName() {
        return myReferrerName;
    }

    public void setMyReferrerName(String myReferrerName) {
        this.myReferrerName = myReferrerName;
    }

    public String getMyReferrerPhone() {
        return myReferrerPhone;
    }

    public void setMyReferrerPhone(String myReferrerPhone) {
        this.myReferrerPhone = myReferrerPhone;
    }

    public String getMyReferrerTime() {
        return myReferrerTime;
    }

    public void setMyReferrerTime(String myReferrerTime) {
        this.myReferrerTime = myReferrerTime;
    }
}
