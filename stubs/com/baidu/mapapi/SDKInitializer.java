// Stand-in for com.baidu.mapapi.SDKInitializer, the map SDK's start-up call. The stand-in map
// needs no set-up, so the call does nothing.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Start-up of the map classes.
 */
public class SDKInitializer {

    public static void initialize(Context applicationContext) {
    }
}
