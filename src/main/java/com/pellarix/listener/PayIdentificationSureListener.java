/*
 * Checks the entered payment password before going on. A length outside 6 to 12 characters gives a
 * length message, and a length inside that range that fails BaseActivity.isPassword gives a format
 * message. Only a password that passes both checks shows the success toast and opens
 * PayNotifyActivity; this listener sends no request itself.
 */
package com.pellarix.listener;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.pellarix.BaseActivity;
import com.pellarix.activity.PayIdentificationActivity;
import com.pellarix.activity.PayNotifyActivity;

public class PayIdentificationSureListener implements OnClickListener{

	private TextView password;
	private PayIdentificationActivity activity;

	public PayIdentificationSureListener(TextView password, PayIdentificationActivity activity) {
		this.password = password;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// The bounds are inclusive. For example, 5 or 13 characters are rejected, while 6 and 12
		// reach the format check.
		if (!(password.getText().length() < 6) && !(password.getText().length() > 12)) {
			if (BaseActivity.isPassword(password.getText().toString())) {

				Toast.makeText(v.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity, PayNotifyActivity.class);
				activity.startActivity(intent);
			} else {
				Toast.makeText(v.getContext(), "密码格式错误", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(v.getContext(), "密码长度不能小于6位，不能大于12位", Toast.LENGTH_SHORT).show();
		}
	}
}
