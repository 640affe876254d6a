// Stand-in for com.baidu.location.LocationClientOption, the settings of the device's location
// service. Only the scan span changes what the stand-in does; the others are kept as given.
package com.baidu.location;

/**
 * Settings for a LocationClient.
 */
public class LocationClientOption {

    /**
     * How the device finds its position.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    boolean openGps;
    String coorType;
    int scanSpan;
    boolean enableSimulateGps;
    LocationMode locationMode;
    boolean locationNotify;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /**
     * Coordinate system of the fixes, e.g. "bd09ll".
     */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /**
     * Milliseconds between fixes. Below 1000 a started client reports one fix only.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }
}
