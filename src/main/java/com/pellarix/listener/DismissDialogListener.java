/*
 * Click listener that closes the dialog it was given; when constructed with null, each click does
 * nothing.
 */
package com.pellarix.listener;

import android.view.View;

import com.pellarix.view.IOSDialog;

/**
 * 关闭dialog
 *
 */
public class DismissDialogListener implements View.OnClickListener{
	
	// 将该dialog关闭
	private IOSDialog IOSDialog;
	
	public DismissDialogListener(IOSDialog IOSDialog) {
		
		this.IOSDialog = IOSDialog;
	}

	@Override
	public void onClick(View v) {
		
		if(this.IOSDialog != null){
			
			IOSDialog.dismiss();
		}
	}
}
