/*
 * Holds coordinate-type string constants and a public, non-final array of five ascending float
 * weights that any caller can change.
 */
package com.pellarix.baidu.service;

public class Utils {
    /**
     * 百度坐标
     */
    public static final String CoorType_BD09LL = "bd09ll";

    /**
     * 百度墨卡托坐标
     */
    public static final String CoorType_BD09MC = "bd09";

    /**
     * 国测局坐标
     */
    public static final String CoorType_GCJ02 = "gcj02";

    public static float[] EARTH_WEIGHT = new float[]{0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
}
