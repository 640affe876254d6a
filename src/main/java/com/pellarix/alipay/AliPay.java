package com.pellarix.alipay;

import android.app.Activity;
import android.content.Intent;

import com.pellarix.activity.PayNotifyActivity;

import pay.PayClient;

/**
 * Pays an order of a bill (the callers give the y_ notify address) through the payment client,
 * then opens PayNotifyActivity with its answer: type 0 paid, 1 not paid.
 */
public class AliPay {
    private Activity activity;

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param subject    what is paid for (the callers pass the order id)
     * @param body       its description (the recharge passes "1")
     * @param outTradeNo the order id
     * @param price      the amount in yuan, e.g. "12.5"
     * @param notifyUrl  where the server hears of the payment
     */
    public void pay(String subject, String body, String outTradeNo, String price, String notifyUrl) {
        String order = "orderId=" + outTradeNo + "&subject=" + subject + "&body=" + body
                + "&price=" + price + "&notifyUrl=" + notifyUrl;
        boolean paid = PayClient.pay(getClass().getSimpleName(), order);
        Intent intent = new Intent(activity, PayNotifyActivity.class);
        intent.putExtra("type", paid ? 0 : 1);
        activity.startActivity(intent);
    }
}
