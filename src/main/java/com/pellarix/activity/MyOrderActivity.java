/*
 * Shows a user's orders as four swipeable fragment pages linked both ways to a row of four radio
 * buttons. init() reads the starting tab from the launching intent and builds the fragment list,
 * setListener() wires the pager and the radio group to each other, and setAdapter() hands the list
 * to the pager. The fragment list order and the switch cases must agree, because both use the same
 * indexes 0 to 3. The back key and onBack both call PellaRixApp.goToPoint.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pellarix.BaseFragmentActivity;
import com.pellarix.R;
import com.pellarix.PellaRixApp;
import com.pellarix.fragment.AllOrderFragment;
import com.pellarix.fragment.NotCommentFragment;
import com.pellarix.fragment.NotReceivedFragment;
import com.pellarix.fragment.ObligationFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseFragmentActivity {

	private RadioGroup radioGroup;
	private RadioButton obligationRadioButton;
	private RadioButton notReceivedRadioButton;
	private RadioButton notCommentRadioButton;
	private RadioButton allOrderRadioButton;
	private ViewPager myOrderViewPager;
	private List<Fragment> myFragmentList;

	private AllOrderFragment allOrderFragment;
	private NotCommentFragment notCommentFragment;
	private NotReceivedFragment notReceivedFragment;
	private ObligationFragment obligationFragment;

	private FragmentManager fragmentManager;
	/**
	 * Index of the tab to open first. Values 0 to 3 match pager positions; any other value leaves
	 * every button unchecked.
	 */
	private int received;
	private int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_order);
		setTitle(getString(R.string.my_order_form));

		// Listeners and the adapter are set up before the switch below, so checking a button there
		// fires the group listener, which moves a pager that already has pages.
		init();
		setListener();
		setAdapter();

		// Checking the button is enough to pick the page, because the radio group listener calls
		// changeView with the matching index.
		switch (received) {
		case 0:
			obligationRadioButton.setChecked(true);
			break;
		case 1:
			notReceivedRadioButton.setChecked(true);
			break;
		case 2:
			notCommentRadioButton.setChecked(true);
			break;
		case 3:
			allOrderRadioButton.setChecked(true);
			break;

		}
	}

	private void init() {

		radioGroup = (RadioGroup) MyOrderActivity.this
				.findViewById(R.id.activity_my_order_form_radioGroup);
		obligationRadioButton = (RadioButton) MyOrderActivity.this
				.findViewById(R.id.activity_my_order_form_obligation_radioButton);
		notReceivedRadioButton = (RadioButton) MyOrderActivity.this
				.findViewById(R.id.activity_my_order_form_not_received_radioButton);
		notCommentRadioButton = (RadioButton) MyOrderActivity.this
				.findViewById(R.id.activity_my_order_form_not_comment_radioButton);
		allOrderRadioButton = (RadioButton) MyOrderActivity.this
				.findViewById(R.id.activity_my_order_form_all_order_radioButton);
		myOrderViewPager = (ViewPager) MyOrderActivity.this
				.findViewById(R.id.activity_my_order_viewPager);

		Intent intent = MyOrderActivity.this.getIntent();
		Bundle bundle = intent.getExtras();
		// If the key is missing, the value falls back to 0, the first tab.
		received = bundle.getInt("my_order_form_key", 0);// 0 表示待付款

		myFragmentList = new ArrayList<Fragment>();
		allOrderFragment = new AllOrderFragment();
		notCommentFragment = new NotCommentFragment();
		notReceivedFragment = new NotReceivedFragment();
		obligationFragment = new ObligationFragment();
		fragmentManager = getSupportFragmentManager();

		// The order of these adds sets the pager positions. It must match the button-to-index
		// mapping in setListener.
		myFragmentList.add(obligationFragment);
		myFragmentList.add(notReceivedFragment);
		myFragmentList.add(notCommentFragment);
		myFragmentList.add(allOrderFragment);

		// measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight returns the button's
		// natural height before any layout pass.
		obligationRadioButton.measure(0, 0);// 测试RadioButton的实际宽高

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;

		// Each tab is a quarter of the screen wide, for example 1080 px / 4 = 270 px.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				screenWidth/4,
				obligationRadioButton.getMeasuredHeight());// 参数为实际宽高
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

	}

	private void setListener() {

		myOrderViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// After a swipe, the new page's button becomes checked. That fires the radio group
				// listener, which calls changeView with the same index, so the tabs and pages stay
				// in step.
				switch (position) {
				case 0:
					obligationRadioButton.setChecked(true);
					break;
				case 1:
					notReceivedRadioButton.setChecked(true);
					break;
				case 2:
					notCommentRadioButton.setChecked(true);
					break;
				case 3:
					allOrderRadioButton.setChecked(true);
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

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Maps each button id to its pager index, the reverse of the mapping in
				// onPageSelected.
				switch (checkedId) {
				case R.id.activity_my_order_form_obligation_radioButton:
					changeView(0);
					break;
				case R.id.activity_my_order_form_not_received_radioButton:
					changeView(1);
					break;
				case R.id.activity_my_order_form_not_comment_radioButton:
					changeView(2);
					break;
				case R.id.activity_my_order_form_all_order_radioButton:
					changeView(3);
					break;

				}

			}
		});
	}

	private void setAdapter() {

		myOrderViewPager.setAdapter(new FragmentStatePagerAdapter(
				fragmentManager) {

			@Override
			public int getCount() {

				return myFragmentList.size();
			}

			@Override
			public Fragment getItem(int position) {

				// Returns the instance built in init rather than a new fragment.
				return myFragmentList.get(position);
			}
		});

		// A limit of 4 covers the other three pages from any position, so no page's fragment is
		// torn down while swiping.
		myOrderViewPager.setOffscreenPageLimit(4);
	}

	private void changeView(int tabIndex) {
		// true makes the pager scroll smoothly to the tab instead of jumping.
		myOrderViewPager.setCurrentItem(tabIndex, true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// goToPoint runs first, and the event still goes to super, so the default back handling
		// also happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			PellaRixApp.goToPoint(MyOrderActivity.this);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBack(View v) {
		// Override of the base class hook, routed to the same goToPoint call as the back key.
		PellaRixApp.goToPoint(MyOrderActivity.this);
	}
}
