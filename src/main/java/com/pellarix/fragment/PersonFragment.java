/*
 * Builds the profile screen: user details from UserData, a blurred copy of the avatar as
 * background, a horizontal list of the user's oil entries, a push-notification toggle and menu
 * entries that open other screens. onResume refreshes the user fields and restarts the oil
 * listing, which findOil fetches page by page into the shared list shown by RecyclerViewAdapter.
 * Most menu taps go through LoginInterceptor with an activity class name and a Bundle; the
 * about-us and messages entries start their activities directly. Toggle changes reach PerHandler
 * after a one-second delay, and it calls the application's push methods on a new thread. Scrolling
 * the page fades in the title bar.
 */
package com.pellarix.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.BaseFragment;
import com.bm.base.interfaces.ShowData;
import com.bm.base.widget.RedRadioButton;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.PellaRixApp;
import com.pellarix.activity.AllTextActivity;
import com.pellarix.activity.SystemMessagesActivity;
import com.pellarix.adapter.RecyclerViewAdapter;
import com.pellarix.data.MyOilTypeData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.ListappBean;
import com.pellarix.http.bean.ListappDataBean;
import com.pellarix.http.postbean.ListappPostBean;
import com.pellarix.listener.PersonPhoneListener;
import com.pellarix.utils.BlurBitmap;
import com.pellarix.utils.ImageLoader;
import com.pellarix.utils.LoginInterceptor;
import com.pellarix.utils.UiUtils;
import com.pellarix.view.IOSDialog;
import com.pellarix.view.PersonScrollView;
import com.pellarix.view.ToggleButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PersonFragment extends BaseFragment implements View.OnClickListener, RecyclerViewAdapter.OnItemClickListener,PersonScrollView.OnScrollListener {

	private RecyclerView mRecyclerView;
	private RedRadioButton payOrder, receiveOrder, commentOrder, allOrder;
	/**
	 * Scroll distance (210dp in pixels) over which the title bar fades from transparent to opaque;
	 * see onScroll.
	 */
	private float titleHeight;
	private TextView levelLayout;
	private View head;
	private View emptyView;
	private Context context;
	private CircleImageView headImage;
	private RecyclerViewAdapter adapter;
	private List<MyOilTypeData> list;
	private Intent intent;
	private TextView myBan;//余额

	private ToggleButton toggleButton;

	/**
	 * Holds the fragment only weakly (see PerHandler); onDestroy clears its queue so no delayed
	 * toggle message is handled after the fragment is destroyed.
	 */
	private Handler mHandler = new PerHandler(this);

	/**
	 * Next page findOil will request; reset to 1 on every onResume.
	 */
	private int pageIndex = 1;

	/**
	 * Generation counter: onResume bumps it and each findOil callback compares it with the value
	 * captured when its request was sent, so replies from an earlier chain do not append to the
	 * freshly cleared list.
	 */
	private int oilRequestId;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_main_person;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void createView(View v) {
		list = new ArrayList<>();
		// Takes the context from the root view held by BaseFragment rather than from the v
		// parameter.
		context = getRootView().getContext();
		initWidget(getRootView());
		titleHeight = UiUtils.dipToPx(getActivity(), 210);
		toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {

				// Switching on sends message 1 (resume push) and switching off sends message 2
				// (stop push). A change still queued from an earlier toggle is dropped first.
				mHandler.removeCallbacksAndMessages(null);
				if(on){

					mHandler.sendEmptyMessageDelayed(1, 1000);

				}else{

					mHandler.sendEmptyMessageDelayed(2, 1000);

				}

			}
		});
	}

	@Override
	public void refreshData(View v) {

	}

	private void initWidget(View view) {

		mRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_person_save_oil);
		levelLayout = (TextView) view.findViewById(R.id.fragment_person_level_layout);
		payOrder = (RedRadioButton) view.findViewById(R.id.fragment_person_pay_order);
		receiveOrder = (RedRadioButton) view.findViewById(R.id.fragment_person_receive_order);
		commentOrder = (RedRadioButton) view.findViewById(R.id.fragment_person_comment_order);
		allOrder = (RedRadioButton) view.findViewById(R.id.fragment_person_all_order);
		headImage = (CircleImageView) view.findViewById(R.id.fragment_person_head);
		myBan = (TextView) view.findViewById(R.id.fragment_person_balance);//余额

		//消息推送
		toggleButton = (ToggleButton) view.findViewById(R.id.activity_setting_message_toggleButton);

		emptyView = view.findViewById(R.id.fragment_person_save_oil_empty);

		//消息推送
		if (((PellaRixApp) getActivity().getApplication()).isPush()){

			toggleButton.setToggleOn();

		}else {

			toggleButton.setToggleOff();

		}

		view.findViewById(R.id.fragment_person_msg).setOnClickListener(this);
		view.findViewById(R.id.relativeLayout).setOnClickListener(this);
		payOrder.setOnClickListener(this);
		receiveOrder.setOnClickListener(this);
		commentOrder.setOnClickListener(this);
		allOrder.setOnClickListener(this);
		view.findViewById(R.id.fragment_person_location).setOnClickListener(this);
		view.findViewById(R.id.fragment_person_device_info).setOnClickListener(this);

		view.findViewById(R.id.fragment_person_my_balance).setOnClickListener(this);
		view.findViewById(R.id.fragment_person_favourable_roll).setOnClickListener(this);
		view.findViewById(R.id.fragment_person_trade_record).setOnClickListener(this);
		view.findViewById(R.id.fragment_person_recommend).setOnClickListener(this);
		view.findViewById(R.id.fragment_person_level).setOnClickListener(this);
		view.findViewById(R.id.fragment_person_about_us).setOnClickListener(this);

		view.findViewById(R.id.fragment_person_feedback).setOnClickListener(this);
		view.findViewById(R.id.fragment_service_phone).setOnClickListener(this);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);

		// Screen width in pixels is read here and handed to the adapter.
		DisplayMetrics metric = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;

		adapter = new RecyclerViewAdapter(getActivity(), list, width);
		adapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(adapter);

		((PersonScrollView)getRootView().findViewById(R.id.fragment_main_person_parent)).setOnScrollListener(this);

		head = getRootView().findViewById(R.id.fragment_person_title);
		// The title bar starts fully transparent and becomes visible only through onScroll.
		head.setAlpha(0f);
	}

	@Override
	public void onResume() {
		super.onResume();

			// A null balance is shown as ￥0.00.
			myBan.setText("￥"+ (UserData.getInstance().getBalance(getActivity()) == null ? "0.00": UserData.getInstance().getBalance(getActivity())));//余额
			levelLayout.setText(UserData.getInstance().getLevelname(getActivity()));

			((TextView)getRootView().findViewById(R.id.fragment_person_name)).setText(UserData.getInstance().getName(getActivity()));
			ImageLoader.displayImage(UserData.getInstance().getHeadurl(getActivity()),headImage);

			// Loads the avatar again as a Bitmap so it can be blurred for the background; the
			// round ImageView above is filled separately by the app's ImageLoader wrapper.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(UserData.getInstance().getHeadurl(getActivity()), new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

					if(loadedImage != null){
						// Blurring runs only on API 17 (JELLY_BEAN_MR1) and later; on older
						// versions the background is left as it was.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
							((ImageView)getRootView().findViewById(R.id.fragment_person_background)).setImageBitmap(BlurBitmap.blurBitmap(loadedImage,getActivity()));
						}
					}

				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {

				}
			});

		// Reset the page, invalidate in-flight replies, then clear and notify before starting a
		// new chain, so the adapter shows no stale rows and late pages from the previous chain are
		// discarded by the request id check.
		pageIndex = 1;
		oilRequestId++;
		list.clear();
		adapter.notifyDataSetChanged();
		findOil();

	}

	/**
	 * 加载我的加油（逐页请求，直到返回空页）
	 */
	private void findOil(){
		// Requests pages one after another: each non-empty page triggers a request for the next
		// one. pageIndex++ sends the current value and moves the counter on. The chain stops at
		// the first null or empty page, and only then is the empty view updated; the adapter is
		// notified as each page arrives. On a failed response the chain stops.
		final int requestId = oilRequestId;
		HttpService.listapp(getActivity(), new ShowData<ListappBean>() {
			@Override
			public void showData(ListappBean data) {
				// A reply belonging to a chain started before the latest onResume stops here and
				// does not continue that chain.
				if(requestId != oilRequestId) return;
				if(data.isSuccess()){

					if(data.getData() != null && data.getData().size() != 0){
						for(ListappDataBean b : data.getData()){
							// Each entry uses the level name joined to the number name as its
							// title, the count with 吨 appended as its amount, and the response msg
							// prefixed to the brand url as its image address.
							MyOilTypeData oilTypeData = new MyOilTypeData(b.getPetrolevelname() + b.getPetronumname(),b.getCount() + "吨",data.getMsg() + b.getBrandurl());
							list.add(oilTypeData);
						}
						adapter.notifyDataSetChanged();

						// Example: pages 1 and 2 return rows and page 3 is empty, so three
						// requests are made, the empty view is settled on the third, and pageIndex
						// ends at 4.
						findOil();

					}else{
						// The empty view is shown only if no page in this chain had any rows.
						if(list.size() == 0){
							emptyView.setVisibility(View.VISIBLE);
							mRecyclerView.setVisibility(View.GONE);
						}else{
							emptyView.setVisibility(View.GONE);
							mRecyclerView.setVisibility(View.VISIBLE);
						}
						adapter.notifyDataSetChanged();
					}
					
				}
			}
		}, new ListappPostBean(UserData.getToken(getActivity()), pageIndex++));
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
			case R.id.relativeLayout:
				LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyAccountActivity", new Bundle());
				break;
			// MyOrderActivity receives my_order_form_key 0, 1, 2 or 3 for the pay, receive,
			// comment and all-orders buttons in that order.
			case R.id.fragment_person_pay_order:
				bundle = new Bundle();
				bundle.putInt("my_order_form_key", 0);
				LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyOrderActivity", bundle);
				break;
			case R.id.fragment_person_receive_order:
				bundle = new Bundle();
				bundle.putInt("my_order_form_key", 1);
				LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyOrderActivity", bundle);
				break;
			case R.id.fragment_person_comment_order:
				bundle = new Bundle();
				bundle.putInt("my_order_form_key", 2);
				LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyOrderActivity", bundle);
				break;
			case R.id.fragment_person_all_order:
				bundle = new Bundle();
				bundle.putInt("my_order_form_key", 3);
				LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyOrderActivity", bundle);
				break;
			case R.id.fragment_person_location:
				LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.Management_addressActivity", new Bundle());
				break;
			case R.id.fragment_person_device_info:
				LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyDeviceActivity", new Bundle());
				break;
			// MyWalletActivity receives act_my_wallet_type 1, 2 or 3 for the balance,
			// favourable-roll and trade-record entries.
			case R.id.fragment_person_my_balance:
				bundle = new Bundle();
				bundle.putInt("act_my_wallet_type", 1);
				LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyWalletActivity", bundle);
				break;
			case R.id.fragment_person_favourable_roll:
				bundle = new Bundle();
				bundle.putInt("act_my_wallet_type", 2);
				LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyWalletActivity", bundle);
				break;
			case R.id.fragment_person_trade_record:
				bundle = new Bundle();
				bundle.putInt("act_my_wallet_type", 3);
				LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyWalletActivity", bundle);
				break;
			case R.id.fragment_person_recommend:
				LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyShareActivity", new Bundle());
				break;
			case R.id.fragment_person_level:
				 LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyGradeActivity", new Bundle());
				break;
			case R.id.fragment_person_about_us:
				// Opened directly, without LoginInterceptor; the Intent is built from
				// MainActivity.getInstance() and passes 10 under the key "for AllTextActivity
				// Key".
				intent = new Intent(MainActivity.getInstance(), AllTextActivity.class);
				intent.putExtra("for AllTextActivity Key", 10);
				startActivity(intent);
				break;
			case R.id.fragment_person_feedback:
				 LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.FeedbackActivity", new Bundle());
				break;
			case R.id.fragment_service_phone://联系客服
				// Dialog showing the service phone string; the confirm button gets a
				// PersonPhoneListener holding the context, the dialog and that number, while
				// cancel has no listener.
				IOSDialog iosDialog = new IOSDialog(context);
				iosDialog.builder().setTitle("联系客服").setMsg(context.getResources().getString(R.string.service_phone)).setCancelable(true).setPositiveButton("确认", new PersonPhoneListener(context, iosDialog, context.getResources().getString(R.string.service_phone))).setNegativeButton("取消", null).show();
				break;
			case R.id.fragment_person_msg:
				intent = new Intent(MainActivity.getInstance(), SystemMessagesActivity.class);
				startActivity(intent);
				break;

		}
	}

	@Override
	public void onItemClick(View view, int position) {
		// Every item opens the same MyOilActivity; neither position nor view is used.
		LoginInterceptor.interceptor(getActivity(),"com.pellarix.activity.MyOilActivity",new Bundle());

	}

	@Override
	public void onScroll(int scrollY) {

		// Alpha rises linearly with scroll: with titleHeight 630 px (210dp at density 3), scrollY
		// 315 gives 0.5, and any scrollY beyond titleHeight gives a value above 1.
		head.setAlpha(scrollY / titleHeight);

	}

	/**
	 * Static and holding only a weak reference, so queued messages do not keep the fragment
	 * reachable.
	 */
	private static class PerHandler extends Handler{
		private WeakReference weakReference;
		public PerHandler(PersonFragment fragment){

			weakReference = new WeakReference(fragment);

		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			final PersonFragment f = (PersonFragment) weakReference.get();
			// Each message starts a fresh thread, so the push call runs off the main thread.
			switch (msg.what){
				case 1:

					new Thread(){
						@Override
						public void run() {
							super.run();
							((PellaRixApp) f.getActivity().getApplication()).resumeJPush();
						}
					}.start();

					break;
				case 2:

					new Thread(){
						@Override
						public void run() {
							super.run();
							((PellaRixApp) f.getActivity().getApplication()).stopJPush();
						}
					}.start();

					break;
			}
		}
	}

}
