/*
 * Holds the recharge screen's price field, message code field and send-code button. Its click
 * handler only matches the recharge button's id. The inner countdown timer locks the send-code
 * button and shows the remaining seconds until it runs out.
 */
package com.pellarix.listener;

import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.pellarix.R;

public class RechargeClickListener implements OnClickListener {// 充值点击事件

    private EditText priceEditText, MessageCode;
    private Button getCode;

    public RechargeClickListener(EditText priceEditText, EditText messageCode, Button getCode) {
        this.priceEditText = priceEditText;
        MessageCode = messageCode;
        this.getCode = getCode;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.activity_wallet_recharge_BC:
                break;

            default:
                break;
        }
    }

    /**
     * The constructor arguments go straight to CountDownTimer: the total duration and the tick
     * interval, both in milliseconds.
     */
    class TimeCount extends CountDownTimer { // 倒计时
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the button's original label and makes it clickable again once the countdown
            // ends.
            getCode.setText(R.string.send_code);
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            getCode.setClickable(false);
            // Integer division truncates the remaining time. For example, 59500 ms shows as 59
            // seconds, and the final partial second shows 0 before onFinish runs.
            getCode.setText("剩余" + millisUntilFinished / 1000 + "秒");
        }
    }

}
