/*
 * Second step of changing the phone number: the user enters a new number and the code sent to it.
 * Get-code checks the number with isPhoneNumber and, while no countdown runs, asks the server to
 * send a code to the new number, passing the stored old number and the code from step one. Success
 * starts a 61-second countdown. Next needs a valid number and a six-character code, then binds the
 * number using the old number, the step-one code, the new number and the new code. Success opens
 * the final step for a result, and that step's 10001 result is forwarded to step one before this
 * screen finishes.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.BindPhoneBean;
import com.pellarix.http.bean.GetNewBindPhoneCodeBean;
import com.pellarix.http.postbean.BindPhonePostBean;
import com.pellarix.http.postbean.GetNewBindPhoneCodePostBean;

/**
 * Description : 修改手机号步骤二
 * <p>
 * PackageName : com.pellarix.activity
 */
public class ChangePhoneSecondActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton firstRadioButton;
    private RadioButton secondRadioButton;
    private RadioButton thirdRadioButton;
    private EditText phoneEditText;
    private EditText codeEditText;
    private Button getCodeButton;
    private View nextView;
    /**
     * Non-null while the resend countdown runs; every get-code tap is ignored during that time.
     */
    private CountDownTimer timer;
    /**
     * Visible only while the countdown runs.
     */
    private View tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_second);
        setTitle(R.string.change_phone);
        findId();
        initView();
        setListener();
    }

    private void setListener() {
        getCodeButton.setOnClickListener(this);
        nextView.setOnClickListener(this);
    }

    private void initView() {
        firstRadioButton.setChecked(false);
        firstRadioButton.setText("");
        // Step indicator: only the second button stays labelled and checked.
        secondRadioButton.setChecked(true);
        thirdRadioButton.setChecked(false);
        thirdRadioButton.setText("");
    }

    private void findId() {
        firstRadioButton = (RadioButton) findViewById(R.id.change_phone_first_rb_one);
        secondRadioButton = (RadioButton) findViewById(R.id.change_phone_first_rb_two);
        thirdRadioButton = (RadioButton) findViewById(R.id.change_phone_first_rb_three);
        phoneEditText = (EditText) findViewById(R.id.activity_change_phone_second_phone);
        // These ids carry the step-one prefix but are looked up in this screen's own layout.
        codeEditText = (EditText) findViewById(R.id.activity_change_phone_first_code);
        getCodeButton = (Button) findViewById(R.id.activity_change_phone_first_get_code);
        nextView = findViewById(R.id.activity_change_phone_first_next);
        tips = findViewById(R.id.activity_change_phone_second_tips);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_change_phone_first_next:
                // The phone number is checked first, so a bad number shows the phone error even if
                // the code is also wrong.
                if (!phoneEditText.getText().toString().isEmpty() && isPhoneNumber(phoneEditText.getText().toString())) {
                    // Only the length is checked locally; unlike step one there is no kept code to
                    // compare against, so the server decides.
                    if (!codeEditText.getText().toString().isEmpty() && codeEditText.getText().toString().length() == 6) {
                        // The bind request sends the stored old number, the step-one code from the
                        // intent, the new number and the typed code, in that order.
                        HttpService.bindPhone(this, new ShowData<BindPhoneBean>() {
                            @Override
                            public void showData(BindPhoneBean bindPhoneBean) {
                                if (bindPhoneBean.isSuccess()) {
                                    Intent intent = new Intent(ChangePhoneSecondActivity.this, ChangePhoneFinalActivity.class);
                                    // Read from the field when the reply arrives; the final step
                                    // saves and shows this value.
                                    intent.putExtra("intent_change_phone_key", phoneEditText.getText().toString());
                                    startActivityForResult(intent, 0);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                } else {
                                    ToastTools.show(ChangePhoneSecondActivity.this, bindPhoneBean.getMsg());
                                }
                            }
                        }, new BindPhonePostBean(UserData.getInstance().getPhone(this), getIntent().getStringExtra("code"), phoneEditText.getText().toString(), codeEditText.getText().toString()));
                    } else {
                        ToastTools.show(ChangePhoneSecondActivity.this, getResources().getString(R.string.error_for_code));
                    }
                } else {
                    ToastTools.show(ChangePhoneSecondActivity.this, getResources().getString(R.string.error_for_phone));
                }
                break;
            case R.id.activity_change_phone_first_get_code:
                // The whole tap, including the number check, is skipped while a countdown runs.
                if (timer == null) {
                    if (!phoneEditText.getText().toString().isEmpty() && isPhoneNumber(phoneEditText.getText().toString())) {
                        // Success only starts the countdown; unlike step one, nothing is kept from
                        // the reply.
                        HttpService.getNewBindPhoneCode(this, new ShowData<GetNewBindPhoneCodeBean>() {
                            @Override
                            public void showData(GetNewBindPhoneCodeBean getNewBindPhoneCodeBean) {
                                if (getNewBindPhoneCodeBean.isSuccess()) {
                                    startCountDown();
                                } else {
                                    ToastTools.show(ChangePhoneSecondActivity.this, getNewBindPhoneCodeBean.getMsg());
                                }
                            }
                        }, new GetNewBindPhoneCodePostBean(UserData.getInstance().getPhone(this), phoneEditText.getText().toString(), getIntent().getStringExtra("code")));
                    } else {
                        ToastTools.show(ChangePhoneSecondActivity.this, getResources().getString(R.string.error_for_phone));
                    }
                }
                break;
        }
    }

    @Override
    public void onBack(View v) {
        // Leaving here sets no result, so step one's onActivityResult ignores it and step one
        // stays open.
        super.onBack(v);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back behaves like the header back: it finishes with no result and slides out to
        // the right.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startCountDown() {
        if (timer == null) {
            tips.setVisibility(View.VISIBLE);
            // Same 61-second countdown as step one, shown on this screen's get-code button.
            timer = new CountDownTimer(61000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    getCodeButton.setText(getResources().getString(R.string.reget_code) + millisUntilFinished / 1000 + ")");
                }

                @Override
                public void onFinish() {
                    getCodeButton.setText(getResources().getString(R.string.get_code));
                    tips.setVisibility(View.INVISIBLE);
                    timer = null;
                }
            }.start();
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelled so the timer cannot update views after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the new number from the final step up to step one unchanged, then closes this
        // step.
        if (resultCode == 10001) {
            Intent intent = new Intent();
            intent.putExtra("intent_change_phone_key", data.getStringExtra("intent_change_phone_key"));
            setResult(10001, intent);
            finish();
        }
    }
}
