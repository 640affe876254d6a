/*
 * Rounds doubles to a fixed count of decimals.
 */
package com.pellarix.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值格式化
 */
public class MathFormat {

    /**
     * 保留 scale 位小数，四舍五入：roundDouble(12.345, 2) 为 12.35
     */
    public static double roundDouble(double value, int scale) {
        // valueOf goes through the double's decimal text, so 12.345 rounds as written.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
