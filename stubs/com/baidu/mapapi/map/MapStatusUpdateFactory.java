// Stand-in for com.baidu.mapapi.map.MapStatusUpdateFactory, which makes map status changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Makes MapStatusUpdates.
 */
public class MapStatusUpdateFactory {

    /**
     * Moves to the status's target and zoom; values the status was not given stay as they are.
     */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status.target, status.zoom);
    }

    /**
     * Moves the centre, keeping the zoom.
     */
    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(target, Float.NaN);
    }
}
