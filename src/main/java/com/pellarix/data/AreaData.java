/*
 * Holds one selectable area entry: a city name, an area id and a checked flag, all set in the
 * constructor and changeable later through setters. Nothing here validates the fields or ties them
 * to each other.
 */
package com.pellarix.data;

public class AreaData {
    private String city;
    private boolean isCheck;
    private String areaid;

    public AreaData(String city, boolean isCheck, String areaid) {
        this.city = city;
        this.isCheck = isCheck;
        this.areaid = areaid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
