/*
 * Holds two positions and a contact, each as text with its own getter and setter: the order's
 * latitude and longitude, the truck's latitude and longitude, and a name and phone.
 */
package com.pellarix.http.bean;

/**
 * Where the order goes and where its truck is, with the driver to call.
 */
public class GettrackorderDataBean {

    /**
     * The coordinates are strings, not numbers, so any map or distance code must parse them itself
     * and handle null or malformed text.
     */
    private String order_lat;
    private String order_lng;
    private String car_lat;
    private String car_lng;
    private String name;
    private String phone;

    public String getOrder_lat() {
        return order_lat;
    }

    public void setOrder_lat(String order_lat) {
        this.order_lat = order_lat;
    }

    public String getOrder_lng() {
        return order_lng;
    }

    public void setOrder_lng(String order_lng) {
        this.order_lng = order_lng;
    }

    public String getCar_lat() {
        return car_lat;
    }

    public void setCar_lat(String car_lat) {
        this.car_lat = car_lat;
    }

    public String getCar_lng() {
        return car_lng;
    }

    public void setCar_lng(String car_lng) {
        this.car_lng = car_lng;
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
}
