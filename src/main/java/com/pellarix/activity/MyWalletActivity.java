/*
 * Shows a three-page wallet (account money, favourable, trade record) in a ViewPager kept in step
 * with a radio group and a sliding underline. onCreate reads the starting page from the intent.
 * initWidget sizes the underline to a third of the screen, and initFragment builds the pages and
 * the page listener. Selecting a page slides the underline and checks its button. Checking a
 * button sets the title and moves the pager. The most recent instance is kept in a static field
 * for getInstance.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pellarix.BaseFragmentActivity;
import com.pellarix.R;
import com.pellarix.fragment.AccountMoneyFragment;
import com.pellarix.fragment.FavourableFragment;
import com.pellarix.fragment.TradeRecordFragment;
import com.pellarix.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseFragmentActivity implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener {

	private ImageView favourableTitleImage;
	private RadioButton moneyRadio;
	private RadioButton favourableRadio;
	private RadioButton tradeRadio;
	private ViewPager viewPager;
	private int width;
	/**
	 * Page the underline currently sits under, used as the start point of the next slide.
	 */
	private int currIndex = 0;
	/**
	 * Underline strip that slides under the selected tab.
	 */
	private View view;
	private Intent intent;
	private TradeRecordFragment tradeFragment;
	private FavourableFragment favourFragment;
	private AccountMoneyFragment accountFragment;
	private static MyWalletActivity instance;
	private LinearLayout.LayoutParams layoutParams;
	/**
	 * Starting page from the intent: 1, 2 and 3 open pages 0, 1 and 2.
	 */
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_wallet);

		setRightImg(R.drawable.my_walle_details);
		// Set here and cleared in onDestroy, so getInstance returns this activity only while it is
		// alive.
		instance = this;
		
		// A missing key defaults to 1, the account money page.
		type = getIntent().getExtras().getInt(
				"act_my_wallet_type", 1);
		initWidget();
		initFragment();
		// setChecked also fires onCheckedChanged, which sets the same title and page again. Any
		// other type checks nothing and leaves the pager on page 0.
		switch (type) {
		case 1:
			setTitle(R.string.my_wallet_title);
			moneyRadio.setChecked(true);
			viewPager.setCurrentItem(0); // 切换页面
			break;
		case 2:
			setTitle(R.string.my_wallet_title);
			favourableRadio.setChecked(true);
			viewPager.setCurrentItem(1);
			break;
		case 3:
			setTitle(R.string.my_trade_record);
			tradeRadio.setChecked(true);
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	} 

	/**
	 * Returns the most recently created instance, or null before the first onCreate or once that
	 * instance is destroyed.
	 */
	public static MyWalletActivity getInstance() {
		return instance;
	}

	@Override
	protected void onDestroy() {
		// Clears the field only if it still points here, so destroying an older instance cannot
		// wipe out a newer one.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	private void initWidget() {
		favourableTitleImage = (ImageView) MyWalletActivity.this
				.findViewById(R.id.head_right_img);
		moneyRadio = (RadioButton) findViewById(R.id.activity_my_wallet_money);
		favourableRadio = (RadioButton) findViewById(R.id.activity_my_wallet_favourable_roll);
		tradeRadio = (RadioButton) findViewById(R.id.activity_my_wallet_trade_record);
		viewPager = (ViewPager) findViewById(R.id.activity_my_wallet_viewPager);
		view = findViewById(R.id.activity_my_wallet_money_image);
		favourableTitleImage.setOnClickListener(this);
		RadioGroup group = (RadioGroup) findViewById(R.id.activity_my_wallet_group);

		group.setOnCheckedChangeListener(this);

		// For example, a 1080 px screen gives a 360 px underline, 2 dp tall, matching one of the
		// three tabs.
		width = UiUtils.getScreenWidthPixels(MyWalletActivity.this) / 3;
		layoutParams = new LinearLayout.LayoutParams(width,
				UiUtils.dipToPx(MyWalletActivity.this, 2));
		view.setLayoutParams(layoutParams);
		// A limit of 3 keeps all three pages alive from any position.
		viewPager.setOffscreenPageLimit(3);
	}

	private void initFragment() {

		accountFragment = new AccountMoneyFragment();
		favourFragment = new FavourableFragment();
		tradeFragment = new TradeRecordFragment();

		// List order sets the page indexes that the radio and type switches rely on.
		final List<Fragment> list = new ArrayList<Fragment>();
		list.add(accountFragment);
		list.add(favourFragment);
		list.add(tradeFragment);

		viewPager.setAdapter(new FragmentPagerAdapter(
				getSupportFragmentManager()) {

			@Override
			public int getCount() {

				return list.size();
			}

			@Override
			public Fragment getItem(int position) {

				return list.get(position);
			}
		});

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Slides from the old tab's x offset to the new one's, for example from page 0 to
				// page 2 on a 360 px tab: 0 to 720.
				Animation animation = new TranslateAnimation(width
						* currIndex, width * position, 0, 0);
				// Updated only after the animation is built, because the start point needs the old
				// index.
				currIndex = position;
				// fillAfter keeps the underline at the new offset after the animation ends; the
				// view's layout position itself does not change.
				animation.setFillAfter(true);// True:图片停在动画结束位置
				animation.setDuration(300);
				view.startAnimation(animation);

				// Besides checking the tab's button, this shows the header image only on page 1
				// and hides it on pages 0 and 2.
				switch (position) {
				case 0:
					moneyRadio.setChecked(true);
					favourableTitleImage.setVisibility(View.GONE);
					break;
				case 1:
					favourableRadio.setChecked(true);
					favourableTitleImage.setVisibility(View.VISIBLE);
					break;
				case 2:
					tradeRadio.setChecked(true);
					favourableTitleImage.setVisibility(View.GONE);
					break;

				}

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override 
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_right_img:
			// Opens AllTextActivity, passing 7 under the key it reads.
			intent = new Intent(MyWalletActivity.this,
					AllTextActivity.class);
			intent.putExtra("for AllTextActivity Key", 7);
			startActivity(intent);

			break;

		}

		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Log.e("ididid", checkedId+"");
		// Each button sets the title and page. Calling setChecked on a button that is already
		// checked changes nothing, so the loop through onPageSelected stops there.
		switch (checkedId) {
		case R.id.activity_my_wallet_money:
			setTitle(R.string.my_wallet_title);
			moneyRadio.setChecked(true);
			viewPager.setCurrentItem(0);
			break;
		case R.id.activity_my_wallet_favourable_roll:
			setTitle(R.string.my_wallet_title);
			favourableRadio.setChecked(true);
			viewPager.setCurrentItem(1);
			break;
		case R.id.activity_my_wallet_trade_record:
			setTitle(R.string.my_trade_record);
			tradeRadio.setChecked(true);
			viewPager.setCurrentItem(2);
			break;

		}

	}
}
