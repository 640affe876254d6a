/*
 * Handles the two buttons of a transfer details screen. Copy puts the text of sb on the clipboard
 * as plain text labelled "text" and confirms with a toast. Close finishes the activity that owns
 * the clicked view.
 */
package com.pellarix.listener;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.bm.base.ToastTools;
import com.pellarix.R;

public class TelegraphicTransferClickListener implements View.OnClickListener {
    private Activity activity;
    /**
     * The text is read when copy is clicked, so anything appended before then is copied too.
     */
    private StringBuffer sb;

    public TelegraphicTransferClickListener(Activity activity, StringBuffer sb) {
        this.activity = activity;
        this.sb = sb;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_telegraphic_transfer_copy:
                ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                ClipData myClip;

                // The label "text" is the clip description; the copied content is the buffer
                // itself.
                myClip = ClipData.newPlainText("text", sb);
                myClipboard.setPrimaryClip(myClip);

                ToastTools.show(activity, "已复制到剪切板");
                break;
            // Close finishes the clicked view's context cast to Activity, not the stored activity
            // field.
            case R.id.activity_telegraphic_transfer_close:
                ((Activity)v.getContext()).finish();
                break;

        }
    }
}
