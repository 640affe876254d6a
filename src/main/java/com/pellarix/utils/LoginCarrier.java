/*
 * Carries a target screen's extras through the login screen as a Parcelable. The Bundle is written
 * to a Parcel and read back whenever the carrier travels inside an Intent. After that, invoke
 * starts the named screen with those extras.
 */
package com.pellarix.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录拦截的携带者：LoginInterceptor 把它和目标界面的类名交给登录界面，
 * 登录成功后由它带着原来的参数打开目标界面
 */
public class LoginCarrier implements Parcelable {

    /**
     * The extras the target screen is opened with.
     */
    private Bundle bundle;

    public LoginCarrier(Bundle bundle) {
        this.bundle = bundle;
    }

    protected LoginCarrier(Parcel in) {
        // The extras may hold the app's own Parcelable and Serializable beans.
        bundle = in.readBundle(LoginCarrier.class.getClassLoader());
    }

    /**
     * 打开类名为 target 的界面，带上携带的参数
     */
    public void invoke(Context context, String target) {
        Intent intent = new Intent();
        // The target is given by class name, so a name with no matching screen fails only when
        // startActivity runs.
        intent.setClassName(context, target);
        // A null bundle opens the target with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same Bundle is read back by the Parcel constructor, so the two must stay in step.
        dest.writeBundle(bundle);
    }

    public static final Creator<LoginCarrier> CREATOR = new Creator<LoginCarrier>() {
        @Override
        public LoginCarrier createFromParcel(Parcel in) {
            return new LoginCarrier(in);
        }

        @Override
        public LoginCarrier[] newArray(int size) {
            return new LoginCarrier[size];
        }
    };
}
