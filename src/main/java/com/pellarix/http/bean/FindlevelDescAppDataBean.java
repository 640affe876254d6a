/*
 * Holds the level rules as one text, with a plain getter and setter.
 */
package com.pellarix.http.bean;

/**
 * Text of the level rules.
 */
public class FindlevelDescAppDataBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
