/*
 * Keeps the context, confirm dialog and number given to its constructor. Each click first
 * dismisses that dialog, then starts the dial screen from the same context with a tel: URI built
 * from the number.
 */
package com.pellarix.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pellarix.view.IOSDialog;

/**
 * 拨打电话的确认按钮：关闭确认框，打开拨号界面并填好号码（由用户拨出）
 */
public class PersonPhoneListener implements View.OnClickListener {

    private Context context;

    // 确认dialog
    private IOSDialog iosDialog;

    private String phone;

    public PersonPhoneListener(Context context, IOSDialog iosDialog, String phone) {
        this.context = context;
        this.iosDialog = iosDialog;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        iosDialog.dismiss();
        // The number is appended as is, so a null phone yields the text tel:null.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
