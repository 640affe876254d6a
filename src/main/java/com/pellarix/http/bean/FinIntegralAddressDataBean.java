/*
 * Holds the default delivery address with area names for display and matching area ids, plus name,
 * phone and street text.
 */
package com.pellarix.http.bean;

/**
 * The default delivery address, names and ids.
 */
public class FinIntegralAddressDataBean {

    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    /**
     * Street detail only; the area parts live in the fields above.
     */
    private String addr;
    /**
     * These ids pair field by field with province, city and county above, and nothing here ties a
     * name to its id, so a change to one should come with the other.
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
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
