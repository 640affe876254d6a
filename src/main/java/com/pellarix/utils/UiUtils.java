/*
 * Reads the screen size and converts dp to pixels from the context's display metrics.
 */
package com.pellarix.utils;

import android.content.Context;

/**
 * 屏幕尺寸与 dp 换算
 */
public class UiUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp 转像素，四舍五入：density 3.0 时 15dp 为 45px
     */
    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the int cast rounds positive values to nearest: density 1.5 times 15dp
        // is 22.5, which gives 23.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
