/*
 * Lets the user enter a referrer's phone number, checks it, and sends it with the user's token
 * through HttpService.addReferrerInfo. On success it shows a toast, returns the number to the
 * calling screen under the extra "recommendphone" with RESULT_OK, and closes. On failure it shows
 * the server's message and stays open. initWidget must run before initData, because initData sets
 * up the phone field that initWidget looks up.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.AddReocmmendInfoBean;
import com.pellarix.http.postbean.AddReocmmendInfoPostBean;
import com.pellarix.view.MyToast;

public class WhoRecommendActivity extends BaseActivity implements View.OnClickListener{

	private EditText name;
	private EditText phone;
	private SharedPreferences rememberShare;
	private SharedPreferences.Editor editor;
	private int type;
	private LinearLayout layoutName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_who_recommend);

		initWidget();
		initData();
	}

	private void initWidget() {
		phone = (EditText) findViewById(R.id.tv_phone);
		findViewById(R.id.btn_save).setOnClickListener(this);
		rememberShare = getSharedPreferences("login", MODE_PRIVATE);
		editor = rememberShare.edit();
	}

	private void initData() {
		setTitle(R.string.my_referrer);//推荐人信息

		phone.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	@Override
	public void onClick(View v) {
		// An empty field is reported first. Otherwise isPhoneNumber decides whether the request is
		// sent at all.
		if (phone.getText().toString().equals("")){
			ToastTools.show(this, "错误提示：请输入手机号码");
		}else if (!isPhoneNumber(phone.getText().toString())) {
			ToastTools.show(this, "错误提示：手机号不正确");
		}else{
			ShowData<AddReocmmendInfoBean> showData = new ShowData<AddReocmmendInfoBean>() {
				@Override
				public void showData(AddReocmmendInfoBean addReocmmendInfoBean) {
					if (!addReocmmendInfoBean.isSuccess()){
						ToastTools.show(WhoRecommendActivity.this, addReocmmendInfoBean.getMsg());
					}else{
						new MyToast(WhoRecommendActivity.this, "保存成功", R.drawable.happy, Gravity.CENTER);
                        // The returned number is read from the field when the response arrives,
                        // not when the button was tapped.
                        Intent data = new Intent();
                        data.putExtra("recommendphone", phone.getText().toString());
                        setResult(RESULT_OK, data);
                        finish();
					}
				}
			};
			HttpService.addReferrerInfo(this, showData, new AddReocmmendInfoPostBean(UserData.getToken(this), phone.getText().toString()));
		}
	}
}
