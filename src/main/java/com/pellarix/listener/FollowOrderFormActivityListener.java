/*
 * Click listener for the follow-order screen that branches on the clicked view's id. The
 * service-phone text opens a confirm dialog, and that dialog's positive button opens the dialer
 * with the number shown. The header's right image hands control back to the activity's own method.
 */
package com.pellarix.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pellarix.R;
import com.pellarix.activity.FollowOrderFormActivity;
import com.pellarix.view.IOSDialog;

/**
 * 跟随订单表界面的监听器
 *
 */
public class FollowOrderFormActivityListener implements View.OnClickListener{

	private FollowOrderFormActivity followOrderFormActivity;
	
	private String userPhoneNum;
	
	private Uri uri;
	
	private Intent intent;
	
	public FollowOrderFormActivityListener(FollowOrderFormActivity followOrderFormActivity, String userPhoneNum) {
		
		this.followOrderFormActivity = followOrderFormActivity;
		
		this.userPhoneNum = userPhoneNum;
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.activity_follow_order_form_service_tel_textView:
			
			IOSDialog secondIOSDialog = new IOSDialog(followOrderFormActivity);
			
			secondIOSDialog.builder().setTitle("联系客服").setMsg("4001234567").setCancelable(true).setPositiveButton("确认", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// ACTION_DIAL only fills the dialer with the number and leaves placing the
					// call to the user, so this step needs no call permission.
					uri = Uri.parse("tel:" + "4001234567");
					
					intent = new Intent(Intent.ACTION_DIAL, uri);
					
					followOrderFormActivity.startActivity(intent);
				}
			}).setNegativeButton("取消", null).show();
			
			break;
			
		case R.id.head_right_img:
			
			// Delegates to the activity, because this listener keeps no state of its own beyond
			// the references it was built with.
			this.followOrderFormActivity.center2myLoc();
			
			break;
			
		default:
			break;
		}
	}
}
