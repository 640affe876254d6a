/*
 * Holds a referrer name and phone, a score, a count and a list of untyped maps. All five are given
 * through a single constructor and exposed by getters and setters.
 */
package com.pellarix.http.bean;

import java.util.List;
import java.util.Map;

public class RecommendInfoDataBean {
    private String referrerName;
    private String referrerPhone;
    private int score;
    private int myReferrerNum;
    /**
     * Each map has String keys and plain Object values, so readers must cast the values; this
     * class fixes no key names.
     */
    private List<Map<String, Object>> myReferrerlist;

    /**
     * Because this constructor is declared, Java supplies no no-arg constructor, so every instance
     * needs all five values. Nothing keeps myReferrerNum equal to the list's size.
     */
    public RecommendInfoDataBean(String referrerName, String referrerPhone, int score, int myReferrerNum, List<Map<String, Object>> myReferrerlist) {
        this.referrerName = referrerName;
        this.referrerPhone = referrerPhone;
        this.score = score;
        this.myReferrerNum = myReferrerNum;
        this.myReferrerlist = myReferrerlist;
    }

    public List<Map<String, Object>> getMyReferrerlist() {
        return myReferrerlist;
    }

    public void setMyReferrerlist(List<Map<String, Object>> myReferrerlist) {
        this.myReferrerlist = myReferrerlist;
    }

    public int getMyReferrerNum() {

        return myReferrerNum;
    }

    public void setMyReferrerNum(int myReferrerNum) {
        this.myReferrerNum = myReferrerNum;
    }

    public String getReferrerName() {
        return referrerName;
    }

    public void setReferrerName(String referrerName) {
        this.referrerName = referrerName;
    }

    public String getReferrerPhone() {
        return referrerPhone;
    }

    public void setReferrerPhone(String referrerPhone) {
        this.referrerPhone = referrerPhone;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
