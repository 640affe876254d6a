// Stand-in for com.baidu.mapapi.map.BaiduMap, the map a MapView shows. Nothing is rendered: the
// map keeps the markers, status and my-location data it is given for a test to read, and a test
// fires its listeners through performMapClick and performMapDrag.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a MapView: its status (centre and zoom), markers and the user's position.
 */
public class BaiduMap {

    /**
     * Taps on the map.
     */
    public interface OnMapClickListener {

        void onMapClick(LatLng point);

        /**
         * A tap on a place label; true if it was handled.
         */
        boolean onMapPoiClick(MapPoi poi);
    }

    /**
     * Changes of the map's status: a start, the steps, then the end.
     */
    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /** Where the map looks before it is told: 北京市, zoom 12. */
    private static final LatLng DEFAULT_TARGET = new LatLng(39.915, 116.404);
    private static final float DEFAULT_ZOOM = 12f;

    private final MapView view;
    private MapStatus status = new MapStatus(DEFAULT_TARGET, DEFAULT_ZOOM);
    private final List<MarkerOptions> overlays = new ArrayList<MarkerOptions>();
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapClickListener onMapClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /**
     * The last position given to setMyLocationData, or null.
     */
    public MyLocationData getMyLocationData() {
        return myLocationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    /**
     * The last configuration given to setMyLocationConfigeration, or null.
     */
    public MyLocationConfiguration getMyLocationConfiguration() {
        return myLocationConfiguration;
    }

    /**
     * Changes the status at once and reports the change to the status listener.
     */
    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status));
    }

    /**
     * As setMapStatus: the stand-in has no animation to show.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status));
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /**
     * The projection for the current status and the MapView's size.
     */
    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        overlays.clear();
    }

    /**
     * The markers on the map, in the order they were added.
     */
    public List<MarkerOptions> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<MarkerOptions>(overlays));
    }

    /**
     * For tests: a tap on the map at the point, as a user's tap would report it.
     */
    public void performMapClick(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /**
     * For tests: a user's drag that leaves the map centred on the target, reported to the status
     * listener as a start, a step and the end.
     */
    public void performMapDrag(LatLng target) {
        changeStatus(new MapStatus(target, status.zoom));
    }

    private void changeStatus(MapStatus newStatus) {
        MapStatus old = status;
        status = newStatus;
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeStart(old);
            onMapStatusChangeListener.onMapStatusChange(newStatus);
            onMapStatusChangeListener.onMapStatusChangeFinish(newStatus);
        }
    }
}
