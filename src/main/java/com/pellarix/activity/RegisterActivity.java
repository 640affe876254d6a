/*
 * Drives one screen for both registering and resetting a password, chosen by the isRegister intent
 * extra. init looks up the fields and buttons and hands them all to a single
 * RegisterActivityListener. That listener receives phone text changes and, through setListener,
 * clicks on the register, security-code and agreement views, so the validation and requests live
 * there. init must run first, since setListener attaches the listener that init creates.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.listener.RegisterActivityListener;

/**
 *注册页面
 * 
 */
public class RegisterActivity extends BaseActivity {
	private EditText phoneEditText, securityEditText, passwordEditText,
			passwordAgainEditText;
	private Button securityButton, registerButton;
	private TextView noticeTextView, agreementTextView;
	private RegisterActivityListener registerActivityListener;
	/**
	 * 0表示注册1表示找回密码
	 */
	private int isRegister;
	private LinearLayout agreeLinearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		init();
		setListener();
	}

	private void init() {
		phoneEditText = (EditText) findViewById(R.id.activity_register_phoneNum_editText);
		securityEditText = (EditText) findViewById(R.id.activity_security_code_editText);
		passwordEditText = (EditText) findViewById(R.id.activity_register_password_editText);
		passwordAgainEditText = (EditText) findViewById(R.id.activity_register_password_again_editText);
		securityButton = (Button) findViewById(R.id.activity_register_security_button);
		registerButton = (Button) findViewById(R.id.activity_register_register_button);
		noticeTextView = (TextView) findViewById(R.id.activity_register_notice_textView);
		agreementTextView = (TextView) findViewById(R.id.activity_register_agreement_textView);
		agreeLinearLayout = (LinearLayout) findViewById(R.id.activity_register_agreement_linear);

		// A missing extra gives 0, and any value other than 1 takes the registration branch below.
		isRegister = getIntent().getIntExtra("isRegister", 0);
		registerActivityListener = new RegisterActivityListener(
				phoneEditText, securityEditText, passwordEditText,
				passwordAgainEditText, securityButton, noticeTextView, this,
				isRegister, registerButton);
		phoneEditText.addTextChangedListener(registerActivityListener);
		// Reset mode relabels the title, hints and button. INVISIBLE hides the agreement row but
		// keeps its space, so the layout does not shift.
		if (isRegister == 1) {
			setTitle(getString(R.string.find_pass_word));
			agreeLinearLayout.setVisibility(View.INVISIBLE);
			securityEditText
					.setHint(getString(R.string.input_message_security_code));
			registerButton
					.setText(getString(R.string.reset));
			passwordEditText.setHint(getString(R.string.new_password_rule));
			passwordAgainEditText.setHint(getString(R.string.input_new_password_again));
		} else {
			setTitle(getString(R.string.register));
		}
	}

	private void setListener() {
		registerButton.setOnClickListener(registerActivityListener);
		securityButton.setOnClickListener(registerActivityListener);
		agreementTextView.setOnClickListener(registerActivityListener);
	}

}
