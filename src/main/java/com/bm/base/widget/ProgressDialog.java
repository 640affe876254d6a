/*
 * Shows a modal spinner dialog, 76 dp square, with the progress style. The isFinishActivity flag
 * set at construction picks one of two behaviours. When true, the back key finishes the owning
 * Activity and outside touches are ignored. When false, outside touches cancel the dialog and the
 * back key gets only the default Dialog handling.
 */
package com.bm.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.pellarix.R;

public class ProgressDialog extends Dialog {
    private boolean isFinishActivity = true;
    private Activity activity;

    public ProgressDialog(Activity activity,boolean isFinishActivity) {
        super(activity, R.style.progress);
        this.activity=activity;
        this.isFinishActivity=isFinishActivity;
    }

    /**
     * 设置过手机返回键是关闭整个界面
     */
    public ProgressDialog(Activity activity) {
        this(activity,true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 76 dp to pixels; for example, density 2.0 gives 152 px and density 1.5 gives
        // 114.
        final int px = Math.round(76 * getContext().getResources().getDisplayMetrics().density);

        CircleProgressBar progressBar = new CircleProgressBar(getContext());
        progressBar.setColorSchemeColors(0xFFFF7E02);
        progressBar.setCircleBackgroundEnabled(false);
        setContentView(progressBar, new ViewGroup.LayoutParams(px, px));
        setCanceledOnTouchOutside(!isFinishActivity);// 点击dialog之外消失
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isFinishActivity){
            activity.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
