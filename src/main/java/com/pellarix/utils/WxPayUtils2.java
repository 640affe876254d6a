package com.pellarix.utils;

import android.app.Activity;

import com.pellarix.http.bean.GetWeChatPrepayIdBean;

/**
 * Pays the prepay order (from the server's prepay reply) of an order of a bill; the same flow as
 * WxPayUtils.
 */
public class WxPayUtils2 {

    public static void pay(Activity activity, GetWeChatPrepayIdBean bean) {
        WxPayUtils.pay(activity, bean, "WxPayUtils2");
    }
}
