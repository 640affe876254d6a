package com.pellarix.http.bean;

/**
 * Text of an agreement or notice page.
 */
public class FindProtocolDataBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
