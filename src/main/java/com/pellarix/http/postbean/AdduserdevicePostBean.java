/*
 * Builds the request for a new device: name, plate, model, num and the token, all text set by one
 * constructor; no device id is sent.
 */
package com.pellarix.http.postbean;

/**
 * A device to add.
 */
public class AdduserdevicePostBean {

    private String devicename;
    private String plate;
    private String model;
    /**
     * num is text, so leading zeros or letters pass through unchanged.
     */
    private String num;
    private String token;

    /**
     * The five string parameters follow the field order of GetuserdevicelistDataBean after its id,
     * with token last; a swapped pair still compiles.
     */
    public AdduserdevicePostBean(String devicename, String plate, String model, String num, String token) {
        this.devicename = devicename;
        this.plate = plate;
        this.model = model;
        this.num = num;
        this.token = token;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
