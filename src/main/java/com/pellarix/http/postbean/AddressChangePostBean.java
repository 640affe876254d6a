/*
 * Builds the request that edits an address: the token, the address id, and the same contact,
 * street and region fields as a new address.
 */
package com.pellarix.http.postbean;

/**
 * An edited delivery address.
 */
public class AddressChangePostBean {

    private String token;
    /**
     * addressid is the only field that AddressAddPostBean lacks, so it is what makes this an edit
     * of a stored address rather than a new one.
     */
    private String addressid;
    private String name;
    private String phone;
    private String addr;
    private String provinceid;
    private String cityid;
    private String countyid;

    /**
     * The order differs from AddressAddPostBean: token comes first, name comes before phone, and
     * addr comes before the region ids. All eight parameters are strings, so a misordered call
     * still compiles and sends, for example, the phone as the name.
     */
    public AddressChangePostBean(String token, String addressid, String name, String phone, String addr, String provinceid, String cityid, String countyid) {
        this.token = token;
        this.addressid = addressid;
        this.name = name;
        this.phone = phone;
        this.addr = addr;
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.countyid = countyid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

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
