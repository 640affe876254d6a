package com.pellarix.utils;

import android.app.Activity;
import android.content.Intent;

import com.pellarix.activity.PayNotifyActivity;
import com.pellarix.http.bean.GetWeChatPrepayIdBean;
import com.pellarix.http.bean.GetWeChatPrepayIdDataBean;

import pay.PayClient;

/**
 * Pays the prepay order (from the server's prepay reply) of an order without a bill through the
 * payment client, then opens PayNotifyActivity with its answer: type 0 paid, 1 not paid.
 */
public class WxPayUtils {

    public static void pay(Activity activity, GetWeChatPrepayIdBean bean) {
        pay(activity, bean, "WxPayUtils");
    }

    /**
     * Only the first entry of the reply is paid. A reply without data holds no prepay order, so
     * it counts as not paid.
     */
    static void pay(Activity activity, GetWeChatPrepayIdBean bean, String payer) {
        boolean paid = false;
        if (bean.getData() != null && bean.getData().size() != 0) {
            GetWeChatPrepayIdDataBean data = bean.getData().get(0);
            String order = "appid=" + data.getAppid() + "&partnerid=" + data.getPartnerid()
                    + "&prepayid=" + data.getPrepayid() + "&noncestr=" + data.getNoncestr()
                    + "&timestamp=" + data.getTimestamp() + "&sign=" + data.getSign();
            paid = PayClient.pay(payer, order);
        }
        Intent intent = new Intent(activity, PayNotifyActivity.class);
        intent.putExtra("type", paid ? 0 : 1);
        activity.startActivity(intent);
    }
}
