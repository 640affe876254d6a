// Stand-in for the Umeng share SDK's API (not served by any registry): there is no social service
// here; shares report their outcome themselves.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Every share completes unless a test sets the outcome of the next one with
 * {@link #setNextShareResult(int)}; the last share stays readable.
 */
public class UMShareAPI {

    /** Outcomes of a share. */
    public static final int RESULT_COMPLETE = 0;
    public static final int RESULT_ERROR = 1;
    public static final int RESULT_CANCEL = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private static int sNextResult = RESULT_COMPLETE;
    private static ShareAction sLastShare;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No share waits on another screen here, so a screen's result has nothing to finish. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Makes the next share end with the given outcome; later ones complete again. */
    public static void setNextShareResult(int result) {
        sNextResult = result;
    }

    /** The last share, or null. */
    public static ShareAction getLastShare() {
        return sLastShare;
    }

    /** Records a share and returns its outcome. */
    static int share(ShareAction action) {
        sLastShare = action;
        int result = sNextResult;
        sNextResult = RESULT_COMPLETE;
        return result;
    }
}
