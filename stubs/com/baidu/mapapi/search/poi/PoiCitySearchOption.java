// Stand-in for com.baidu.mapapi.search.poi.PoiCitySearchOption, a keyword search within a city.
package com.baidu.mapapi.search.poi;

/**
 * The city, the keyword and the page (from 0) to return.
 */
public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageNum;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
