/*
 * Drives the shared register and password-reset screen: one object handles clicks on the code
 * button, the confirm button and the agreement text, watches text to enable the code button, and
 * as a Runnable closes the screen. The isRegister value picks the server call on both the code and
 * confirm paths. On confirm, the input checks run before any request. A success response disables
 * the confirm button and schedules run() two seconds later to finish the activity.
 */
package com.pellarix.listener;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.activity.AllTextActivity;
import com.pellarix.activity.RegisterActivity;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.GetForgetPwdCodeBean;
import com.pellarix.http.bean.UpdatePwdBean;
import com.pellarix.http.bean.UserRegisterBean;
import com.pellarix.http.postbean.GetForgetPwdCodePostBean;
import com.pellarix.http.postbean.UpdatePwdPostBean;
import com.pellarix.http.postbean.UserRegisterPostBean;
import com.pellarix.thread.MyCount;
import com.pellarix.utils.GetCode;
import com.pellarix.view.MyToast;

/** 注册界面监听器 **/
public class RegisterActivityListener implements View.OnClickListener, Runnable, TextWatcher {

    /**
     * Views belonging to the activity's form. They are read on every click, so each check and
     * request uses the text as it is at that moment.
     */
    private EditText phoneNumberEditText, securityEditText, passwordEditText, passwordAgainEditText;
    private TextView noticeTextView;
    private Button confirmButton, securityButton;
    /**
     * 0 selects registration; any other value selects password reset, both when requesting a code
     * and when confirming.
     */
    private int isRegister;

    private RegisterActivity registerActivity;
    /**
     * Created only inside a success callback, then used to post this object with a delay.
     */
    private Handler handler;
    private Intent intent;
    private MyToast myToast;

