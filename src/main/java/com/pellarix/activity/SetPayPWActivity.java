/*
 * Asks for a six-character payment password twice and returns result code 10003 when both entries
 * match.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bm.base.ToastTools;
import com.pellarix.BaseActivity;
import com.pellarix.R;

public class SetPayPWActivity extends BaseActivity implements View.OnClickListener{
	private EditText pwEditText, pwAgainEditText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_pay_pw);
		setTitle(getResources().getString(R.string.set_pay_pw));
		init();
	}

	private void init() {
		pwEditText = (EditText) findViewById(R.id.activity_set_pay_pw);
		pwAgainEditText = (EditText) findViewById(R.id.activity_set_pay_pw_again);
		Button button=(Button)findViewById(R.id.activity_change_phone_first_next);
		button.setText(getResources().getString(R.string.sure));
		button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String pw = pwEditText.getText().toString();
		String rePw = pwAgainEditText.getText().toString();
		// Any empty, wrong-length or mismatched entry clears both fields so the user starts over;
		// "123456" twice passes, while "12345" does not.
		if(pw.isEmpty()||rePw.isEmpty()||pw.length()!=6||rePw.length()!=6||!pw.equals(rePw)){
			ToastTools.show(SetPayPWActivity.this, "您输入的密码有误，请重新输入");
			pwEditText.setText("");
			pwAgainEditText.setText("");
		}else{
			// No intent is attached, so the caller gets only the code and not the password.
			setResult(10003);
			finish();
		}
		
	}
}
