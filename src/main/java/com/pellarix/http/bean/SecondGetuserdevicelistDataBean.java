/*
 * Carries one share record: the channel code, the score earned and when it was made, all as text.
 */
package com.pellarix.http.bean;

/**
 * One share; TYPE "1" WeChat, "2" QQ, "3" Weibo, any other SMS.
 */
public class SecondGetuserdevicelistDataBean {

    /**
     * TYPE is text, so a null or unlisted value falls into the SMS case of the rule above.
     */
    private String TYPE;
    private String score;
    private String createtime;

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
