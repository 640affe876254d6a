/*
 * Lets the user set a new payment password by entering it twice and sending it to the server. The
 * confirm button checks the entries in a fixed order: an empty field is reported before a
 * mismatch, and a mismatch before a short length. Only after these checks does it call
 * HttpService.updatePayPassword, which also carries the login password saved in the login
 * preferences.
 */
package com.pellarix.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.UpdatePaypasswordBean;
import com.pellarix.http.postbean.UpdatePaypasswordPostBean;
import com.pellarix.view.MyToast;

/**
 * 
 * 支付密码修改页面
 * 
 */
public class SetModificationActivity extends BaseActivity {
	private EditText editText;
	private EditText againEditText;
	private Button sureButton;
	private SharedPreferences rememberShare;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_modification_psd);
		setTitle("设置支付密码");
		init();
		setListener();
	}

	private void init() {
		editText = (EditText) findViewById(R.id.activity_set_modification_psd);
		againEditText = (EditText) findViewById(R.id.activity_set_modification_psd_new);
		sureButton = (Button) findViewById(R.id.activity_set_modification_psd_sure);
		// Read only when the request is built; a missing password entry is sent as an empty
		// string.
		rememberShare = getSharedPreferences("login", MODE_PRIVATE);
	}

	private void setListener() {
		sureButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (editText.getText().toString().isEmpty()) {
					new MyToast(SetModificationActivity.this, "请输入新密码", R.drawable.sad, Gravity.CENTER);
				} else if (againEditText.getText().toString().isEmpty()) {
					new MyToast(SetModificationActivity.this, "请再次输入新密码", R.drawable.sad, Gravity.CENTER);
				} else if (!editText.getText().toString().equals(againEditText.getText().toString())) {
					new MyToast(SetModificationActivity.this, "两次输入密码不相符", R.drawable.sad, Gravity.CENTER);
				} else if (editText.getText().toString().length() >= 6 && againEditText.getText().toString().length() >= 6) {
					// The request carries the token, the saved login password, the new password
					// and the fixed value 3. The screen closes only on success; on failure it
					// keeps the entries and asks the user to log in again.
					HttpService.updatePayPassword(SetModificationActivity.this, new ShowData<UpdatePaypasswordBean>() {

						@Override
						public void showData(UpdatePaypasswordBean data) {
							if (data.isSuccess()) {
								new MyToast(SetModificationActivity.this, "设置成功",
										R.drawable.happy, Gravity.CENTER);
								finish();
							} else {
								Toast.makeText(SetModificationActivity.this,"请再次登陆以设置支付密码", Toast.LENGTH_SHORT).show();
							}
						}

					}, new UpdatePaypasswordPostBean(UserData
							.getToken(SetModificationActivity.this),
							rememberShare.getString("password", ""), editText
									.getText().toString(), 3));
				} else {
					new MyToast(SetModificationActivity.this, "密码长度不符",
							R.drawable.sad, Gravity.CENTER);
				}
			}
		});
	}
}
