/*
 * Shows every order in one list, choosing a row layout from each order's state and wiring row and
 * button clicks to listener objects that get the activity, the row position and the shared data
 * list. getView inflates a fresh row on each call: state 0 uses the payment row, states 2 and 3
 * the not-received row, state 4 the not-comment row, and any other state the completed row. The
 * three refresh methods each request orders through HttpService and, on success with data, replace
 * the list contents and call notifyDataSetChanged; allRefresh fires all three in turn.
 */
package com.pellarix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.fragment.AllOrderFragment;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.PagelistorderAppBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.postbean.PagelistorderAppPostBean;
import com.pellarix.listener.MyOrderFormActivityListener;
import com.pellarix.listener.OrderFormListViewListener;
import com.pellarix.utils.ImageLoader;
import com.pellarix.utils.RefreshInterface;

import java.util.List;

/**
 * 我的订单-->全部订单
 *
 */
public class MyOrderFormAllOrderAdapterS extends BaseAdapter implements RefreshInterface {

	private Activity activity ;
	/**
	 * Backing list, also handed to every click listener; the refresh callbacks clear and refill
	 * this same object rather than assigning a new one, so any holder of this reference sees the
	 * refreshed rows.
	 */
	private List<PagelistorderAppDataBean> data ;
	/**
	 * Scratch arrays overwritten by each getView call while building the quantity text; only
	 * getView reads them, and only within that call.
	 */
	private String[] nums ;
	private String[] units;
	/**
	 * Passed only to the cancel button's listener in the payment row.
	 */
	private AllOrderFragment allOrderFragment ;

