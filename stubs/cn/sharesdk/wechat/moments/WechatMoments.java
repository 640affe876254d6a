// Stand-in for ShareSDK's WeChat Moments platform (not served by any registry): its name.
package cn.sharesdk.wechat.moments;

/** The WeChat Moments platform, known to ShareSDK.getPlatform by its name. */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
