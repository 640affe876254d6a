/*
 * Shows a login form and restores the phone and password from the "login" preferences when the
 * remember flag was saved as checked. The form views and a Handler are handed to
 * LoginActivityListener, which handles the login button and the register and forgot-password
 * links. When message 0 reaches the Handler, the user's profile is fetched with the stored token.
 * The first record is copied into UserData, with defaults for missing fields, and the screen then
 * either runs a carried interceptor toward the "TARGET" extra or just finishes. Both back paths
 * open MainActivity rather than only closing.
 */
package com.pellarix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.GetUserInfoBean;
import com.pellarix.http.bean.GetUserInfoDataBean;
import com.pellarix.http.postbean.GetUserInfoPostBean;
import com.pellarix.listener.LoginActivityListener;
import com.pellarix.utils.LoginCarrier;

public class LoginActivity extends BaseActivity {
    private CheckBox rememberCheckBox;
    private ImageView faceLogoImageView;
    private TextView errorTextView;
    private TextView toRegisterTextView;
    private TextView forgetPasswordTextView;
    private Button loginButton;
    private LoginActivityListener loginActivityListener;

    private EditText phoneNumberEditText;
    private EditText passwordEditText;
    private LoginCarrier invoker;
    private SharedPreferences rememberShare;
    /**
     * Created without a Looper, so it binds to the thread that builds the activity and
     * handleMessage runs on that thread. Only what == 0 does anything; other message codes fall
     * through the switch and are ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    HttpService.getUserInfo(LoginActivity.this, new ShowData<GetUserInfoBean>() {
                        @Override
                        public void showData(GetUserInfoBean getUserInfoBean) {
                            // On failure the server's message is toasted and the login screen
                            // stays open.
                            if (getUserInfoBean.isSuccess()) {
                                // A successful reply with a null or empty data list stores
                                // nothing, shows nothing and does not finish.
                                if (null != getUserInfoBean.getData() && getUserInfoBean.getData().size() != 0) {
                                    // Only the first record is used, even if the server returns
                                    // several.
                                    GetUserInfoDataBean bean = getUserInfoBean.getData().get(0);

                                    UserData.getInstance().setPhone(LoginActivity.this, bean.getPhone());
                                    UserData.getInstance().setName(LoginActivity.this, bean.getName() == null ? "" : bean.getName());
                                    // Missing fields get fixed defaults: age "1", sex 0, points
                                    // "0", balance "0.00", and an empty name and level. Sex
                                    // arrives as a string and is converted with Integer.valueOf,
                                    // so "1" becomes 1.
                                    UserData.getInstance().setAge(LoginActivity.this, bean.getAge() == null ? "1" : bean.getAge());
                                    UserData.getInstance().setSex(LoginActivity.this, bean.getSex() == null ? 0 : Integer.valueOf(bean.getSex()));
                                    UserData.getInstance().setHeadurl(LoginActivity.this, bean.getHeadurl());
                                    UserData.getInstance().setIntegralnum(LoginActivity.this, bean.getIntegralnum() == null ? "0" : bean.getIntegralnum());
                                    UserData.getInstance().setLevelname(LoginActivity.this, bean.getLevelname() == null ? "" : bean.getLevelname());
                                    UserData.getInstance().setCompany(LoginActivity.this, bean.getCompany());
                                    UserData.getInstance().setBalance(LoginActivity.this, bean.getBalance() == null ? "0.00" : bean.getBalance());
                                    UserData.getInstance().setTotal(LoginActivity.this, bean.getTotal());
                                    // City id and name are not taken from the profile but from the
                                    // "login" preferences, defaulting to "6" and a fixed city name
                                    // when never saved.
                                    UserData.getInstance().setCityid(LoginActivity.this, rememberShare.getString("cityid", "6"));
                                    UserData.getInstance().setCityName(LoginActivity.this, rememberShare.getString("cityname", "北京市"));

                                    // The invoker arrives as a Parcelable extra. When present, it
                                    // receives the "TARGET" string so it can continue where login
                                    // interrupted, and the screen finishes either way.
                                    invoker = getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
                                    if (invoker != null) {
                                        invoker.invoke(LoginActivity.this, getIntent().getStringExtra("TARGET"));
                                        finish();
                                    } else{
                                        finish();
                                    }
                                }

                            } else{
                                ToastTools.show(LoginActivity.this, getUserInfoBean.getMsg());
                            }
                        }
                    }, new GetUserInfoPostBean(UserData.getToken(LoginActivity.this)));

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        setTitle(getString(R.string.login));
        init();
        // rememberShare is assigned in init above, so this read depends on init running first.
        String phone = rememberShare.getString("phone","");
        String password = rememberShare.getString("password","");
        Boolean isChecked = rememberShare.getBoolean("isChecked",false);
        rememberCheckBox.setChecked(isChecked);
        // When checked, both fields are filled and the cursor is moved to the end of each. For
        // example, an 11-digit phone number puts the selection at position 11.
        if(isChecked) {
            phoneNumberEditText.setText(phone);
            passwordEditText.setText(password);
            Editable etext = phoneNumberEditText.getText();
            int position = etext.length();
            Selection.setSelection(etext, position);
            Editable etext2 = passwordEditText.getText();
            int position2 = etext2.length();
            Selection.setSelection(etext2, position2);
        }
        setListener();

    }

    private void init () {
        rememberShare = getSharedPreferences("login", Context.MODE_PRIVATE);
        phoneNumberEditText = (EditText) findViewById(R.id.activity_login_input_phoneNum_EditText);
        passwordEditText = (EditText) findViewById(R.id.activity_login_input_password_EditText);
        rememberCheckBox = (CheckBox) findViewById(R.id.activity_login_remember_password_checkBox);
        faceLogoImageView = (ImageView) findViewById(R.id.activity_logo_imageView);
        errorTextView = (TextView) findViewById(R.id.activity_login_error_message_textView);
        toRegisterTextView = (TextView) findViewById(R.id.activity_login_go_to_register_textView);
        forgetPasswordTextView = (TextView) findViewById(R.id.activity_login_forget_password_textView);
        loginButton = (Button) findViewById(R.id.activity_login_login_button);
        // The listener gets the same mHandler, which is how a login it performs can trigger the
        // profile fetch in handleMessage.
        loginActivityListener = new LoginActivityListener(this, phoneNumberEditText, passwordEditText, errorTextView, rememberCheckBox,mHandler);
    }

    /**
     * All three clickable views share one listener instance, which must tell them apart by view.
     */
    private void setListener () {
        loginButton.setOnClickListener(loginActivityListener);
        toRegisterTextView.setOnClickListener(loginActivityListener);
        forgetPasswordTextView.setOnClickListener(loginActivityListener);
    }

    @Override
    public void onBack(View v) {
        // The title-bar back sends 0 to MainActivity while the hardware back key sends 1, and both
        // use the same slide animation.
        MainActivity.startActivity(LoginActivity.this, 0);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            MainActivity.startActivity(LoginActivity.this, 1);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            // Returning true consumes the key, so the default back handling does not run after
            // MainActivity is started.
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

}
