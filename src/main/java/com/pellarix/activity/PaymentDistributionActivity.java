/*
 * Lets the user pick a delivery mode and a payment method for an order whose amounts arrive as
 * intent extras, then hands the choice back to the caller. onCreate reads price, fre and cou. init
 * then wires two radio groups and a balance checkbox, which write into the shared fields send, pay
 * and isBal, and setListener installs the confirm check. The confirm button compares the stored
 * account balance with price, and only when it passes does it return pay, send and isBal under
 * result code 90009. init must run before setListener because the confirm listener uses the button
 * that init looks up.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.listener.PersonPhoneListener;
import com.pellarix.utils.UiUtils;
import com.pellarix.view.IOSDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * 支付与配送页面
 * 
 */
public class PaymentDistributionActivity extends BaseActivity implements
		View.OnClickListener {
	private Button button;
	private double price, fre, cou;
	private RadioButton rb_SalerDelivery, rb_BuyerDelivery, rb_SalerSave;
	/**
	 * pay starts at 6, the value that stays when no payment button is chosen or the balance covers
	 * the order. send starts at 1 to match rb_SalerDelivery, which init checks before the delivery
	 * listener exists.
	 */
	private int pay = 6, send = 1;
	private RadioGroup radioGroup1;
	private RadioButton zhifu, weixin, pos, dianhui;
	private RadioGroup radioGroup;
	private CheckBox checkbox;
	private int hour;
	private boolean isAfter;
	private boolean isBal = true;
	private RelativeLayout servicePhone;
	private TextView tvBalance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_distribution);
		price = getIntent().getDoubleExtra("price", 0.00);
		fre = getIntent().getDoubleExtra("fre", 0.00);
		cou = getIntent().getDoubleExtra("cou", 0.00);
		setTitle(getString(R.string.payment_distribution));
		init();
		setListener();
	}

	private void init() {
		button = (Button) findViewById(R.id.activity_payment_distribution_way_make_sure);
		rb_SalerDelivery = (RadioButton) findViewById(R.id.radiobutton1);
		rb_SalerDelivery.setChecked(true);// 默认为商家配送
		rb_BuyerDelivery = (RadioButton) findViewById(R.id.radiobutton2);
		rb_BuyerDelivery.setVisibility(View.GONE);// 默认不显示买家自提
		rb_SalerSave = (RadioButton) findViewById(R.id.radiobutton3);
		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		// Maps each delivery button to send 1, 2 or 3. This listener is attached before the
		// intent-flag checks at the end of init, so their setChecked calls also update send; for
		// example, isGroup checks rb_SalerSave and send becomes 3.
		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radiobutton1:
					send = 1;
					break;
				case R.id.radiobutton2:
					send = 2;
					break;
				case R.id.radiobutton3:
					send = 3;
					break;
				}
			}
		});
		servicePhone = (RelativeLayout) findViewById(R.id.service_phone);
		servicePhone.setOnClickListener(this);
		Date nowDate = new Date(System.currentTimeMillis());
		// 获取当前时间
		Calendar c = Calendar.getInstance();
		c.setTime(nowDate);
		// 获取时
		hour = c.get(Calendar.HOUR_OF_DAY);
		tvBalance = (TextView) findViewById(R.id.textView1);
		tvBalance.setText("账户余额："
				+ "￥"
				+ (UserData.getInstance().getBalance(this) == null ? "0.00"
						: UserData.getInstance().getBalance(this)));
		zhifu = (RadioButton) findViewById(R.id.zhifu);
		pos = (RadioButton) findViewById(R.id.pos);
		dianhui = (RadioButton) findViewById(R.id.dianhui);
		weixin = (RadioButton) findViewById(R.id.weixin);
		zhifu.setVisibility(View.GONE);
		weixin.setVisibility(View.GONE);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		checkbox = (CheckBox) findViewById(R.id.checkbox1);
		// When the balance already covers price, every other payment button is unchecked and
		// disabled, so pay stays 6. This runs before radioGroup gets its listener, so clearCheck
		// here does not touch pay.
		if (price <= getBalanceValue()) {
			radioGroup.clearCheck();
			zhifu.setEnabled(false);
			pos.setEnabled(false);
			dianhui.setEnabled(false);
			weixin.setEnabled(false);
		}
		// Checking the box sets isBal and, if the balance covers price, locks the other buttons
		// and forces pay back to 6. Unchecking only re-enables the buttons and leaves pay as it
		// was.
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					isBal = true;
					if (getBalanceValue() >= price) {
						radioGroup.clearCheck();
						zhifu.setEnabled(false);
						pos.setEnabled(false);
						dianhui.setEnabled(false);
						weixin.setEnabled(false);
						pay = 6;
					}
				} else {
					isBal = false;
					zhifu.setEnabled(true);
					pos.setEnabled(true);
					dianhui.setEnabled(true);
					weixin.setEnabled(true);
				}
			}
		});
		// Each payment button writes its own code into pay (zhifu 2, weixin 3, pos 4, dianhui 5),
		// and dianhui also reveals the service-phone row. A cleared group reports -1, which
		// matches no case and leaves pay unchanged.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.zhifu:
					pay = 2;
					break;
				case R.id.weixin:
					pay = 3;
					break;
				case R.id.dianhui:
					pay = 5;
					servicePhone.setVisibility(View.VISIBLE);
					break;
				case R.id.pos:
					pay = 4;
					break;
				}
			}
		});
		// The flags are applied in this order, so a later flag overrides the button an earlier one
		// checked: with both issmall and isbig, rb_SalerDelivery ends up checked and send is 1.
		if (!getIntent().getBooleanExtra("isoil", false)) {
			rb_BuyerDelivery.setVisibility(View.GONE);// 若非加油订单，不显示买家自提
		}
		// rb_BuyerDelivery is checked while hidden, so send becomes 2 without that option being
		// visible.
		if (getIntent().getBooleanExtra("issmall", false)) {
			rb_BuyerDelivery.setVisibility(View.GONE);// 若小件商品，选中买家自提
			rb_BuyerDelivery.setChecked(true);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(UiUtils.dipToPx(this, 10),
					UiUtils.dipToPx(this, 10), 0, 0);
			rb_BuyerDelivery.setLayoutParams(layoutParams);
		}
		if (getIntent().getBooleanExtra("isbig", false)) {
			rb_BuyerDelivery.setVisibility(View.GONE);// 若大件商品，不显示买家自提
			rb_SalerDelivery.setChecked(true);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(UiUtils.dipToPx(this, 10),
					UiUtils.dipToPx(this, 10), 0, 0);
			rb_BuyerDelivery.setLayoutParams(layoutParams);
		}
		// Group orders hide both delivery buttons plus pos and dianhui, leaving rb_SalerSave
		// checked.
		if (getIntent().getBooleanExtra("isGroup", false)) {
			rb_SalerDelivery.setVisibility(View.GONE);// 若团购，显示上门自取
			rb_BuyerDelivery.setVisibility(View.GONE);
			pos.setVisibility(View.GONE);
			dianhui.setVisibility(View.GONE);
			rb_SalerSave.setChecked(true);
		}
	}

	private void setListener() {
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both balance checks apply only while pay is 6. With send 1 the balance must
				// cover the full price; with other send values it must cover price minus fre.
				// Example: price 100, fre 10, balance 95 fails with send 1 (95 < 100) but passes
				// with send 3 (95 ≥ 90).
				if ((getBalanceValue() < price)
						&& pay == 6 && send == 1) {
					ToastTools.show(PaymentDistributionActivity.this,
							"余额不足，请选择其他支付方式");
				} else if ((getBalanceValue() < (price - fre))
						&& pay == 6
						&& send != -1) {
					ToastTools.show(PaymentDistributionActivity.this,
							"余额不足，请选择其他支付方式");
				} else {
					if (!checkbox.isChecked()
							&& radioGroup.getCheckedRadioButtonId() == -1) {
						ToastTools.show(PaymentDistributionActivity.this,
								"请选择支付方式");
					} else {
						Intent intent = new Intent();
						intent.putExtra("pay", pay);
						intent.putExtra("send", send);
						intent.putExtra("isBal", isBal);
						// The caller reads pay, send and isBal from this intent under result code
						// 90009.
						setResult(90009, intent);
						finish();
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the service-phone row is handled here; the dialog's confirm button passes the
		// configured service number to PersonPhoneListener.
		switch (v.getId()) {
		case R.id.service_phone:// 客服
			IOSDialog iosDialog = new IOSDialog(this);
			iosDialog
					.builder()
					.setTitle("联系客服")
					.setMsg(getResources().getString(R.string.service_phone))
					.setCancelable(true)
					.setPositiveButton(
							"确认",
							new PersonPhoneListener(this, iosDialog,
									getResources().getString(
											R.string.service_phone)))
					.setNegativeButton("取消", null).show();
			break;
		}
	}

	/**
	 * Treats a missing stored balance as 0.00, so the price comparisons in init and on confirm
	 * never see null.
	 */
	private double getBalanceValue() {
		return UserData.getInstance().getBalance(this) == null ? 0.00
				: Double.valueOf(UserData.getInstance().getBalance(this));
	}

	private void closePopupWindow() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 1.0f;
		getWindow().setAttributes(params);
	}
}
