/*
 * Shows the outcome of a payment: type 0 is success and any other value is failure. onCreate sets
 * the matching title, hides the header back arrow, and adjusts the image and button labels for
 * failure. It attaches success or failure listeners to both buttons and calls PayUtil.getInfo. The
 * hardware back key opens MainActivity with 1 and a slide animation instead of simply closing.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.pellarix.BaseActivity;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.listener.PayNotifyFailedListener;
import com.pellarix.listener.PayNotifySuccessListener;
import com.pellarix.utils.PayUtil;

public class PayNotifyActivity extends BaseActivity {

    private Button back, look;
    private ImageView imageView;    //成功或者失败图片

    /**
     * 页面的类型
     * 0.支付成功
     * 1.支付失败
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_notify);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTitle(getString(R.string.pay_notify_success));

        } else {
            setTitle(getString(R.string.pay_notify_failed));

        }
        findViewById(R.id.head_back).setVisibility(View.GONE);

        init();
        initListener();
        PayUtil.getInfo(PayNotifyActivity.this);

    }

    /**
     * 初始化控件数据
     */
    private void init() {
        back = (Button) findViewById(R.id.activity_pay_notify_back);
        look = (Button) findViewById(R.id.activity_pay_notify_look);
        imageView = (ImageView) findViewById(R.id.activity_pay_notify_imageView);
        // Only the failure page changes the layout: failed image, "重新支付" (pay again) and "返回首页"
        // (back to home).
        if (type == 1) {
            imageView.setImageResource(R.drawable.pay_failed);
            back.setText("重新支付");
            look.setText("返回首页");
        }


    }

    /**
     * 添加监听事件
     */
    private void initListener() {
        // Both buttons get separate instances of the same listener class for the current page
        // type.
        if (type == 0) {
            back.setOnClickListener(new PayNotifySuccessListener());
            look.setOnClickListener(new PayNotifySuccessListener());
        } else {
            back.setOnClickListener(new PayNotifyFailedListener(this));
            look.setOnClickListener(new PayNotifyFailedListener(this));
        }



    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so this screen does not get the default back
            // handling; MainActivity opens with argument 1 instead.
            case KeyEvent.KEYCODE_BACK:

                MainActivity.startActivity(this,1);
                this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
