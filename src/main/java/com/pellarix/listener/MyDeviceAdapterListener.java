/*
 * Delete listener for one row of a device list. It sends that row's device id and the stored token
 * to the delete service. On success it runs the callback so the owner can reload the list; on
 * failure it toasts the server message. The list and position are captured at construction, so
 * each row needs its own instance.
 */
package com.pellarix.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.CallBack;
import com.pellarix.UserData;
import com.pellarix.data.MyDeviceData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.DeluserdeviceBean;
import com.pellarix.http.postbean.DeluserdevicePostBean;

import java.util.List;

/**
 * 后台删除当前选中的设备
 *
 */
public class MyDeviceAdapterListener implements View.OnClickListener{

	private Context context;
	
	private CallBack callBack;
	
	private List<MyDeviceData> list;
	
	private int position;
	
	/**
	 * Invokes the callback it is given rather than the field; onClick passes the field in.
	 */
	public void refreshData(CallBack callBack) {
		
		callBack.CallBack();
	}
	
	public MyDeviceAdapterListener(Context context, CallBack callBack, List<MyDeviceData> list, int position) {
		
		this.context = context;
		
		this.callBack = callBack;
		
		this.list = list;
		
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
		// An empty list skips the request entirely, so no network call is made.
		if (this.list.size() != 0) {
		
			// 删除设备到后台去
			
			HttpService.deluserdevice((Activity)this.context, new ShowData<DeluserdeviceBean>() {
				
				@Override
				public void showData(DeluserdeviceBean deluserdeviceBean) {
					
					// 删除成功
					
					if (deluserdeviceBean.isSuccess()) {
						
						// Refreshing is left to the callback's owner; this listener never edits
						// the list itself.
						refreshData(MyDeviceAdapterListener.this.callBack);
					} else {
						
						// 删除失败
						
						ToastTools.show(MyDeviceAdapterListener.this.context, deluserdeviceBean.getMsg());
					}
				}
			}, new DeluserdevicePostBean(this.list.get(this.position).getId(), UserData.getToken(this.context)));
		}
	}
}
