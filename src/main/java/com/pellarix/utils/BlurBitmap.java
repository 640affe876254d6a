package com.pellarix.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片高斯模糊效果（近似）：缩小后做三次盒式模糊，再放大回原尺寸
 */
public class BlurBitmap {

    /**
     * The bitmap is shrunk by this factor before blurring.
     */
    private static final int SCALE = 8;

    /**
     * Box radius in pixels of the shrunk bitmap.
     */
    private static final int RADIUS = 3;

    /**
     * 返回模糊后的新图片，原图不变
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        int width = Math.max(1, bitmap.getWidth() / SCALE);
        int height = Math.max(1, bitmap.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box passes in each direction come close to a Gaussian blur.
        int[] buffer = new int[pixels.length];
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, buffer, width, height, 1, width);
            boxBlur(buffer, pixels, height, width, width, 1);
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return Bitmap.createScaledBitmap(blurred, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * Averages each pixel with up to RADIUS neighbours on either side along one direction. The
     * image is read as lines of length pixels: pixels of a line lie step apart, and lines start
     * lineStep apart. The window is cut short at the ends of a line.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int color = in[base + k * step];
                    a += color >>> 24;
                    r += (color >> 16) & 0xFF;
                    g += (color >> 8) & 0xFF;
                    b += color & 0xFF;
                    count++;
                }
                out[base + i * step] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
