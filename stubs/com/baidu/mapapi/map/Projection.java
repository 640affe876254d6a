// Stand-in for com.baidu.mapapi.map.Projection, which turns map points into view pixels and
// back. A web-Mercator projection of 256-pixel tiles at the map's zoom, with the map's centre at
// the middle of the MapView.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Pixels of the MapView (from its top left) for points of the map, at the status it had when
 * the projection was taken.
 */
public class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng point) {
        double size = worldSize();
        double x = worldX(point.longitude, size) - worldX(status.target.longitude, size);
        double y = worldY(point.latitude, size) - worldY(status.target.latitude, size);
        return new Point((int) Math.round(x + width / 2.0), (int) Math.round(y + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize();
        double x = worldX(status.target.longitude, size) + point.x - width / 2.0;
        double y = worldY(status.target.latitude, size) + point.y - height / 2.0;
        double longitude = x / size * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }

    /** Pixels around the whole world at this zoom. */
    private double worldSize() {
        return 256.0 * Math.pow(2, status.zoom);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    private static double worldY(double latitude, double size) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }
}
