// Stand-in for com.baidu.location.BDLocation, a fix of the device's location service: position,
// accuracy and the city it lies in.
package com.baidu.location;

/**
 * One location fix, in the map's own coordinates.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String city;

    /**
     * @param radius accuracy in metres
     * @param city   city name, e.g. 北京市
     */
    public BDLocation(double latitude, double longitude, float radius, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Accuracy in metres.
     */
    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }
}
