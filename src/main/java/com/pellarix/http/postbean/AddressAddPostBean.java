/*
 * Builds the request for a new address: contact phone and name, province, city and county ids, the
 * street text and the token, all set in one constructor call.
 */
package com.pellarix.http.postbean;

/**
 * A new delivery address.
 */
public class AddressAddPostBean {

    private String phone;
    private String name;
    /**
     * The region ids are unchecked text; nothing here makes sure the city lies in the province or
     * the county lies in the city.
     */
    private String provinceid;
    private String cityid;
    private String countyid;
    private String addr;
    private String token;

    /**
     * phone comes before name here, while AddressChangePostBean takes name before phone; all seven
     * parameters are strings, so a swap compiles and stores each value in the other's field.
     */
    public AddressAddPostBean(String phone, String name, String provinceid, String cityid, String countyid, String addr, String token) {
        this.phone = phone;
        this.name = name;
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.countyid = countyid;
        this.addr = addr;
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
