// Stand-in for com.baidu.mapapi.map.MapPoi, a place label tapped on the map. The stand-in map
// draws no labels, so none is ever tapped.
package com.baidu.mapapi.map;

/**
 * A place label on the map.
 */
public class MapPoi {
}
