/*
 * Renders bank-card choices inside ChargePopupWindow as a single-choice list. Each row shows a
 * bank image, name and tail text, with a check mark on the entry whose isCheck flag is set.
 * Tapping a row moves the check to that entry in the shared list and redraws. The popup is then
 * dismissed after 500 ms, so the new mark stays visible for half a second.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellarix.MyBaseAdapter;
import com.pellarix.R;
import com.pellarix.data.ChargeData;
import com.pellarix.view.ChargePopupWindow;

import java.util.List;

public class ChargeAdapter extends MyBaseAdapter<ChargeData> {
	
	/**
	 * Overwritten on each bind with the entry being drawn; it holds no state between calls.
	 */
	private ChargeData data;
	private Holder holder;
	private LinearLayout linearLayout;
	private ChargePopupWindow chargePopupWindow;

	public ChargeAdapter(Context context, List<ChargeData> list,
			ChargePopupWindow chargePopupWindow, LinearLayout linearLayout) {
		super(context, list);
		this.chargePopupWindow = chargePopupWindow;
		this.linearLayout = linearLayout;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new Holder();
			convertView = layoutInflater.inflate(R.layout.item_charge_ppw, null);
			holder.view = convertView.findViewById(R.id.item_charge_ppw_view);
			holder.bankPic = (ImageView) convertView.findViewById(R.id.item_charge_ppw_img);
			holder.bankName = (TextView) convertView.findViewById(R.id.item_charge_ppw_bank_name);
			holder.bankTail = (TextView) convertView.findViewById(R.id.item_charge_ppw_bank_tail);
			holder.isCheck = (ImageView) convertView.findViewById(R.id.item_charge_ppw_check);
			convertView.setTag(holder);
		} else {
			holder = (Holder)convertView.getTag();
		}
		
		data = list.get(position);
		
		// INVISIBLE rather than GONE keeps the mark's space, so checked and unchecked rows keep
		// the same layout.
		if (data.isCheck()) {
			holder.isCheck.setVisibility(View.VISIBLE);
		} else {
			holder.isCheck.setVisibility(View.INVISIBLE);
		}
		
		holder.bankPic.setImageResource(data.getBankPic());
		holder.bankName.setText(data.getBankName());
		holder.bankTail.setText(data.getBankTail());
		
		holder.view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//选中项状态改变并更新数据源
				for (int i = 0; i < list.size(); i++) {
					if (i == position) {
						list.get(i).setIsCheck(true);
					} else {
						list.get(i).setIsCheck(false);
					}
				}
				notifyDataSetChanged();
				//延迟关闭popupWindow
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						//关闭popupWindow
						chargePopupWindow.dismiss();
					}
				}, 500);
				
			}
		});
		
		return convertView;
	}
	
	public class Holder {
		public View view;
		public ImageView bankPic;
		public ImageView isCheck;
		public TextView bankName;
		public TextView bankTail;
	}

}
