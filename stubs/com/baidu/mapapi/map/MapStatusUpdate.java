// Stand-in for com.baidu.mapapi.map.MapStatusUpdate, a change of where the map looks.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A new centre, a new zoom level, or both; what it does not give stays as it is.
 */
public class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /**
     * The status after this change is made to the given one.
     */
    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target != null ? target : status.target,
                Float.isNaN(zoom) ? status.zoom : zoom);
    }
}
