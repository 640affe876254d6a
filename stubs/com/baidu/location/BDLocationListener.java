// Stand-in for com.baidu.location.BDLocationListener, the callback of the device's location
// service: LocationClient reports each fix to it on the main thread.
package com.baidu.location;

/**
 * Receives the fixes of a started LocationClient.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
