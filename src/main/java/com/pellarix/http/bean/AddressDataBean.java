/*
 * Holds one delivery address as separate area names plus the street part, with a numeric default
 * flag; it has only getters and setters and checks nothing.
 */
package com.pellarix.http.bean;

/**
 * One delivery address of the user; isdefault is 1 for the default address.
 */
public class AddressDataBean {

    private String addressid;
    private String name;
    private String phone;
    /**
     * Province, city and county are names, and addr holds only the remaining detail, so a full
     * address text needs all four.
     */
    private String province;
    private String city;
    private String county;
    private String addr;
    /**
     * This is an int rather than a boolean: 1 marks the default address, and any other value,
     * including the 0 an unset field keeps, means not default.
     */
    private int isdefault;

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

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
}
