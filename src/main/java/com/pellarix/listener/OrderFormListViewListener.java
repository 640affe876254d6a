/*
 * Opens the order detail screen for one row of the order list. The row's position is fixed at
 * construction, and the list is read at click time. Which section of the row was tapped chooses
 * the order_form_detail mode passed on: 0, 1, 4 or 5. Every mode passes orderid, isrecharge and
 * type. Only mode 0 also passes orderbillid, and only mode 5 also passes isintegral.
 */
package com.pellarix.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.pellarix.R;
import com.pellarix.activity.OrderFormDetailActivity;
import com.pellarix.http.bean.PagelistorderAppDataBean;

import java.util.List;

public class OrderFormListViewListener implements OnClickListener {

	private Activity activity;
	/**
	 * Index into list. It must still be a valid position when the click arrives, since
	 * list.get(position) is called then.
	 */
	private int position;
	private List<PagelistorderAppDataBean> list;
	private Intent intent;

	public OrderFormListViewListener(Activity activity, int position, List<PagelistorderAppDataBean> list) {
		this.activity = activity;
		this.position = position;
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_order_form_obligation_relative:// 待付款
				intent = new Intent(activity, OrderFormDetailActivity.class);
				// The pending-payment row is the only case that also sends the bill id.
				intent.putExtra("orderid", list.get(position).getOrderid());
				intent.putExtra("orderbillid", list.get(position).getOrderbillid());
				intent.putExtra("isrecharge", list.get(position).getIsrecharge());
				intent.putExtra("type", list.get(position).getType());
				intent.putExtra("order_form_detail", 0);
				activity.startActivity(intent);
				break;
			case R.id.activity_order_form_not_received_relative:// 待确认收货
				intent = new Intent(activity, OrderFormDetailActivity.class);
				intent.putExtra("orderid", list.get(position).getOrderid());
				intent.putExtra("isrecharge", list.get(position).getIsrecharge());
				intent.putExtra("type", list.get(position).getType());
				intent.putExtra("order_form_detail", 1);
				activity.startActivity(intent);
				break;
			case R.id.activity_order_form_not_comment_relative:// 待评论
				intent = new Intent(activity, OrderFormDetailActivity.class);
				intent.putExtra("orderid", list.get(position).getOrderid());
				intent.putExtra("isrecharge", list.get(position).getIsrecharge());
				intent.putExtra("type", list.get(position).getType());
				intent.putExtra("order_form_detail", 4);
				activity.startActivity(intent);
				break;
			case R.id.activity_order_form_complete_relative:// 已完成
				intent = new Intent(activity, OrderFormDetailActivity.class);
				intent.putExtra("orderid", list.get(position).getOrderid());
				// The completed row is the only case that sends isintegral.
				intent.putExtra("isintegral", list.get(position).getIsintegral());
				intent.putExtra("isrecharge", list.get(position).getIsrecharge());
				intent.putExtra("type", list.get(position).getType());
				intent.putExtra("order_form_detail", 5);
				activity.startActivity(intent);
				break;
			default:
				break;
		}
	}

}
