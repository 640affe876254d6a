/*
 * Builds the home screen: it sizes a banner pager, a navigation row and a large image to fill the
 * height left under the status, title and bottom bars, loads banner ads and a rotating strip of
 * oil prices for the user's city, and routes taps to other screens. createView must run findId
 * before initView and initListener, because both use the view fields findId assigns. refreshData
 * requests the banner list, while onResume requests oil prices on every resume and refreshes the
 * city label. The price response fills oilList, and a CountDownTimer shows one entry of it every 4
 * seconds. onPause and the close button cancel that timer and clear its field, so the next price
 * response starts a new one.
 */
package com.pellarix.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bm.base.BaseFragment;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.activity.AllTextActivity;
import com.pellarix.activity.ChooseAreaActivity;
import com.pellarix.activity.OilPriceActivity;
import com.pellarix.data.OilPriceData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.GetAdListBean;
import com.pellarix.http.bean.GetAdListDataBean;
import com.pellarix.http.bean.ListBean;
import com.pellarix.http.bean.ListDataBean;
import com.pellarix.http.postbean.GetAdListPostBean;
import com.pellarix.http.postbean.ListPostBean;
import com.pellarix.utils.LoginInterceptor;
import com.pellarix.utils.UiUtils;
import com.pellarix.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener , ViewSwitcher.ViewFactory{
	private LinearLayout home_navi_area;
	private MyViewPager myViewPager;
	private Bundle bundle;
	private TextView rightTextView;
	/**
	 * Shortcut icons whose images are set in refreshData and whose taps are handled in onClick.
	 */
	private ImageView myOrderImageView,myCouponImageView,myIntegralImageView,myOilImageView;
	/**
	 * Non-null only while the price rotation is running; starShow starts a timer only when this is
	 * null.
	 */
	private CountDownTimer countDownTimer;
	private TextSwitcher textSwitcher;
	/**
	 * Position in oilList of the next notice to show; starShow resets it to 0 and onTick wraps it.
	 */
	private int index;
	private View notice;
	private View closeView;
	/**
	 * Replaced by a fresh list on every price response; the running timer reads this field on each
	 * tick, so it picks up the newest list.
	 */
	private List<OilPriceData> oilList;
	/**
	 * Usable height in pixels after findId subtracts the status, title and bottom bars; the three
	 * sized views share it.
	 */
	private int current_Activity_Height;
	
	private CardView wantToAddCardView;
	private ImageView wantToAddImageView;
	@Override
	public int getLayoutId() {
		return R.layout.fragment_main_home;
	}

	@Override
	public void createView(View rootView) {
		findId(rootView);
		initView();
		initListener();
	}

	private void initListener() {
		rightTextView.setOnClickListener(this);
		closeView.setOnClickListener(this);
		wantToAddImageView.setOnClickListener(this);
		myOrderImageView.setOnClickListener(this);
		myCouponImageView.setOnClickListener(this);
		myIntegralImageView.setOnClickListener(this);
		textSwitcher.setOnClickListener(this);
		myOilImageView.setOnClickListener(this);
		getRootView().findViewById(R.id.fragment_home_textSwitcher).setOnClickListener(this);
	}

	private void initView() {
		// setFactory has the switcher build its two child TextViews through makeView, so it has to
		// run before any setText on the switcher.
		textSwitcher.setFactory(this);
		Animation in = AnimationUtils.loadAnimation(getActivity(),
				R.anim.text_slide_in_right);
		Animation out = AnimationUtils.loadAnimation(getActivity(),
				R.anim.text_slide_out_left);
		textSwitcher.setInAnimation(in);
		textSwitcher.setOutAnimation(out);
		// setCompoundDrawables draws with the bounds the drawable already has, so they are set to
		// its minimum size first; without bounds the arrow would not appear.
		Drawable drawable = getResources().getDrawable(R.drawable.arrow_down);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		rightTextView.setCompoundDrawables(null, null, drawable, null);
		rightTextView.setCompoundDrawablePadding(15);
		rightTextView.setText(UserData.getInstance().getCityName(getActivity()));
	}

	private void findId(View rootView){
		// Split the screen height left under the status, title and navigation bars between pager, navigation area and image
		current_Activity_Height = UiUtils.getScreenHeightPixels(getActivity());
		int tempStatusBarHeight = getStatusBarHeight(getActivity());
		int tempTitleBarHeight = UiUtils.dipToPx(getActivity(), 45);
		int navi_bar_height_uper = UiUtils.dipToPx(getActivity(), 50);
		// Example: on a 1920 px screen with a 72 px status bar, if 45 dp comes to 135 px and 50 dp
		// to 150 px, the usable height is 1920 - 72 - 135 - 150 = 1563.
		current_Activity_Height = current_Activity_Height - tempStatusBarHeight - tempTitleBarHeight - navi_bar_height_uper;
		// Integer arithmetic truncates: 1563 * 50 / 100 = 781 px for the pager.
		int myViewPager_Height = current_Activity_Height * 50 / 100;
		myViewPager = (MyViewPager) rootView.findViewById(R.id.fragment_home_viewPager);
		// The params class has to match the pager's parent layout, here a FrameLayout.
		myViewPager.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, myViewPager_Height));
		// 1563 * 17 / 100 = 26571 / 100, truncated to 265 px.
		int home_navi_area_Height = current_Activity_Height  * 17/ 100;
		home_navi_area = (LinearLayout) rootView.findViewById(R.id.home_navi_area);
		home_navi_area.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, home_navi_area_Height));
		
		wantToAddCardView = (CardView) rootView.findViewById(R.id.cardView_home_want_to_add_oil);
		wantToAddImageView = (ImageView) rootView.findViewById(R.id.fragment_home_want_to_add_oil);
		// The image takes what remains, so the three heights add up exactly to the usable height:
		// 1563 - 781 - 265 = 517 px.
		int wantToAddImageView_Height = current_Activity_Height - myViewPager_Height - home_navi_area_Height;
		ViewGroup.LayoutParams para;  
        // The existing params object is reused, which keeps whatever params class the image's
        // parent gave it.
        para = wantToAddImageView.getLayoutParams();  
        para.height = wantToAddImageView_Height;  
        para.width = ViewGroup.LayoutParams.MATCH_PARENT;  
        wantToAddImageView.setLayoutParams(para);
		wantToAddImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		textSwitcher = (TextSwitcher) rootView.findViewById(R.id.fragment_home_textSwitcher);
		closeView = rootView.findViewById(R.id.fragment_home_close);
		rootView.findViewById(R.id.head_back).setVisibility(View.GONE);
		((TextView) rootView.findViewById(R.id.head_title)).setText(R.string.home_page);
		rightTextView = (TextView) rootView.findViewById(R.id.head_right_text);
		myOrderImageView = (ImageView) rootView.findViewById(R.id.fragment_home_order);
		myCouponImageView = (ImageView) rootView.findViewById(R.id.fragment_home_coupon);
		myIntegralImageView = (ImageView) rootView.findViewById(R.id.fragment_home_integral);
		myOilImageView = (ImageView) rootView.findViewById(R.id.fragment_home_oil);
		notice = rootView.findViewById(R.id.fragment_home_marquee);
	}

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void refreshData(View rootView) {
		// Each call requests the banner again and sets the four icon images.
		initViewPager();
		myOrderImageView.setImageResource(R.drawable.icon_order);
		myCouponImageView.setImageResource(R.drawable.icon_coupon);
		myIntegralImageView.setImageResource(R.drawable.icon_mall);
		myOilImageView.setImageResource(R.drawable.icon_oil);
	}

	private void initViewPager() {
		HttpService.getAdList(getActivity(), new ShowData<GetAdListBean>() {

			@Override
			public void showData(GetAdListBean t) {
				if (t.isSuccess()) {
					// The pager is built only when the list has at least one entry and the first
					// entry is non-null; an empty list leaves the pager as it is, with no message.
					if (t.getData() != null && t.getData().size() != 0 && t.getData().get(0) != null) {
						// slideList and urls are filled at the same index, so a pager position
						// picks the URL of the image shown there.
						String[] slideList = new String[t.getData().size()];
						final String[] urls = new String[t.getData().size()];
						for (int i = 0; i < t.getData().size(); i++) {
							slideList[i] = t.getData().get(i).getImage();
							urls[i] = t.getData().get(i).getUrl();
						}
						myViewPager.initImage((LinearLayout)getRootView().findViewById(R.id.fragment_home_dots), slideList,new int[]{R.drawable.dot_check,R.drawable.dot});
						
						myViewPager.setOnItemClickListener(new MyViewPager.OnItemClickListener() {
							
							@Override
							public void onItemClick(int position) {
								Intent intent = new Intent(getActivity(),AllTextActivity.class);
								// The tapped banner's URL goes to AllTextActivity under this extra
								// key.
								intent.putExtra("for AllTextActivity Key", urls[position]);
								startActivity(intent);
							}
						});
						myViewPager.startThread(4000);
					}
				}else {
					ToastTools.show(getActivity(),t.getMsg());
				}
			}
		}, new GetAdListPostBean());
	}

	private void initOilPrice() {
		HttpService.list(getActivity(), new ShowData<ListBean>() {

			@Override
			public void showData(ListBean t) {
				// The list is replaced before the success check, so after a failed response the
				// running timer finds an empty list and shows blank text.
				oilList = new ArrayList<OilPriceData>();
				if (t.isSuccess()) {
					// An empty or missing price list hides the notice strip instead of showing it
					// empty.
					if (t.getData() != null && t.getData().size() != 0 && t.getData().get(0) != null) {
						getRootView().findViewById(R.id.fragment_home_marquee).setVisibility(View.VISIBLE);
						for (ListDataBean tempData : t.getData()) {
							// Each notice combines the petrol name with its two prices and their
							// units.
							oilList.add(new OilPriceData(tempData.getPetroname() + "-" + tempData.getLapprice() + "元/升，" + tempData.getTapprice() + "元/吨"));
						}
						// If a timer is already running, this call only lets it pick up the new
						// list.
						starShow();
					}else {
						getRootView().findViewById(R.id.fragment_home_marquee).setVisibility(View.GONE);	
					}
				}else {
					ToastTools.show(getActivity(),t.getMsg());
				}
			}
		}, new ListPostBean((UserData.getInstance().getCityid(getActivity()))));
	}

	@Override
	public void onResume() {
		super.onResume(); 
		// Prices are requested on every resume because onPause stops the rotation; the new
		// response starts it again from index 0.
		initOilPrice();
		// Refreshes the city label, which may have changed in ChooseAreaActivity, opened from the
		// header's right text.
		rightTextView.setText(UserData.getInstance().getCityName(getActivity()));
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stopping the timer here keeps it from updating the switcher while the fragment is
		// paused.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	private void starShow(){
		// Only one timer runs at a time; later calls just let it pick up the new oilList. Once
		// it is cancelled, the field is cleared, so the next price load starts it again.
		if (countDownTimer == null) {
			index = 0;
			// Integer.MAX_VALUE ms is about 24.8 days, so in practice the timer ticks every 4
			// seconds until it is cancelled; the first tick runs as soon as start() is called.
			countDownTimer = new CountDownTimer(Integer.MAX_VALUE,4000){

				@Override
				public void onTick(long millisUntilFinished) {
					// With three entries, ticks show entries 0, 1 and 2, and then index wraps to
					// 0; an empty list shows blank text and leaves index at 0.
					if (oilList.size() > index) {
						textSwitcher.setText(oilList.get(index++).getNotice());
					}else {
						textSwitcher.setText("");
					}
					if (index >= oilList.size()) {
						index = 0;
					}
				}

				@Override
				public void onFinish() {
				}};
				countDownTimer.start();
		}
	}
	@Override
	public View makeView() {
			// Called by the TextSwitcher for each of its two children; both get the same centred,
			// white, 12-unit text style.
			TextView t = new TextView(getActivity());
			t.setGravity(Gravity.CENTER);
			t.setTextColor(Color.WHITE);
			t.setTextSize(12);
			return t;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_home_textSwitcher:
			Intent intent = new Intent(getActivity(), OilPriceActivity.class);
			startActivity(intent);
			break;
		// Hides the strip and stops the rotation; the next price response shown after a resume
		// makes it visible again if there is data.
		case R.id.fragment_home_close:
			getRootView().findViewById(R.id.fragment_home_marquee).setVisibility(View.GONE);
			if (countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
			}
			break;
		case R.id.fragment_home_order:
			// A new Bundle is built for each tap, so extras from an earlier shortcut never carry
			// over.
			bundle = new Bundle();
			bundle.putInt("my_order_form_key", 1);
			LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyOrderActivity",bundle);
			break;
		case R.id.fragment_home_coupon:
			bundle = new Bundle();
			bundle.putInt("act_my_wallet_type", 2);
			LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyWalletActivity", bundle);
			break;
		case R.id.fragment_home_integral:
			LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyGradeActivity",new Bundle());
			break;
		case R.id.fragment_home_oil:
			LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.MyOilActivity",new Bundle());
			break;
		case R.id.fragment_home_want_to_add_oil:
			// Switches MainActivity to its classify tab and asks that fragment to show type 1.
			MainActivity.getInstance().setClassifyRadioTrue();
			MainActivity.getInstance().getClassifyFragment().chooseType(1);
			break;
		case R.id.head_right_text:
			// Opens area selection with request code 0; the new city name is read into the header
			// in onResume.
			startActivityForResult(new Intent(getActivity(),ChooseAreaActivity.class), 0);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight(Context context) {
		// Looks up the platform's status_bar_height dimension by name; if it is missing,
		// getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
		int statusBarHeight = 0;
			int resourceId = context.getResources().getIdentifier(
					"status_bar_height", "dimen", "android");
			statusBarHeight = context.getResources()
					.getDimensionPixelSize(resourceId);
		return statusBarHeight;
	}
	
	private int getNavigationBarHeight() {
		int navigationBarHeight;
		Resources resources = getActivity().getResources();
		// Same lookup by name as getStatusBarHeight, but for the platform's navigation_bar_height;
		// the value is also logged.
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
		navigationBarHeight = resources.getDimensionPixelSize(resourceId);
		Log.v("dbw", "Navi height:" + navigationBarHeight);
		return navigationBarHeight;
	}
	
}
