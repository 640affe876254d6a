// Stand-in for com.baidu.mapapi.search.core.SearchResult, the outcome shared by the geocoder's
// and the place search's results.
package com.baidu.mapapi.search.core;

/**
 * A search's outcome: NO_ERROR, or why there is no result.
 */
public class SearchResult {

    /**
     * Outcomes of a search. The stand-in answers NO_ERROR or RESULT_NOT_FOUND; it has no key
     * and no network to fail.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD,
        KEY_ERROR,
        NETWORK_ERROR,
        NETWORK_TIME_OUT
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
