/*
 * Each tick makes the button unclickable and shows the whole seconds left. onFinish makes the
 * button clickable again and restores its label. The button is fixed at construction, and nothing
 * happens until start is called.
 */
package com.pellarix.thread;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取短信验证码的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复可点
 */
public class MyCount extends CountDownTimer {

    private Button button;

    /**
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 刷新间隔（毫秒）
     * @param button            获取验证码的按钮
     */
    public MyCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set again on every tick, so the button stays locked even if something re-enables it
        // during the count.
        button.setClickable(false);
        // 59500 ms left shows "重新获取 (59)".
        button.setText("重新获取 (" + millisUntilFinished / 1000 + ")");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText("获取验证码");
    }
}