	public MyOrderFormAllOrderAdapterS(Activity activity,
			List<PagelistorderAppDataBean> data , AllOrderFragment allOrderFragment) {
		this.activity = activity ;
		this.data = data ;
		this.allOrderFragment = allOrderFragment ;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated on every call, so a recycled row built
		// from another state's layout is never rebound with the wrong view ids.
		if (data.get(position).getState() == 0){
			convertView = LayoutInflater.from(activity).inflate(R.layout.activity_order_form_obligation_item, null) ;
			RelativeLayout relativeLayout = (RelativeLayout)
					convertView.findViewById(R.id.activity_order_form_obligation_relative) ;
			TextView textView = (TextView)
					convertView.findViewById(R.id.activity_order_form_obligation_item_second_payment_textView) ;
			ImageView imageView = (ImageView)
					convertView.findViewById(R.id.activity_order_form_obligation_item_imageView) ;
			ImageView labelImageView = (ImageView)
					convertView.findViewById(R.id.activity_order_form_obligation_item_label_imageView) ;
			TextView nameTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_obligation_item_name_textView) ;
			TextView numberTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_obligation_item_number_textView) ;
			TextView priceTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_obligation_item_payment_textView) ;
			Button button = (Button)
					convertView.findViewById(R.id.activity_order_form_obligation_item_payment_button) ;
			Button cancelButton = (Button)
					convertView.findViewById(R.id.activity_order_form_obligation_item_cancel_button) ;
			// Tapping the row body goes to OrderFormListViewListener; the buttons below use
			// MyOrderFormActivityListener instead.
			relativeLayout.setOnClickListener(new OrderFormListViewListener(activity,position, data));
			textView.setVisibility(View.VISIBLE) ;
            ImageLoader.displayImage(data.get(position).getImg(),imageView);
			// Oil items (isoil non-zero) show a label image loaded from logourl; isoil 0 removes
			// the label from the layout.
			if (data.get(position).getIsoil() == 0){
				labelImageView.setVisibility(View.GONE) ;
			}else {
				labelImageView.setVisibility(View.VISIBLE);
				ImageLoader.displayImage(data.get(position).getLogourl(),labelImageView);
			}
			try {
				nameTextView.setText(data.get(position).getGoodsname());
			}catch (Exception e){
				e.printStackTrace();
			}
			// Pairs the comma-separated buynum and buynum_unit values: "2,1" with "kg,bag" gives
			// "2kg,1bag". A null buynum, or fewer units than numbers, throws inside the try; the
			// catch swallows it and the label keeps its layout text.
			String charStr = "" ;
			try {
				nums = data.get(position).getBuynum().split(",");
				units = data.get(position).getBuynum_unit().split(",");
				for (int i = 0 ; i < nums.length ; i++){
					charStr += nums[i] + units[i];
					if (i != nums.length -1 ){
						charStr += ",";
					}
				}
				if (data.get(position).getBuynum().equals("")){
					numberTextView.setVisibility(View.INVISIBLE);
				}else {
					numberTextView.setVisibility(View.VISIBLE);
					numberTextView.setText("数量："+charStr);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs after the quantity block, so this type check decides the label's final
			// visibility: type 2 hides it, and any other type shows it even when buynum was empty.
			if(data.get(position).getType() == 2){
				numberTextView.setVisibility(View.INVISIBLE);
			}else{
				numberTextView.setVisibility(View.VISIBLE);
			}
			// Pay types "4" and "5" get a grey button with no click listener; any other pay type
			// gets the normal background and a listener. getPaytype must be non-null, since equals
			// is called on it outside any try.
			if(data.get(position).getPaytype().equals("4") || data.get(position).getPaytype().equals("5")){
				button.setBackgroundColor(activity.getResources().getColor(R.color.alertdialog_line));
				button.setOnClickListener(null); //取消该订单的点击跳转事件
			}else{
				button.setBackgroundResource(R.drawable.activity_order_form_listview_button_background);
				button.setOnClickListener(new MyOrderFormActivityListener(activity,position, data));
			}
			// The only listener in this adapter built with the fragment, through the four-argument
			// constructor.
			cancelButton.setOnClickListener(new MyOrderFormActivityListener(activity,position, data,allOrderFragment));
			// The total price is shown as-is after the ￥ sign, with no formatting.
			priceTextView.setText("￥"+data.get(position).getTotalprice());
		}else if ((data.get(position).getState() == 3)
				|| (data.get(position).getState() == 2)){
			// States 3 and 2 share the not-received layout; the state is checked again below to
			// set the status text and the follow button.
			convertView = LayoutInflater.from(activity).inflate(R.layout.activity_order_form_not_received_item, null) ;
			RelativeLayout relativeLayout = (RelativeLayout)
					convertView.findViewById(R.id.activity_order_form_not_received_relative) ;
			// textView and followTextView look up the same id, so both names refer to one view: it
			// is made visible here and may be hidden again below for type 2 in state 3.
			TextView textView = (TextView)
					convertView.findViewById(R.id.activity_order_form_not_received_item_follow_textView) ;
			ImageView imageView = (ImageView)
					convertView.findViewById(R.id.activity_order_form_not_received_item_imageView) ;
			ImageView labelImageView = (ImageView)
					convertView.findViewById(R.id.activity_order_form_not_received_item_label_imageView) ;
			TextView nameTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_not_received_item_name_textView) ;
			TextView numberTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_not_received_item_number_textView) ;
			TextView followTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_not_received_item_follow_textView) ;
			Button confirmButton = (Button)
					convertView.findViewById(R.id.activity_order_form_not_received_item_confirm_received_button) ;
			Button followButton = (Button)
					convertView.findViewById(R.id.activity_order_form_not_received_item_follow_form_button) ;
			relativeLayout.setOnClickListener(new OrderFormListViewListener(activity, position, data));
			textView.setVisibility(View.VISIBLE) ;
            ImageLoader.displayImage(data.get(position).getImg(),imageView);
			if (data.get(position).getIsoil() == 0){
				labelImageView.setVisibility(View.GONE) ;
			}else {
				labelImageView.setVisibility(View.VISIBLE);
				ImageLoader.displayImage(data.get(position).getLogourl(),labelImageView);
			}
			nameTextView.setText(data.get(position).getGoodsname());
			String charStr = "" ;
			try {
				nums = data.get(position).getBuynum().split(",");
				units = data.get(position).getBuynum_unit().split(",");
				for (int i = 0 ; i < nums.length ; i++){
					charStr += nums[i] + units[i];
					if (i != nums.length-1){
						charStr += ",";
					}
				}
				if (data.get(position).getBuynum().equals("")){
					numberTextView.setVisibility(View.INVISIBLE);
				}else {
					numberTextView.setVisibility(View.VISIBLE);
					numberTextView.setText("数量："+charStr);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// State 3 reads "awaiting receipt" and shows the follow button, except for type 2,
			// where the button becomes invisible but keeps its space and the text is removed from
			// the layout. State 2 reads "awaiting shipment" with the follow button gone.
			if (data.get(position).getState() == 3){
				followTextView.setText("待收货");
				followButton.setVisibility(View.VISIBLE) ;
				if (data.get(position).getType() == 2){
					followButton.setVisibility(View.INVISIBLE);
					followTextView.setVisibility(View.GONE) ;
				}else {
					followButton.setVisibility(View.VISIBLE) ;
					followTextView.setVisibility(View.VISIBLE) ;
				}
			}else {
				followButton.setVisibility(View.GONE) ;
				followTextView.setText("待发货");
			}
			// Type 1 hides the confirm button but keeps its space; every other type shows it.
			if (data.get(position).getType() == 1){
				confirmButton.setVisibility(View.INVISIBLE);
			}else{
				confirmButton.setVisibility(View.VISIBLE);
			}
			confirmButton.setOnClickListener(new MyOrderFormActivityListener(activity,position, data));
			followButton.setOnClickListener(new MyOrderFormActivityListener(activity,position, data));
		}else if (data.get(position).getState() == 4){
			// State 4 uses the not-comment layout, and its status text is always shown in this
			// adapter.
			convertView = LayoutInflater.from(activity).inflate(R.layout.activity_order_form_not_comment_item, null) ;
			RelativeLayout relativeLayout = (RelativeLayout)
					convertView.findViewById(R.id.activity_order_form_not_comment_relative) ;
			TextView textView = (TextView)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_not_comment_textView) ;
			ImageView imageView = (ImageView)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_imageView) ;
			ImageView labelImageView = (ImageView)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_label_imageView) ;
			TextView nameTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_name_textView) ;
			TextView numberTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_number_textView) ;
			Button commentButton = (Button)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_comment_button) ;
			Button buyAgainButton = (Button)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_buy_again_button) ;
			relativeLayout.setOnClickListener(new OrderFormListViewListener(activity, position, data));
			textView.setVisibility(View.VISIBLE) ;
            ImageLoader.displayImage(data.get(position).getImg(),imageView);
			if (data.get(position).getIsoil() == 0){
				labelImageView.setVisibility(View.GONE) ;
			}else {
				labelImageView.setVisibility(View.VISIBLE);
				ImageLoader.displayImage(data.get(position).getLogourl(),labelImageView);
			}
			nameTextView.setText(data.get(position).getGoodsname());
			try {
				String charStr = "" ;
				nums = data.get(position).getBuynum().split(",");
				units = data.get(position).getBuynum_unit().split(",");
				for (int i = 0 ; i < nums.length ; i++){
					charStr += nums[i] + units[i];
					if (i != nums.length -1 ){
						charStr += ",";
					}
				}
				if (data.get(position).getBuynum().equals("")){
					numberTextView.setVisibility(View.INVISIBLE);
				}else {
					numberTextView.setVisibility(View.VISIBLE);
					numberTextView.setText("数量："+charStr);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Type 5 hides the buy-again button but keeps its space; the comment button always
			// stays visible.
			if (data.get(position).getType() == 5){
				buyAgainButton.setVisibility(View.INVISIBLE);
			}else{
				buyAgainButton.setVisibility(View.VISIBLE);
			}
			commentButton.setOnClickListener(new MyOrderFormActivityListener(activity,position, data));
			buyAgainButton.setOnClickListener(new MyOrderFormActivityListener(activity,position, data));
		}else {
			// Any state not matched above, including 5 and unknown values, falls through to the
			// completed layout.
			convertView = LayoutInflater.from(activity).inflate(R.layout.activity_order_form_complete_item, null) ;
			RelativeLayout relativeLayout = (RelativeLayout)
					convertView.findViewById(R.id.activity_order_form_complete_relative) ;
			ImageView imageView = (ImageView)
					convertView.findViewById(R.id.activity_order_form_complete_item_imageView) ;
			ImageView labelImageView = (ImageView)
					convertView.findViewById(R.id.activity_order_form_complete_item_label_imageView) ;
			TextView followTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_complete_item_second_complete_textView) ;
			TextView nameTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_complete_item_name_textView) ;
			TextView numberTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_complete_item_number_textView) ;
			Button button = (Button)
					convertView.findViewById(R.id.activity_order_form_complete_item_buy_again_button) ;
			relativeLayout.setOnClickListener(new OrderFormListViewListener(activity, position, data));
            ImageLoader.displayImage(data.get(position).getImg(),imageView);
			if (data.get(position).getIsoil() == 0){
				labelImageView.setVisibility(View.GONE) ;
			}else {
				labelImageView.setVisibility(View.VISIBLE);
				ImageLoader.displayImage(data.get(position).getLogourl(),labelImageView);
			}
			nameTextView.setText(data.get(position).getGoodsname());
			try {
				String charStr = "" ;
				nums = data.get(position).getBuynum().split(",");
				units = data.get(position).getBuynum_unit().split(",");
				for (int i = 0 ; i < nums.length ; i++){
					charStr += nums[i]+units[i];
					if (i != nums.length -1 ){
						charStr += ",";
					}
				}
				if (data.get(position).getBuynum().equals("")){
					numberTextView.setVisibility(View.INVISIBLE);
				}else {
					numberTextView.setVisibility(View.VISIBLE);
					numberTextView.setText("数量："+charStr);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// State 5 reads "completed"; every other state reaching this branch is labelled "order
			// cancelled".
			if (data.get(position).getState() == 5){
				followTextView.setText("完成");
			}else {
				followTextView.setText("订单已取消");
			}
			// As in the not-comment row, type 5 hides the buy-again button while keeping its
			// space.
			if (data.get(position).getType() == 5){
				button.setVisibility(View.INVISIBLE);
			}else{
				button.setVisibility(View.VISIBLE);
			}
			 button.setOnClickListener(new MyOrderFormActivityListener(activity,position, data));
		}
		// Always a newly inflated row, never the convertView that was passed in.
		return convertView;
	}

	@Override
	public void allRefresh() {
		notPayRefresh();
		notReceivedRefresh();
		notCommentRefresh();
	}

	@Override
	public void notPayRefresh() {
		// Posts the token with 1 as the second argument. The three refresh methods differ only in
		// that argument (1, 2 or 3) and otherwise share the same handler logic.
		HttpService.pageListOrderApp(activity, new ShowData<PagelistorderAppBean>() {
			@Override
			public void showData(PagelistorderAppBean pagelistorderAppBean) {
				// On success with non-null data, the list is emptied and refilled from the
				// response before a single notifyDataSetChanged call. Success with null data
				// returns without touching the list or showing anything; a failure shows the
				// server message in a short toast.
				if (pagelistorderAppBean.isSuccess()){
					if (pagelistorderAppBean.getData() != null){
						data.clear();
						for (PagelistorderAppDataBean pagelistorderAppDataBean : pagelistorderAppBean.getData()){
							data.add(pagelistorderAppDataBean);
						}
						notifyDataSetChanged();
					}
					return;
				}
				Toast.makeText(activity,pagelistorderAppBean.getMsg(),Toast.LENGTH_SHORT).show();
			}
		},new PagelistorderAppPostBean(UserData.getToken(activity) ,1 ,1,10));
	}

	@Override
	public void notReceivedRefresh() {
		// Same flow as notPayRefresh, with 2 as the second argument.
		HttpService.pageListOrderApp(activity, new ShowData<PagelistorderAppBean>() {
			@Override
			public void showData(PagelistorderAppBean pagelistorderAppBean) {
				if (pagelistorderAppBean.isSuccess()){
					if (pagelistorderAppBean.getData() != null){
						data.clear();
						for (PagelistorderAppDataBean pagelistorderAppDataBean : pagelistorderAppBean.getData()){
							data.add(pagelistorderAppDataBean);
						}
						notifyDataSetChanged();
					}
					return;
				}
				Toast.makeText(activity,pagelistorderAppBean.getMsg(),Toast.LENGTH_SHORT).show();
			}
		},new PagelistorderAppPostBean(UserData.getToken(activity) ,2 ,1,10));
	}

	@Override
	public void notCommentRefresh() {
		// Same flow with 3 as the second argument; MyOrderFormNotCommentAdapterS sends this same
		// request.
		HttpService.pageListOrderApp(activity, new ShowData<PagelistorderAppBean>() {
			@Override
			public void showData(PagelistorderAppBean pagelistorderAppBean) {
				if (pagelistorderAppBean.isSuccess()){
					if (pagelistorderAppBean.getData() != null){
						data.clear();
						for (PagelistorderAppDataBean pagelistorderAppDataBean : pagelistorderAppBean.getData()){
							data.add(pagelistorderAppDataBean);
						}
						notifyDataSetChanged();
					}
					return;
				}
				Toast.makeText(activity,pagelistorderAppBean.getMsg(),Toast.LENGTH_SHORT).show();
			}
		},new PagelistorderAppPostBean(UserData.getToken(activity) ,3 ,1,10));
	}
}
