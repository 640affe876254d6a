// Stand-in for ShareSDK's QQ platform (not served by any registry): its name and share content.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** The QQ platform, known to ShareSDK.getPlatform by its name. */
public class QQ {
    public static final String NAME = "QQ";

    /** The content of a share to QQ. */
    public static class ShareParams extends Platform.ShareParams {
    }
}
