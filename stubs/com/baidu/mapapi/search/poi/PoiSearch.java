// Stand-in for com.baidu.mapapi.search.poi.PoiSearch, the map SDK's place search. It answers from
// the small place table (com.baidu.mapapi.search.PlaceTable, places.txt): a city search returns
// the city's places whose name or address holds the keyword, RESULT_NOT_FOUND when none.
// Answers arrive on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches places by keyword within a city, and one place by uid.
 */
public class PoiSearch {
    /** Places on one page of a city search. */
    static final int PAGE_SIZE = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the places of the option's city (北京 and 北京市 are the same city) whose name or
     * address holds the keyword, in the table's order, and answers the option's page.
     */
    public void searchInCity(PoiCitySearchOption option) {
        String city = cityName(option.city);
        String keyword = option.keyword == null ? "" : option.keyword;
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (PlaceTable.Place place : PlaceTable.all()) {
            if (cityName(place.city).equals(city)
                    && (place.name.contains(keyword) || place.address.contains(keyword))) {
                found.add(place.toPoiInfo());
            }
        }
        int from = Math.min(found.size(), Math.max(0, option.pageNum) * PAGE_SIZE);
        int to = Math.min(found.size(), from + PAGE_SIZE);
        final PoiResult result = new PoiResult(new ArrayList<PoiInfo>(found.subList(from, to)));
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    /**
     * Finds the place with the option's uid; RESULT_NOT_FOUND when there is none.
     */
    public void searchPoiDetail(PoiDetailSearchOption option) {
        PlaceTable.Place found = null;
        for (PlaceTable.Place place : PlaceTable.all()) {
            if (place.uid.equals(option.poiUid)) {
                found = place;
            }
        }
        final PoiDetailResult result = found == null ? new PoiDetailResult(null, null)
                : new PoiDetailResult(found.name, found.address);
        if (found == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiDetailResult(result);
                }
            }
        });
    }

    /**
     * Drops the listener, so answers not yet delivered go nowhere.
     */
    public void destroy() {
        listener = null;
    }

    /** A city name without its trailing 市. */
    private static String cityName(String city) {
        if (city == null) {
            return "";
        }
        city = city.trim();
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
