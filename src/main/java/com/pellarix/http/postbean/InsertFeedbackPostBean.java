/*
 * Holds a feedback text and a token, both set by the constructor. The getters and setters read or
 * replace them as plain strings.
 */
package com.pellarix.http.postbean;

/**
 * A feedback text.
 */
public class InsertFeedbackPostBean {

    private String content;
    private String token;

    /**
     * Takes content before token, so the two string arguments are easy to swap without a compile
     * error.
     */
    public InsertFeedbackPostBean(String content, String token) {
        this.content = content;
        this.token = token;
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
