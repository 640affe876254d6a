package com.pellarix.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pellarix.UserData;
import com.pellarix.activity.LoginActivity;

/**
 * 登录拦截：已登录时直接打开目标界面；未登录时先打开登录界面，登录成功后再打开目标界面
 */
public class LoginInterceptor {

    /**
     * @param target 目标界面的完整类名，如 "com.pellarix.activity.MyOrderActivity"
     * @param bundle 打开目标界面时带的参数
     */
    public static void interceptor(Context context, String target, Bundle bundle) {
        LoginCarrier carrier = new LoginCarrier(bundle);
        if (!UserData.getToken(context).isEmpty()) {
            carrier.invoke(context, target);
        } else {
            // LoginActivity reads both extras once login succeeds and calls the carrier.
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("INTERCEPTOR_INVOKER", carrier);
            intent.putExtra("TARGET", target);
            context.startActivity(intent);
        }
    }
}
