package com.pellarix.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片文件读取
 */
public class BitmapUtils {

    /**
     * Longest side, in pixels, of a bitmap read by getBitmapFormPath.
     */
    private static final int MAX_SIDE = 800;

    /**
     * 从文件路径读取图片，按 2 的幂缩小到最长边不超过 800 像素：3000x2000 的照片读成 750x500
     */
    public static Bitmap getBitmapFormPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
