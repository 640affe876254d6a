// Stand-in for com.baidu.mapapi.overlayutil.PoiOverlay, a layer of search results on a map.
// Subclasses override onPoiClick; the stand-in keeps the result it is given.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * The places of a PoiResult on a map.
 */
public class PoiOverlay {
    private PoiResult poiResult;

    /**
     * Nothing is drawn, so the map is not kept.
     */
    public PoiOverlay(BaiduMap baiduMap) {
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    /**
     * A tap on the place at the index of the result's list; true if it was handled.
     */
    public boolean onPoiClick(int index) {
        return false;
    }
}
