/*
 * Requests a verification code for a phone number and, when the server accepts, starts a countdown
 * tied to the given button.
 */
package com.pellarix.utils;

import android.app.Activity;
import android.widget.Button;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.GetCodeBean;
import com.pellarix.http.postbean.GetCodePostBean;
import com.pellarix.thread.MyCount;

public class GetCode {
	public static void getCode(final Activity activity, String phone, final Button button) {
		HttpService.getCode(activity, new ShowData<GetCodeBean>() {
			@Override
			public void showData(GetCodeBean t) {
				if (t.isSuccess()) {
					// The timer gets 60000 ms in total with a 1000 ms interval and the button. It
					// starts only after a successful reply; a failure instead shows the server's
					// message.
					MyCount timer = new MyCount(60000L, 1000L, button);
					timer.start();
				} else {
					ToastTools.show(activity, t.getMsg());
				}
			}
		}, new GetCodePostBean(phone));

	}

}
