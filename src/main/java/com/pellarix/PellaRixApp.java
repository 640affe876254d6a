/*
 * Application subclass that, when the process starts, sets up the shared data store, the image
 * loader (with R.drawable.load as its placeholder) and JPush. It wraps the JPush start, stop,
 * status and alias/tag calls for other code. Its static members are shared by activities: isLogin
 * gates an action on a saved token, and pointIndex records which screen goToPoint should open once
 * before it resets.
 */
package com.pellarix;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bm.base.BaseApplication;
import com.bm.base.DataStore;
import com.pellarix.activity.LoginActivity;
import com.pellarix.activity.MyGradeActivity;
import com.pellarix.activity.MyOilActivity;
import com.pellarix.activity.MyShareActivity;
import com.pellarix.utils.ImageLoader;

import java.util.Set;

public class PellaRixApp extends BaseApplication {
    public static int pointIndex = -1;//goToPoint 进入的页面，-1 表示直接关闭
    public static boolean shareIndex = false;
    public static int smsIndex=0;


    @Override
    public void onCreate() {
        super.onCreate();
        DataStore.init(this);
        ImageLoader.init(this, R.drawable.load);
        //JPush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * 打开极光推送
     */
    public void resumeJPush() {
        JPushInterface.resumePush(this);
    }

    /**
     * 停止极光推送
     */
    public void stopJPush() {
        JPushInterface.stopPush(this);
    }

    /**
     * 是否打开极光推送
     */
    public boolean isPush() {
        // isPushStopped reports the stopped state, so negating it returns true while push is
        // running.
        return !JPushInterface.isPushStopped(this);
    }

    /**
     * 设置标签和别名
     */
    public void setAliasAndTags(String alias, Set<String> tags) {
        JPushInterface.setAliasAndTags(this, alias, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }

    /**
     * Returns true when a saved token exists. Otherwise it launches LoginActivity with request
     * code 0 and returns false, so the caller can drop its action and wait for the login result.
     */
    public static boolean isLogin(Activity atv) {
        String token = UserData.getToken(atv);
        if (token.isEmpty()) {
            Intent intent = new Intent(atv, LoginActivity.class);
            atv.startActivityForResult(intent, 0);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Opens MyShareActivity for 0, MyGradeActivity for 1 and MyOilActivity for 2. Any other value,
     * including the default -1, finishes the calling activity instead.
     */
    public static void goToPoint(Activity atv) {
        Intent in = new Intent();
        if (pointIndex == 0) {
            in.setClass(atv, MyShareActivity.class);
            atv.startActivity(in);
        } else if (pointIndex == 1) {
            in.setClass(atv, MyGradeActivity.class);
            atv.startActivity(in);
        } else if (pointIndex == 2) {
            in.setClass(atv, MyOilActivity.class);
            atv.startActivity(in);
        } else {
            atv.finish();
        }
        // Reset after every call, so a target set once is used by one goToPoint call only.
        pointIndex = -1;
    }

}
