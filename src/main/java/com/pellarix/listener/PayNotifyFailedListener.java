/*
 * Handles the two buttons on the failed-payment notice. "Look" opens MainActivity through its
 * startActivity helper with 1. "Back" opens MyOrderActivity with my_order_form_key 0, passed in a
 * Bundle.
 */
package com.pellarix.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.activity.MyOrderActivity;
import com.pellarix.activity.PayNotifyActivity;

public class PayNotifyFailedListener implements OnClickListener{

	private PayNotifyActivity activity;

	public PayNotifyFailedListener(PayNotifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_pay_notify_look:
			MainActivity.startActivity(activity,1);
			break;
		case R.id.activity_pay_notify_back:
			Intent intent;
			Bundle b;
			intent = new Intent(activity, MyOrderActivity.class);
			b = new Bundle();
			// The Bundle extras merge into the intent, so the target reads this key the same way
			// as a plain putExtra value.
			b.putInt("my_order_form_key", 0);
			intent.putExtras(b);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}

}
