/*
 * Lists orders awaiting comment, reusing row views through a Holder stored as each view's tag.
 * getView fills each row from the shared data list and attaches listeners that receive the
 * activity, the position and the list. Of the refresh callbacks, only notCommentRefresh does
 * anything: it requests orders with 3 as the second argument and, on success with data, replaces
 * the list contents and calls notifyDataSetChanged. The other three are empty.
 */
package com.pellarix.adapter;

import android.app.Activity;
import android.util.Log;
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
 * @des 订单页面->待评论页面适配器
 *
 */
public class MyOrderFormNotCommentAdapterS extends BaseAdapter implements RefreshInterface {

	private Activity activity ;
	private List<PagelistorderAppDataBean> data ;
	/**
	 * Scratch arrays rewritten on each getView call; only the current call's values matter.
	 */
	private String[] nums ;
	private String[] units = null ;

	/**
	 * Takes the list before the activity, the reverse of the all-orders adapter's argument order.
	 */
	public MyOrderFormNotCommentAdapterS(List<PagelistorderAppDataBean> data,
			Activity activity) {
		this.data = data ;
		this.activity = activity ;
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
		return position;
	}

	/**
	 * Left empty, so calling allRefresh on this adapter sends no request.
	 */
	@Override
	public void allRefresh() {

	}

	@Override
	public void notPayRefresh() {

	}

	@Override
	public void notReceivedRefresh() {

	}

	@Override
	public void notCommentRefresh() {
		// Same request and handling as the all-orders adapter's notCommentRefresh: success with
		// data replaces the list, success without data does nothing, and a failure toasts the
		// message.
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
		},new PagelistorderAppPostBean(UserData.getToken(activity),3,1,10));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null ;
		// A new row is inflated and its views looked up only once; recycled rows reuse the Holder
		// from the tag. Every property below is therefore set on each call, so no values linger
		// from the row's previous position.
		if (convertView == null){
			holder = new Holder() ;
			convertView = LayoutInflater.from(activity).inflate(R.layout.activity_order_form_not_comment_item, null) ;
			holder.relativeLayout = (RelativeLayout)
					convertView.findViewById(R.id.activity_order_form_not_comment_relative) ;
			holder.textView = (TextView)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_not_comment_textView) ;
			holder.imageView = (ImageView)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_imageView) ;
			holder.labelImageView = (ImageView)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_label_imageView) ;
			holder.numberTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_number_textView) ;
			holder.nameTextView = (TextView)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_name_textView) ;
			holder.commentButton = (Button)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_comment_button) ;
			holder.buyAgainButton = (Button)
					convertView.findViewById(R.id.activity_order_form_not_comment_item_buy_again_button) ;
			convertView.setTag(holder);
		}else {
			holder = (Holder) convertView.getTag() ;
		}
		// Listeners are replaced on each bind so they carry the current position, not the position
		// the recycled view first showed.
		holder.relativeLayout.setOnClickListener(new OrderFormListViewListener(activity,position, data));
		// The status text is always hidden here, while the all-orders adapter shows it for state 4
		// rows.
		holder.textView.setVisibility(View.INVISIBLE) ;
		ImageLoader.displayImage(data.get(position).getImg(),holder.imageView);
		if (data.get(position).getIsoil() == 0){
			holder.labelImageView.setVisibility(View.GONE) ;
		}else {
			holder.labelImageView.setVisibility(View.VISIBLE);
			ImageLoader.displayImage(data.get(position).getLogourl(),holder.labelImageView);
		}
		holder.nameTextView.setText(data.get(position).getGoodsname());
		// Pairs numbers with units: "3,1" with "box,bag" gives "3box,1bag". An exception leaves
		// the pairs built so far, and they are still displayed: "3,1" with only "box" yields
		// "3box,".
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
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Error!!!!!!!!!","");
		}
		// The text is set in both branches, so a recycled row never keeps the previous quantity.
		// The null check keeps equals from being called on null here.
		if (data.get(position).getBuynum() == null || data.get(position).getBuynum().equals("")){
			holder.numberTextView.setVisibility(View.INVISIBLE);
			holder.numberTextView.setText("数量："+charStr);
		}else {
			holder.numberTextView.setVisibility(View.VISIBLE);
			holder.numberTextView.setText("数量："+charStr);
		}
		if (data.get(position).getType() == 5){
			holder.buyAgainButton.setVisibility(View.INVISIBLE);
		}else{
			holder.buyAgainButton.setVisibility(View.VISIBLE);
		}
		// This later type check decides the final visibility: type 2 hides the quantity and any
		// other type shows it, replacing the choice made from buynum just above.
		if(data.get(position).getType() == 2){
			holder.numberTextView.setVisibility(View.INVISIBLE);
		}else{
			holder.numberTextView.setVisibility(View.VISIBLE);
		}
		holder.buyAgainButton.setOnClickListener(new MyOrderFormActivityListener(activity,position, data));
		holder.commentButton.setOnClickListener(new MyOrderFormActivityListener(activity,position, data));
		return convertView;
	}

	/**
	 * Caches a row's views so findViewById runs only when the row is first inflated.
	 */
	class Holder {
		RelativeLayout relativeLayout ;
		TextView textView ;
		ImageView imageView ;
		ImageView labelImageView ;
		TextView numberTextView ;
		TextView nameTextView ;
		Button commentButton ;
		Button buyAgainButton ;
	}

}
