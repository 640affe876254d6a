/*
 * Handles the success-payment notice without holding any state, using the clicked view's context.
 * "Look" opens MyOrderActivity with my_order_form_key 3. "Back" goes to MainActivity with 1, so
 * the two buttons go to the opposite targets from the failed notice.
 */
package com.pellarix.listener;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.activity.MyOrderActivity;

public class PayNotifySuccessListener implements OnClickListener{

	@Override
	public void onClick(View v) {

		Intent intent;
		switch (v.getId()) {
		case R.id.activity_pay_notify_look:
			intent = new Intent(v.getContext(), MyOrderActivity.class);
			intent.putExtra("my_order_form_key", 3);
			v.getContext().startActivity(intent);
			break;
		case R.id.activity_pay_notify_back:
			MainActivity.startActivity(v.getContext(),1);
			break;
		}
	}

}
