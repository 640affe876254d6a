package com.pellarix.data;

/**
 * One goods class of the classify tab: its id, kept as text, and its name.
 */
public class ClassifyData {
    private String classid;
    private String classname;

    public ClassifyData(String classid, String classname) {
        this.classid = classid;
        this.classname = classname;
    }

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }
}
