// Stand-in for the Umeng share SDK's share action (not served by any registry): a share is
// recorded and its outcome reported to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/** Builds a share to one platform and sends it. */
public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;
    private UMImage mMedia;
    private String mTitle;
    private String mText;
    private String mTargetUrl;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        mMedia = media;
        return this;
    }

    public ShareAction withTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
        return this;
    }

    /** Shares; the outcome reaches the callback on the main thread afterwards. */
    public void share() {
        final int result = UMShareAPI.share(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCallback == null) {
                    return;
                }
                if (result == UMShareAPI.RESULT_ERROR) {
                    mCallback.onError(mPlatform, new Throwable("share to " + mPlatform + " failed"));
                } else if (result == UMShareAPI.RESULT_CANCEL) {
                    mCallback.onCancel(mPlatform);
                } else {
                    mCallback.onResult(mPlatform);
                }
            }
        });
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public UMImage getMedia() {
        return mMedia;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }
}
