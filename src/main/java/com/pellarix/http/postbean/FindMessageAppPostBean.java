/*
 * Pairs a message id with the token, both as text.
 */
package com.pellarix.http.postbean;

/**
 * Asks for one system message.
 */
public class FindMessageAppPostBean {

    private String messageid;
    private String token;

    /**
     * messageid comes first and token second; both are strings, so a swapped call compiles and
     * puts each value in the other's field.
     */
    public FindMessageAppPostBean(String messageid, String token) {
        this.messageid = messageid;
        this.token = token;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
