// Stand-in for com.baidu.mapapi.search.geocode.GeoCoder, the map SDK's geocoder. It answers from
// the small place table (com.baidu.mapapi.search.PlaceTable, places.txt): the address of the
// nearest place and the places within 5 km. Answers arrive on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the address of a point. The answer goes to the listener that is set when it arrives.
 */
public class GeoCoder {
    /** How far from the point a place counts as nearby, in metres. */
    static final double NEARBY_METRES = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Drops the listener; answers still on their way are not delivered. */
    public void destroy() {
        listener = null;
    }

    /**
     * Looks the point up; RESULT_NOT_FOUND when the option has no point or the table is empty.
     */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = reverse(option);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    private static ReverseGeoCodeResult reverse(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        List<PoiInfo> nearby = new ArrayList<PoiInfo>();
        PlaceTable.Place nearest = option.location == null ? null
                : PlaceTable.nearest(option.location);
        if (nearest == null) {
            ReverseGeoCodeResult result = new ReverseGeoCodeResult(null, detail, nearby);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        detail.province = nearest.province;
        detail.city = nearest.city;
        detail.district = nearest.district;
        detail.street = nearest.street;
        nearby.add(nearest.toPoiInfo());
        for (PlaceTable.Place place : PlaceTable.near(option.location, NEARBY_METRES)) {
            if (place != nearest) {
                nearby.add(place.toPoiInfo());
            }
        }
        return new ReverseGeoCodeResult(nearest.address, detail, nearby);
    }
}
