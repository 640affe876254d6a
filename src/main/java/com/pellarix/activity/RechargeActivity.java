/*
 * Collects a recharge amount and, once it is a positive number, offers an action sheet whose two
 * entries pass that amount to PayUtil.pay with method code 2 or 3. init must run before
 * initListener because the listener is attached to the button that init looks up.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bm.base.ToastTools;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.utils.PayUtil;
import com.pellarix.view.IOSActionSheetDialog;

/**
 * 充值
 * 
 */
public class RechargeActivity extends BaseActivity {
	private Button next;
	private EditText priceEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		setTitle(getString(R.string.recharge));
		init();
		initListener();
	}

	private void init() {
		priceEditText = (EditText) findViewById(R.id.activity_recharge_price);
		next = (Button) findViewById(R.id.activity_recharge_next);
	}

	private void initListener() {
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty text or any value of zero or less is rejected with a toast. Text that
				// Double.valueOf cannot parse throws NumberFormatException instead of reaching the
				// toast.
				if (priceEditText.getText().toString().isEmpty()
						|| "".equals(priceEditText.getText().toString())
						|| Double.valueOf(priceEditText.getText().toString()) <= 0) {
					ToastTools.show(v.getContext(), "请输入正确金额");
				} else {
					IOSActionSheetDialog iosDialog = new IOSActionSheetDialog(
							RechargeActivity.this);
					iosDialog
							.builder()
							.setCancelable(true)
							.setCanceledOnTouchOutside(false)
							.addSheetItem(
									"支付宝支付",
									IOSActionSheetDialog.SheetItemColor.Black,
									new IOSActionSheetDialog.OnSheetItemClickListener() {
										@Override
										public void onClick(int which) {
											// The amount is read again from the field when an
											// entry is tapped, not captured when the sheet opened.
											PayUtil.pay(RechargeActivity.this,
													Double.valueOf(priceEditText.getText().toString()) ,2);
										}
									})
							.addSheetItem(
									"微信支付",
									IOSActionSheetDialog.SheetItemColor.Black,
									new IOSActionSheetDialog.OnSheetItemClickListener() {
										@Override
										public void onClick(int which) {
											PayUtil.pay(RechargeActivity.this,
													Double.valueOf(priceEditText.getText().toString()) ,3);
										}
									}).show();
				}
			}
		});
	}
}
