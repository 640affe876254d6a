package com.pellarix.http.postbean;

/**
 * Asks for the oil prices of a city.
 */
public class ListPostBean {

    private String cityid;

    public ListPostBean(String cityid) {
        this.cityid = cityid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }
}
