// Stand-in for ShareSDK's entry class (not served by any registry): there is no social service
// here; a share reports its outcome to the platform's listener.
package cn.sharesdk.framework;

import android.content.Context;

/**
 * Hands out platforms by name. Every share completes unless a test sets the outcome of the next
 * one with {@link #setNextShareResult(int)}; the last share's platform and content stay readable.
 */
public class ShareSDK {

    /** Outcomes of a share. */
    public static final int RESULT_COMPLETE = 0;
    public static final int RESULT_ERROR = 1;
    public static final int RESULT_CANCEL = 2;

    private static int sNextResult = RESULT_COMPLETE;
    private static String sLastPlatform;
    private static Platform.ShareParams sLastShareParams;

    /** There is nothing to set up. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }

    /** Makes the next share end with the given outcome; later ones complete again. */
    public static void setNextShareResult(int result) {
        sNextResult = result;
    }

    /** The name of the platform last shared to, or null. */
    public static String getLastSharePlatform() {
        return sLastPlatform;
    }

    /** The content last shared, or null. */
    public static Platform.ShareParams getLastShareParams() {
        return sLastShareParams;
    }

    /** Records a share and returns its outcome. */
    static int share(String platform, Platform.ShareParams params) {
        sLastPlatform = platform;
        sLastShareParams = params;
        int result = sNextResult;
        sNextResult = RESULT_COMPLETE;
        return result;
    }
}
