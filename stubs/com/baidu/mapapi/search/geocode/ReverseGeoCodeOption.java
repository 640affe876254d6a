// Stand-in for com.baidu.mapapi.search.geocode.ReverseGeoCodeOption, the point a reverse geocode
// asks about.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * The point to find the address of.
 */
public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
