/*
 * Pairs one area id with its display name, both as text.
 */
package com.pellarix.http.bean;

/**
 * One province, city or county.
 */
public class ChooseAreaDataBean {

    /**
     * The id is what other beans refer to; the name is only for display.
     */
    private String areaid;
    private String areaname;

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }
}
