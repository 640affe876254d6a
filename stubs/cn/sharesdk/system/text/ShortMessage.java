// Stand-in for ShareSDK's SMS platform (not served by any registry): its name and share content.
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

/** The SMS platform, known to ShareSDK.getPlatform by its name. */
public class ShortMessage {
    public static final String NAME = "ShortMessage";

    /** The content of a share to SMS. */
    public static class ShareParams extends Platform.ShareParams {
    }
}
