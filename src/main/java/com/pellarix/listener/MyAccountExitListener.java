/*
 * Logout confirm listener: on click it clears the saved user through UserData, hands the activity,
 * the main activity's class name and an empty Bundle to LoginInterceptor, and then closes the
 * confirm dialog.
 */
package com.pellarix.listener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pellarix.UserData;
import com.pellarix.utils.LoginInterceptor;
import com.pellarix.view.IOSDialog;

/**
 * 退出当前账号的时候的监听
 *
 */
public class MyAccountExitListener implements View.OnClickListener{

	private Activity activity;
	
	// 确认dialog
	private IOSDialog IOSDialog;
	
	public MyAccountExitListener(Activity activity, IOSDialog IOSDialog) {
		
		this.activity = activity;
		
		this.IOSDialog = IOSDialog;
	}

	@Override
	public void onClick(View v) {
		
		// 删除SharedPreferences
		
		UserData.cleanUser(this.activity);
		
		// Passes an empty Bundle because the target needs no extras here.
		LoginInterceptor.interceptor(activity, "com.pellarix.MainActivity", new Bundle());
		
		// 关闭对话框
		 
		IOSDialog.dialog.dismiss();
	}
}
