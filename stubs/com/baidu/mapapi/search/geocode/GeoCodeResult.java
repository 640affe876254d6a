// Stand-in for com.baidu.mapapi.search.geocode.GeoCodeResult, the answer of an address-to-point
// geocode. The app asks only for reverse geocodes, so none is ever made.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The point of an address.
 */
public class GeoCodeResult extends SearchResult {
}
