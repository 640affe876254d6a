/*
 * Lets the user set a new payment password after requesting a verification code for their stored
 * phone number. initView prefills the phone field from UserData. It registers this activity as
 * click listener for both buttons and as text watcher for all three fields. The code button
 * validates the phone and calls getAuthCode, which on success starts a 60 second countdown that
 * locks the button. The commit button runs a chain of checks and then calls resetPsw, which
 * finishes the activity on success. mTimer is shared between getAuthCode and onDestroy, which
 * cancels it.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.GetForgetPwdCodeBean;
import com.pellarix.http.bean.ResetPrimitivePayPswDataBean;
import com.pellarix.http.postbean.GetForgetPwdCodePostBean;
import com.pellarix.http.postbean.ResetPrimitivePayPswPostBean;

/**
 * 重设原支付密码
 */
public class ForgetPrimitivePayPsd extends BaseActivity implements View.OnClickListener, TextWatcher {
    private TextView mPhoneNumEt;
    private EditText mCodeEt;
    private EditText mNewPsdEt;
    private Button mCodeButton;
    private Button mCommitButton;
    private TextView mErrorTv;
    /**
     * Created only after a successful code request, so it stays null until then.
     */
    private CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.activity_forget_primitive_psd);
        setTitle(R.string.modification_pay_psd);
        initView ();
    }

    public void initView() {
        mPhoneNumEt = (TextView) findViewById (R.id.phone_number_et);
        mCodeEt = (EditText) findViewById (R.id.code_et);
        mNewPsdEt = (EditText) findViewById (R.id.new_psd_et);
        mCodeButton = (Button) findViewById (R.id.get_code_bt);
        mCommitButton = (Button) findViewById (R.id.commit_bt);
        mErrorTv = (TextView) findViewById (R.id.error_tv);

        mCodeButton.setOnClickListener (this);
        mCommitButton.setOnClickListener (this);
        mPhoneNumEt.addTextChangedListener (this);
        mCodeEt.addTextChangedListener (this);
        mNewPsdEt.addTextChangedListener (this);

        // The watcher is already registered, so this setText also fires onTextChanged, which
        // clears the error line.
        mPhoneNumEt.setText ("" + UserData.getInstance ().getPhone (this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId ()) {
            case R.id.get_code_bt:   //点击获取验证码按钮
                String phoneNum = mPhoneNumEt.getText ().toString ();
                if (!TextUtils.isEmpty (phoneNum)) {
                    if (isPhoneNumber (phoneNum)) {
                        getAuthCode ();
                    } else {
                        mErrorTv.setText ("错误提示：手机号格式不正确");
                    }
                } else {
                    mErrorTv.setText ("错误提示：请输入手机号码");
                }
                break;
            // Checks run in a fixed order and stop at the first failure, showing one message in
            // mErrorTv: phone empty, phone format, code empty, code length other than exactly 6,
            // password empty, password format. For example, a valid phone with a 5-digit code
            // reports the code format error and never looks at the password.
            case R.id.commit_bt:  //点击提交按钮
                String phoneNum2 = mPhoneNumEt.getText ().toString ();
                if (!TextUtils.isEmpty (phoneNum2)) {
                    if (isPhoneNumber (phoneNum2)) {
                        String code = mCodeEt.getText ().toString ();
                        if (!TextUtils.isEmpty (code)) {
                            if (code.length () == 6) {
                                String psd = mNewPsdEt.getText ().toString ();
                                if (!TextUtils.isEmpty (psd)) {
                                    if (isPassword (psd)) {
                                        resetPsw ();
                                    } else {
                                        mErrorTv.setText ("错误提示：密码格式不正确");
                                    }
                                } else {
                                    mErrorTv.setText ("错误提示：请输入密码");
                                }
                            } else {
                                mErrorTv.setText ("错误提示：验证码格式不正确");
                            }
                        } else {
                            mErrorTv.setText ("错误提示：请输入验证码");
                        }
                    } else {
                        mErrorTv.setText ("错误提示：手机号格式不正确");
                    }
                } else {
                    mErrorTv.setText ("错误提示：请输入手机号码");
                }
                break;
        }
    }

    public void resetPsw() {
        // Phone and code are trimmed before sending, but the password is sent exactly as typed, so
        // any surrounding spaces stay part of it.
        HttpService.setResetPrimitivePayPsw (this, new ShowData<ResetPrimitivePayPswDataBean> () {
            @Override
            public void showData(ResetPrimitivePayPswDataBean resetBean) {
                if (resetBean.isSuccess ()) {
                    Toast.makeText (ForgetPrimitivePayPsd.this, "修改成功", Toast.LENGTH_LONG).show ();
                    finish ();
                } else {
                    Toast.makeText (ForgetPrimitivePayPsd.this, resetBean.getMsg (), Toast.LENGTH_LONG).show ();
                }
            }
        }, new ResetPrimitivePayPswPostBean (mPhoneNumEt.getText ().toString ().trim (), mCodeEt.getText ().toString ().trim (), mNewPsdEt.getText ().toString ()));
    }

    public void getAuthCode() {
        HttpService.getForgetpwdCode (this, new ShowData<GetForgetPwdCodeBean> () {
            @Override
            public void showData(GetForgetPwdCodeBean getForgetPwdCodeBean) {
                if (getForgetPwdCodeBean.isSuccess ()) {
                    // Counts down 60000 ms in 1000 ms ticks. The label shows the remaining
                    // milliseconds divided by 1000 with integer division, so 45500 ms left reads
                    // as 45.
                    mTimer = new CountDownTimer (60000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // The button is made unclickable on each tick rather than before
                            // start. Only onFinish makes it clickable again and restores the
                            // original label and orange background.
                            mCodeButton.setClickable (false);
                            mCodeButton.setText ("重新获取 (" + millisUntilFinished / 1000 + ")");
                            mCodeButton.setBackgroundResource (R.drawable.activity_register_security_background);
                        }

                        public void onFinish() {
                            mCodeButton.setClickable (true);
                            mCodeButton.setText ("获取验证码");
                            mCodeButton.setBackgroundResource (R.drawable.button_background_orange);
                        }
                    };
                    mTimer.start ();
                } else {
                    Toast.makeText (ForgetPrimitivePayPsd.this, getForgetPwdCodeBean.getMsg (), Toast.LENGTH_SHORT).show ();

                }

            }
        }, new GetForgetPwdCodePostBean (mPhoneNumEt.getText ().toString ()));
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so its callbacks stop touching the views of a destroyed
        // activity.
        if (mTimer != null) {
            mTimer.cancel ();
        }
        super.onDestroy ();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit in the phone, code or password field clears the previous validation or server
        // message.
        mErrorTv.setText ("");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
