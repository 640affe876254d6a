/*
 * Pairs one goods category id with its name, both as text.
 */
package com.pellarix.http.bean;

/**
 * One goods category.
 */
public class FindGoodsClassDataBean {

    /**
     * This is text here, while FindGoodsListDataBean keeps classid as an int, so comparing the two
     * needs a conversion.
     */
    private String classid;
    private String classname;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}
