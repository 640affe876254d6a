// Stand-in for the Umeng share SDK's platform list (not served by any registry).
package com.umeng.socialize.bean;

/** The platforms a ShareAction can share to. */
public enum SHARE_MEDIA {
    /** WeChat friends. */
    WEIXIN,
    /** WeChat Moments. */
    WEIXIN_CIRCLE,
    QQ
}
