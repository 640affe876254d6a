/*
 * Binds a list of UserAddress entries to rows of a ListView owned by Management_addressActivity
 * and turns row actions into server calls. Each row shows name, phone and address, plus a mark
 * when the entry is checked. The edit button opens NewaddressActivity for a result. The delete
 * button asks for confirmation, calls HttpService.addressDel, and removes the entry only when the
 * reply reports success. Tapping the row calls HttpService.addressDefault; on success it checks
 * only that entry, sets result 90007 and finishes the activity.
 */
package com.pellarix.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.activity.Management_addressActivity;
import com.pellarix.activity.NewaddressActivity;
import com.pellarix.data.UserAddress;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.AddressDefaultBean;
import com.pellarix.http.bean.AddressDeleteBean;
import com.pellarix.http.postbean.AddressDefaultPostBean;
import com.pellarix.http.postbean.AddressDeletePostBean;
import com.pellarix.view.IOSDialog;

import java.util.List;

public class AddressAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied, so removals and check-flag changes made here act on the
	 * caller's list.
	 */
	private List<UserAddress> list;
	/**
	 * Reassigned on every getView call, so it only ever refers to the holder of the row being
	 * bound at that moment.
	 */
	private Holder holder;
	private Management_addressActivity activity;

	public AddressAdapter(Management_addressActivity activity, List<UserAddress> list) {
		this.activity = activity;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// The id comes from the entry's hashCode, so it is not guaranteed unique across entries.
		return list.get(position).hashCode();
	}

	public View getView(final int i, View view, ViewGroup arg2) {
		// A new row is inflated only when no recycled view is offered; its holder is cached in the
		// tag so that later binds skip findViewById.
		if (view == null) {
			holder = new Holder();
			view = LayoutInflater.from(activity).inflate(R.layout.adapter_address, null);
			holder.itemView = view.findViewById(R.id.address_view);
			holder.nameText = (TextView) view.findViewById(R.id.address_name);
			holder.phoneText = (TextView) view.findViewById(R.id.address_phone);
			holder.addressText = (TextView) view.findViewById(R.id.adress_address);
			holder.amendButton = (Button) view.findViewById(R.id.amend_button);
			holder.deleteButton = (Button) view.findViewById(R.id.delete_button);
			holder.isChecked = (ImageView) view.findViewById(R.id.address_checked);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		
		// Name, phone and address must be non-null, because toString on a null field throws
		// NullPointerException.
		String name = list.get(i).getName().toString();
		String phone = list.get(i).getPhone().toString();
		String content = list.get(i).getAddress().toString();
		boolean isChecked = list.get(i).isChecked();
		// Both branches set visibility because a recycled row may still show the previous entry's
		// mark; GONE also frees the mark's space.
		if (isChecked) {
			holder.isChecked.setVisibility(View.VISIBLE);
		} else {
			holder.isChecked.setVisibility(View.GONE);
		}
		
		holder.nameText.setText(name);
		holder.phoneText.setText(phone);
		holder.addressText.setText(content);
		
		// The listeners are replaced on every bind and capture position i as it was when this row
		// was bound.
		holder.amendButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(activity, NewaddressActivity.class);
				// Sends the entry's id under address_id and a second extra keyed "1"; with
				// requestCode 0, the result returns to the activity's onActivityResult.
				intent.putExtra("address_id", list.get(i).getAddrid());
				intent.putExtra("1", "1");
				activity.startActivityForResult(intent, 0);
			}
		});
		
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				final IOSDialog iosDialog = new IOSDialog(activity);
				iosDialog.builder().setTitle("通知").setMsg("是否删除此地址").setCancelable(true)
				.setPositiveButton("确认", new View.OnClickListener() {
					
					// The request carries the user's token and this entry's id; the dialog stays
					// open until a successful reply dismisses it.
					public void onClick(View v) {
						//删除当前项并刷新数据源
						HttpService.addressDel(activity, new ShowData<AddressDeleteBean>() {
							
							public void showData(AddressDeleteBean data) {
								// On failure the server message is shown and the list is left
								// unchanged.
								if (data.isSuccess()) {
									// Removing shifts later entries down by one, e.g. with three
									// entries, removing index 1 moves the old index 2 to index 1;
									// notifyDataSetChanged then rebinds the rows.
									list.remove(i);
									notifyDataSetChanged();
									iosDialog.dismiss();
								} else {
									ToastTools.show(activity, data.getMsg());
								}
							}
						}, new AddressDeletePostBean(UserData.getToken(activity), list.get(i).getAddrid()));
					}
				}).setNegativeButton("取消", null).show();
			}
		});
		
		//设置默认地址
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				HttpService.addressDefault(activity, new ShowData<AddressDefaultBean>() {
					
					public void showData(AddressDefaultBean data) {
						if (data.isSuccess()) {
							// Makes the choice exclusive: with three entries and i = 1 the flags
							// become false, true, false.
							for (int j = 0; j < list.size(); j++) {
								if (i == j) {
									list.get(j).setIsChecked(true);
								} else {
									list.get(j).setIsChecked(false);
								}
							}
							notifyDataSetChanged();
							// The result is set before finish so the caller receives code 90007.
							activity.setResult(90007);
							activity.finish();
						} else {
							ToastTools.show(activity, data.getMsg());
						}
					}
				}, new AddressDefaultPostBean(UserData.getToken(activity), list.get(i).getAddrid()));
			}
		});
		
		return view;
	}

	public class Holder {
		private TextView nameText;
		private TextView phoneText;
		private TextView addressText;
		private ImageView isChecked;
		private Button amendButton;
		private Button deleteButton;
		private View itemView;
	}

}
