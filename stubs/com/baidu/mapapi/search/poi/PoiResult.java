// Stand-in for com.baidu.mapapi.search.poi.PoiResult, the places a city search found.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * One page of the places found.
 */
public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    /**
     * The places of this page; empty when nothing was found.
     */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
