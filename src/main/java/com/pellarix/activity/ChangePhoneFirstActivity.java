/*
 * First step of changing the phone number: the user requests a code for the stored number and then
 * enters it. A get-code tap is ignored while a countdown timer exists. A successful request keeps
 * the code from the reply and starts a 61-second countdown that relabels the button each second
 * and clears itself at the end. Next is accepted only for a six-character entry equal to that kept
 * code; the server then validates it and step two opens for a result, carrying the code. A 10001
 * result from the later steps is passed back to this screen's caller and this screen finishes.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.pellarix.http.bean.GetBindPhoneCodeBean;
import com.pellarix.http.bean.ValidateBindPhoneCodeBean;
import com.pellarix.http.postbean.GetBindPhoneCodePostBean;
import com.pellarix.http.postbean.ValidateBindPhoneCodePostBean;

/**
 * Description : 修改手机号步骤一
 * <p>
 * PackageName : com.pellarix.activity
 */
public class ChangePhoneFirstActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton firstRadioButton;
    private RadioButton secondRadioButton;
    private RadioButton thirdRadioButton;
    private Button getCodeButton;
    private View tips;
    private EditText codeEditText;
    private View nextView;
    /**
     * Null until a get-code request succeeds; since equals(null) is false, next always shows the
     * code error before then.
     */
    private String code;
    /**
     * Non-null while a countdown runs and doubles as the guard against requesting another code.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_frist);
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
        // Step indicator: only the first button stays labelled and checked.
        firstRadioButton.setChecked(true);
        secondRadioButton.setChecked(false);
        secondRadioButton.setText("");
        thirdRadioButton.setChecked(false);
        thirdRadioButton.setText("");
    }

    private void findId() {
        firstRadioButton = (RadioButton) findViewById(R.id.change_phone_first_rb_one);
        secondRadioButton = (RadioButton) findViewById(R.id.change_phone_first_rb_two);
        thirdRadioButton = (RadioButton) findViewById(R.id.change_phone_first_rb_three);
        getCodeButton = (Button) findViewById(R.id.activity_change_phone_first_get_code);
        tips = findViewById(R.id.activity_change_phone_first_tips);
        codeEditText = (EditText) findViewById(R.id.activity_change_phone_first_code);
        nextView = findViewById(R.id.activity_change_phone_first_next);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_change_phone_first_next:
                // All three checks must hold; with a kept code of "123456", typing "12345" or
                // "123457" shows the code error without any request.
                if (!codeEditText.getText().toString().isEmpty()
                        && codeEditText.getText().toString().length() == 6
                        && codeEditText.getText().toString().equals(code)) {
                    // The server is also asked to validate the stored phone number with the typed
                    // code before moving on.
                    HttpService.validateBindPhoneCode(this, new ShowData<ValidateBindPhoneCodeBean>() {
                        @Override
                        public void showData(ValidateBindPhoneCodeBean validateBindPhoneCodeBean) {
                            if (validateBindPhoneCodeBean.isSuccess()) {
                                Intent intent = new Intent(ChangePhoneFirstActivity.this, ChangePhoneSecondActivity.class);
                                // Step two sends this code along with both of its requests.
                                intent.putExtra("code", code);
                                // Request code 0 is never checked in onActivityResult; only the
                                // result code decides.
                                startActivityForResult(intent, 0);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            } else {
                                ToastTools.show(ChangePhoneFirstActivity.this, validateBindPhoneCodeBean.getMsg());
                            }
                        }
                    }, new ValidateBindPhoneCodePostBean(UserData.getInstance().getPhone(this), codeEditText.getText().toString()));
                } else {
                    ToastTools.show(ChangePhoneFirstActivity.this, getResources().getString(R.string.error_for_code));
                }
                break;
            case R.id.activity_change_phone_first_get_code:
                // A running countdown means a code was requested within the last 61 seconds, so
                // the tap is dropped silently.
                if (timer != null) {
                    break;
                }
                HttpService.getBindPhoneCode(this, new ShowData<GetBindPhoneCodeBean>() {
                    @Override
                    public void showData(GetBindPhoneCodeBean getBindPhoneCodeBean) {
                        if (getBindPhoneCodeBean.isSuccess()) {
                            // The first entry of the reply's data list becomes the code that the
                            // typed entry must equal.
                            code = getBindPhoneCodeBean.getData().get(0);
                            startCountDown();
                        } else {
                            ToastTools.show(ChangePhoneFirstActivity.this, getBindPhoneCodeBean.getMsg());
                        }
                    }
                }, new GetBindPhoneCodePostBean(UserData.getInstance().getPhone(this)));
                break;
        }
    }

    private void startCountDown() {
        // Keeps at most one timer alive at a time.
        if (timer == null) {
            tips.setVisibility(View.VISIBLE);
            // 61000 ms with 1000 ms ticks; the seconds shown are millisUntilFinished / 1000
            // truncated, e.g. 60998 ms shows 60.
            timer = new CountDownTimer(61000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The reget_code text is followed by the remaining seconds and a closing
                    // parenthesis.
                    getCodeButton.setText(getResources().getString(R.string.reget_code) + millisUntilFinished / 1000 + ")");
                }

                @Override
                public void onFinish() {
                    getCodeButton.setText(getResources().getString(R.string.get_code));
                    tips.setVisibility(View.INVISIBLE);
                    // Clearing the field lets the next get-code tap through again.
                    timer = null;
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the final step's 10001 triggers this; data carries the new number, forwarded
        // unchanged to this screen's caller.
        if (resultCode == 10001) {
            Intent intent = new Intent();
            intent.putExtra("intent_change_phone_key", data.getStringExtra("intent_change_phone_key"));
            setResult(10001, intent);
            finish();
        }
    }
}
