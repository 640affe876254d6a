// Stand-in for ShareSDK's Weibo platform (not served by any registry): its name and share content.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/** The Weibo platform, known to ShareSDK.getPlatform by its name. */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    /** The content of a share to Weibo. */
    public static class ShareParams extends Platform.ShareParams {
    }
}
