// Stand-in for ShareSDK's WeChat friends platform (not served by any registry): its name.
package cn.sharesdk.wechat.friends;

/** The WeChat friends platform, known to ShareSDK.getPlatform by its name. */
public class Wechat {
    public static final String NAME = "Wechat";
}
