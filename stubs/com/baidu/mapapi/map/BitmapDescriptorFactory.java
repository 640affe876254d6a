// Stand-in for com.baidu.mapapi.map.BitmapDescriptorFactory, which makes marker images.
package com.baidu.mapapi.map;

/**
 * Makes BitmapDescriptors.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
