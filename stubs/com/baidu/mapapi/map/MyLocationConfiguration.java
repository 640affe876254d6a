// Stand-in for com.baidu.mapapi.map.MyLocationConfiguration, how the map shows the user's
// position. The stand-in map keeps the last one it is given.
package com.baidu.mapapi.map;

/**
 * How the user's position is shown: the mode, whether the heading turns the marker, and the
 * marker image (null for the default one).
 */
public class MyLocationConfiguration {

    /**
     * How the map follows the user's position.
     */
    public enum LocationMode {
        NORMAL
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection,
                                   BitmapDescriptor customMarker) {
        this.locationMode = locationMode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
