/*
 * Shows a text as a short toast from the given context, using Toast.makeText with LENGTH_SHORT.
 */
package com.bm.base;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastTools {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
