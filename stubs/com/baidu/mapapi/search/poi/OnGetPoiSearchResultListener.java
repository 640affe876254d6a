// Stand-in for com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener, the callback of the
// place search; answers arrive on the main thread.
package com.baidu.mapapi.search.poi;

/**
 * Receives a PoiSearch's answers.
 */
public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
