// Stand-in for the Umeng share SDK's image (not served by any registry).
package com.umeng.socialize.media;

import android.content.Context;

/** A picture to share, from a drawable resource. */
public class UMImage {

    private final int mResId;

    public UMImage(Context context, int resId) {
        mResId = resId;
    }

    /** The drawable resource of the picture. */
    public int getResId() {
        return mResId;
    }
}
