/*
 * Lists MyDeviceData entries as single text rows of brand, model, classify and count followed by
 * 台. Clicks go to MyDeviceAdapterListener, which receives a callback that calls findDriver on
 * MyDeviceActivity.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellarix.CallBack;
import com.pellarix.MyBaseAdapter;
import com.pellarix.R;
import com.pellarix.activity.MyDeviceActivity;
import com.pellarix.data.MyDeviceData;
import com.pellarix.listener.MyDeviceAdapterListener;

import java.util.List;

public class MyDeviceAdapter extends MyBaseAdapter<MyDeviceData> {

	private Holder holder;
	private CallBack callBack;

	public MyDeviceAdapter(final Context context, List<MyDeviceData> list) {
		super(context, list);
		// The callback is created once and casts the context only when invoked, so a context that
		// is not a MyDeviceActivity fails with ClassCastException at that point.
		this.callBack = new CallBack() {
			
			@Override
			public void CallBack() {
				((MyDeviceActivity)context).findDriver();
			}
		};
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new Holder();
			convertView = layoutInflater.inflate(R.layout.item_my_device, null);
			holder.textView = (TextView) convertView.findViewById(R.id.item_my_device_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder)convertView.getTag();
		}
		
		MyDeviceData data = list.get(position);
		// E.g. brand A, model B, classify C and num 2 give "A B C 2台".
		holder.textView.setText(data.getBrand() + " " + data.getModel() + " " + 
				data.getClassify() + " " + data.getNum() + "台");
		// A new listener is attached on each bind, carrying the shared list and this row's current
		// position.
		holder.textView.setOnClickListener(new MyDeviceAdapterListener(context, callBack, list, position));
		
		return convertView;
	}
	
	public class Holder {
		private TextView textView;
	}

}
