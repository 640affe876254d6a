/*
 * Handles the login screen's clicks. The login button checks the phone and password fields in a
 * fixed order and sends a request only when both pass. Two text links open the same registration
 * activity, each with a different extra. On a successful response, the phone, token and remember
 * flag go to the "login" preferences, the token is also stored in UserData, the app alias is set
 * to the phone number, and message 0 is sent on the handler passed in. A failed response only
 * toasts the server message.
 */
package com.pellarix.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.PellaRixApp;
import com.pellarix.activity.LoginActivity;
import com.pellarix.activity.RegisterActivity;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.UserLoginBean;
import com.pellarix.http.bean.UserLoginListBean;
import com.pellarix.http.postbean.UserLoginPostBean;

/**
 * 登录界面的监听器
 */
public class LoginActivityListener implements View.OnClickListener {

	private LoginActivity activity;

	private EditText phoneNumberEditText;

	private EditText passwordEditText;

	private TextView errorTextView;

	private CheckBox rememberCheckBox;

	private Intent intent;

	private Handler mHandler;

	private Handler handler;

	public LoginActivityListener(LoginActivity activity, EditText phoneNumberEditText, EditText passwordEditText, TextView errorTextView, CheckBox rememberCheckBox, Handler mHandler) {

		this.activity = activity;

		this.phoneNumberEditText = phoneNumberEditText;

		this.passwordEditText = passwordEditText;

		this.errorTextView = errorTextView;

		this.rememberCheckBox = rememberCheckBox;

		this.mHandler = mHandler;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// 登录的按钮

			case R.id.activity_login_login_button:

				// 密码和手机号都不能为空

				if (this.phoneNumberEditText.getText().toString().equals("")) {

					// 如果手机号码为空的提示信息

					this.errorTextView.setText("错误提示：请输入手机号码");

					// Phone problems are shown in the error text view, while password problems
					// further down are shown as toasts instead.
					this.errorTextView.setVisibility(View.VISIBLE);

				} else if (!BaseActivity.isPhoneNumber(this.phoneNumberEditText.getText().toString())) {

					// 如果手机号码不合法的提示信息

					this.errorTextView.setText("错误提示：手机号不正确");

					this.errorTextView.setVisibility(View.VISIBLE);

				} else if (BaseActivity.isPhoneNumber(this.phoneNumberEditText.getText().toString()) && this.passwordEditText.getText().toString().length() < 6) {

					// Hides any earlier phone error, because the phone is valid by now.
					this.errorTextView.setVisibility(View.INVISIBLE);

					if(this.passwordEditText.getText().toString().length() == 0) {

						// 密码为空提示信息
						ToastTools.show(activity, "请输入密码");
					} else {
						ToastTools.show(activity, "密码错误");
					}
				} else {

					//网络请求登录
					doLogin();
				}

				break;

			// 跳转到注册

			case R.id.activity_login_go_to_register_textView:

				// 初始化Intent

				this.intent = new Intent(activity, RegisterActivity.class);

				// Both links start RegisterActivity; the extra 0 here and 1 for forgotten password
				// is the only thing that tells the two entries apart.
				this.intent.putExtra("isRegister", 0);

				// 界面跳转

				activity.startActivity(intent);

				break;

			// 忘记密码

			case R.id.activity_login_forget_password_textView:

				// 跳转到忘记密码的界面

				this.intent = new Intent(activity, RegisterActivity.class);

				this.intent.putExtra("isRegister", 1);

				activity.startActivity(intent);

				break;

			default:
				break;

		}
	}

	/**
	 * Sends the typed phone, the typed password and a fixed "1" to the login service; the
	 * anonymous ShowData receives the parsed response.
	 */
	private void doLogin() {
		HttpService.userLogin(activity, new ShowData<UserLoginBean>() {
			@Override
			public void showData(UserLoginBean userLoginBean) {

				if (userLoginBean.isSuccess()) {
					// 如果登陆成功的操作，就是获取一下sp
					SharedPreferences sharedPreferences = activity.getSharedPreferences("login",Context.MODE_PRIVATE);

					SharedPreferences.Editor editor = sharedPreferences.edit();

					// Phone and token are saved in both branches; when remember is unchecked, only
					// the password is removed and the flag is stored as false.
					if (rememberCheckBox.isChecked()) {
						editor.putString("phone", phoneNumberEditText.getText().toString());
						editor.putString("password", passwordEditText.getText().toString());
						// Reads the token from the first list entry, so a successful response must
						// carry at least one UserLoginListBean or get(0) throws.
						editor.putString("token", ((UserLoginListBean) userLoginBean.getList().get(0)).getToken());
						editor.putBoolean("isChecked", true);
						// apply writes the preferences in the background and does not report
						// failure.
						editor.apply();
					} else {
						editor.putString("phone", phoneNumberEditText.getText().toString());
						editor.remove("password");
						editor.putString("token", ((UserLoginListBean) userLoginBean.getList().get(0)).getToken());
						editor.putBoolean("isChecked", false);
						editor.apply();
					}
					UserData.getInstance().setToken(activity, ((UserLoginListBean) userLoginBean.getList().get(0)).getToken());
					((PellaRixApp) activity.getApplication()).setAliasAndTags(phoneNumberEditText.getText().toString(), null);
					// Message 0 signals the activity's handler that login finished; what follows
					// is decided by the code that owns that handler.
					mHandler.sendEmptyMessage(0);

				} else {
					// Shown when isSuccess is false, leaving the stored preferences and token
					// unchanged.
					ToastTools.show(activity, userLoginBean.getMsg());
				}
			}
		}, new UserLoginPostBean(phoneNumberEditText.getText().toString(), passwordEditText.getText().toString(), "1"));

	}

}
