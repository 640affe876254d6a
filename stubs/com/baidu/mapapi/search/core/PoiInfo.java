// Stand-in for com.baidu.mapapi.search.core.PoiInfo, one place found by the geocoder or the place
// search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * A place: its id, name, address and position.
 */
public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public LatLng location;
}