    /**
     * Only stores references and registers nothing itself. The caller must attach this object as
     * click listener and text watcher to the views it should serve.
     */
    public RegisterActivityListener(EditText phoneNumberEditText, EditText securityEditText,
                                    EditText passwordEditText, EditText passwordAgainEditText,
                                    Button securityButton, TextView noticeTextView,
                                    RegisterActivity registerActivity, int isRegister,
                                    Button confirmButton) {
        this.phoneNumberEditText = phoneNumberEditText;
        this.securityEditText = securityEditText;
        this.passwordEditText = passwordEditText;
        this.passwordAgainEditText = passwordAgainEditText;
        this.securityButton = securityButton;
        this.noticeTextView = noticeTextView;
        this.registerActivity = registerActivity;
        this.isRegister = isRegister;
        this.confirmButton = confirmButton;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below fall through and do nothing.
        switch (v.getId()) {
            case R.id.activity_register_security_button://获取验证码
                // Only the length is checked here, not the format. Text of 10 or fewer characters
                // makes the click do nothing, with no message.
                if (phoneNumberEditText.getText().toString().length() >= 11) {
                    // Registration hands the number and the button to GetCode. Reset calls the
                    // server directly below.
                    if (isRegister == 0) {
                        GetCode.getCode(registerActivity, phoneNumberEditText.getText().toString(), securityButton);
                    } else {
                        // Hides any earlier validation message before the reset code is requested.
                        noticeTextView.setVisibility(View.INVISIBLE);
                        HttpService.getForgetpwdCode(registerActivity, new ShowData<GetForgetPwdCodeBean>() {
                            @Override
                            public void showData(GetForgetPwdCodeBean getForgetPwdCodeBean) {
                                // The countdown on the code button starts only when the server
                                // reports success. A failure leaves the button as it was and shows
                                // the server's message.
                                if (getForgetPwdCodeBean.isSuccess()) {
                                    MyCount myCount = new MyCount(60000, 1000, securityButton);
                                    myCount.start();
                                } else {
                                    Toast.makeText(registerActivity, getForgetPwdCodeBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new GetForgetPwdCodePostBean(phoneNumberEditText.getText().toString()));
                    }
                }
                break;
            case R.id.activity_register_register_button://注册按钮
                // Checks run in a fixed order, and only the first failing one sets and shows the
                // notice. For example, a valid phone with a 5-character code reports the code,
                // even if the password is empty.
                if (!BaseActivity.isPhoneNumber(phoneNumberEditText.getText().toString())) {
                    if (phoneNumberEditText.getText().toString().length() == 0) {
                        noticeTextView.setText("错误提示: 请输入手机号码");
                    } else {
                        noticeTextView.setText("错误提示: 请输入正确的手机号码");
                    }
                    noticeTextView.setVisibility(View.VISIBLE);
                } else if (securityEditText.getText().toString().length() < 6) {
                    noticeTextView.setVisibility(View.VISIBLE);
                    noticeTextView.setText("请输入正确的验证码");
                } else if (passwordEditText.getText().toString().length() < 6) {
                    // An empty password and one of 1 to 5 characters get different messages. The
                    // second uses the error_notice string resource.
                    if (passwordEditText.getText().toString().length() == 0) {
                        noticeTextView.setText("请输入密码");
                    } else {
                        noticeTextView.setText(registerActivity.getString(R.string.error_notice));
                    }
                    noticeTextView.setVisibility(View.VISIBLE);
                } else if (passwordAgainEditText.getText().toString().equals("")) {
                    noticeTextView.setVisibility(View.VISIBLE);
                    noticeTextView.setText("请再次输入密码");
                } else if (!passwordEditText.getText().toString().equals(passwordAgainEditText.getText().toString())) {
                    noticeTextView.setVisibility(View.VISIBLE);
                    noticeTextView.setText("您两次输入的密码不一致");
                } else {
                    // Reached only when every check passed. Registration sends phone, password,
                    // code; reset sends phone, code, password, repeated password.
                    if (isRegister == 0) {
                        HttpService.userRegister(registerActivity, new ShowData<UserRegisterBean>() {
                            @Override
                            public void showData(UserRegisterBean userRegisterBean) {
                                if (userRegisterBean.isSuccess()) {
                                    new MyToast(registerActivity, "注册成功", R.drawable.happy, Gravity.CENTER);
                                    // Disabling confirm stops a second submit during the 2000 ms
                                    // before run() finishes the activity.
                                    confirmButton.setClickable(false);
                                    handler = new Handler();
                                    handler.postDelayed(RegisterActivityListener.this, 2000);
                                } else {
                                    Toast.makeText(registerActivity, userRegisterBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new UserRegisterPostBean(phoneNumberEditText.getText().toString(),
                                passwordEditText.getText().toString(),
                                securityEditText.getText().toString()));
                    } else {
                        HttpService.updatePWD(registerActivity, new ShowData<UpdatePwdBean>() {
                            @Override
                            public void showData(UpdatePwdBean updatePwdBean) {
                                if (updatePwdBean.isSuccess()) {
                                    new MyToast(registerActivity, "重置成功", R.drawable.happy, Gravity.CENTER);
                                    // Same as the registration success path: block resubmits, then
                                    // close after 2000 ms.
                                    confirmButton.setClickable(false);
                                    handler = new Handler();
                                    handler.postDelayed(RegisterActivityListener.this, 2000);
                                } else {
                                    Toast.makeText(registerActivity, updatePwdBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new UpdatePwdPostBean(phoneNumberEditText.getText().toString(),
                                securityEditText.getText().toString(),
                                passwordEditText.getText().toString(),
                                passwordAgainEditText.getText().toString()));
                    }
                }
                break;
            case R.id.activity_register_agreement_textView:
                // Opens AllTextActivity with extra value 1 under the key it reads.
                intent = new Intent(registerActivity, AllTextActivity.class);
                intent.putExtra("for AllTextActivity Key", 1);
                registerActivity.startActivity(intent);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Needed because View.setBackground is only available from API 16.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Only a change to exactly 11 characters that also passes isPhoneNumber turns the button
        // orange and clickable. Any other length greys it and disables it. 11 characters that fail
        // the check leave it as it was, which is disabled after typing up from 10.
        if (s.length() == 11) {
            if (BaseActivity.isPhoneNumber(phoneNumberEditText.getText().toString())) {
                securityButton.setBackground(registerActivity.getResources().getDrawable(R.drawable.button_background_orange));
                securityButton.setClickable(true);
            }
        } else {
            securityButton.setBackground(registerActivity.getResources().getDrawable(R.drawable.activity_register_security_background));
            securityButton.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /** Runnable实现方式:操作成功后延迟关闭注册界面 **/
    @Override
    public void run() {
        // Runs from the handler two seconds after a successful register or reset.
        registerActivity.finish();
    }
}
