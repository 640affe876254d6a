/*
 * Closes the activity it was built with, whichever view is clicked.
 */
package com.pellarix.listener;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

public class PaymentDistributionButtonListener implements OnClickListener{
	
	private Activity activity;

	public PaymentDistributionButtonListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
