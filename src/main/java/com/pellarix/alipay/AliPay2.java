package com.pellarix.alipay;

import android.app.Activity;

/**
 * Pays an order without a bill (the callers give the n_ notify address); the same flow as AliPay.
 */
public class AliPay2 extends AliPay {

    public AliPay2(Activity activity) {
        super(activity);
    }
}
