// Stand-in for com.baidu.mapapi.search.geocode.ReverseGeoCodeResult, the answer of a reverse
// geocode: the address of the nearest known place and the places nearby.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * The address of a point, its parts, and the places near it.
 */
public class ReverseGeoCodeResult extends SearchResult {

    /**
     * The parts of an address; all null when nothing was found.
     */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
    }

    private final String address;
    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(String address, AddressComponent addressDetail, List<PoiInfo> poiList) {
        this.address = address;
        this.addressDetail = addressDetail;
        this.poiList = poiList;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Never null; its fields are null when nothing was found.
     */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /**
     * The places near the point, nearest first; empty when nothing was found.
     */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
