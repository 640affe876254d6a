/*
 * Carries one user device as five text values, each with a plain getter and setter and no checks,
 * so any of them may be null.
 */
package com.pellarix.http.bean;

/**
 * One device of the user.
 */
public class GetuserdevicelistDataBean {

    /**
     * AdduserdevicePostBean sends the other four fields but no userdeviceid, so the id is the one
     * value here that a new device does not supply.
     */
    private String userdeviceid;
    private String devicename;
    private String plate;
    private String model;
    /**
     * num is text, so leading zeros or letters are kept as given.
     */
    private String num;

    public String getUserdeviceid() {
        return userdeviceid;
    }

    public void setUserdeviceid(String userdeviceid) {
        this.userdeviceid = userdeviceid;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
