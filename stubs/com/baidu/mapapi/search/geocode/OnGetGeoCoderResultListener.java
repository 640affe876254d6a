// Stand-in for com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener, the callback of the
// geocoder; answers arrive on the main thread.
package com.baidu.mapapi.search.geocode;

/**
 * Receives a GeoCoder's answers.
 */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
