// Stand-in for com.baidu.mapapi.search.poi.PoiDetailResult, the details of one place.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * A place's name and address; both null when it was not found.
 */
public class PoiDetailResult extends SearchResult {
    private final String name;
    private final String address;

    PoiDetailResult(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
