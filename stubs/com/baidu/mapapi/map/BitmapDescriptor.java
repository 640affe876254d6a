// Stand-in for com.baidu.mapapi.map.BitmapDescriptor, an image for a marker. Nothing is drawn;
// the stand-in keeps the drawable resource id.
package com.baidu.mapapi.map;

/**
 * A marker image, by drawable resource id.
 */
public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
