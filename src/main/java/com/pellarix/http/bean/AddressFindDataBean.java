/*
 * Holds one stored address as name, phone, street text and three area ids, with plain getters and
 * setters only.
 */
package com.pellarix.http.bean;

/**
 * One address as stored, with the area ids its pickers start from.
 */
public class AddressFindDataBean {

    private String name;
    private String phone;
    /**
     * This is only the detail part of the address; the area names are not carried here, just their
     * ids.
     */
    private String addr;
    /**
     * These are ids, not names, kept as text so they compare directly with the text areaid of
     * ChooseAreaDataBean.
     */
    private String provinceid;
    private String cityid;
    private String countyid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCountyid() {
        return countyid;
    }

    public void setCountyid(String countyid) {
        this.countyid = countyid;
    }
}
