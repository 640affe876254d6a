// Stand-in for com.baidu.mapapi.search.poi.PoiDetailSearchOption, a request for one place's
// details.
package com.baidu.mapapi.search.poi;

/**
 * The uid of the place.
 */
public class PoiDetailSearchOption {
    String poiUid;

    public PoiDetailSearchOption poiUid(String poiUid) {
        this.poiUid = poiUid;
        return this;
    }
}
