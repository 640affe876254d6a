/*
 * Hosts two exchange tabs, integral and actual, as fragments in a ViewPager. The pager is kept in
 * step with a two-button RadioGroup and a sliding underline. onCreate reads the starting tab from
 * the intent, builds the views and the pager, then checks the matching radio button. Checking a
 * radio moves the pager, and selecting a page animates the underline and checks the radio, so both
 * stay in sync whichever one the user touches. A static field exposes the live instance through
 * getInstance.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pellarix.BaseFragmentActivity;
import com.pellarix.R;
import com.pellarix.fragment.ActualExchangeFragment;
import com.pellarix.fragment.IntegralExchangeFragment;
import com.pellarix.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private RadioButton integralRadio, actualRadio;
    private ImageView favourableTitleImage;

    private ViewPager viewPager;
    private IntegralExchangeFragment integralFragment;
    private ActualExchangeFragment actualFragment;

    private View view;
    private LinearLayout.LayoutParams layoutParams;
    private int width;
    /**
     * Starting tab from the act_my_wallet_type extra: 1 selects the first page and 2 the second.
     * Any other value checks neither radio and leaves the pager on page 0.
     */
    private int type = 1;

    private Intent intent;
    /**
     * Page the underline currently sits on, used as the start offset of its next slide.
     */
    private int currIndex = 0;  //当前页编号
    /**
     * Set in onCreate to the most recently created instance; cleared in onDestroy if still this one.
     */
    private static IntegralMallActivity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_integral_mall);
        setTitle (R.string.integral_exchange_title);
        instance = this;
        Bundle bundle = getIntent ().getExtras ();
        if (bundle != null) {
            type = bundle.getInt ("act_my_wallet_type", 1);
        }
        initWidget ();
        initFragment ();
        // The RadioGroup listener is already set at this point, so checking a radio also runs
        // onCheckedChanged, which moves the pager as well.
        switch (type) {
            case 1:
                integralRadio.setChecked (true);
                viewPager.setCurrentItem (0);
                break;
            case 2:
                actualRadio.setChecked (true);
                viewPager.setCurrentItem (1);
                break;
        }
    }

    public static IntegralMallActivity getInstance() {
        return instance;
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this activity, so a newer
        // instance created before this one is destroyed keeps its entry.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy ();
    }

    private void initWidget() {
        favourableTitleImage = (ImageView) findViewById (R.id.head_right_img);
        integralRadio = (RadioButton) findViewById (R.id.activity_my_integral_exchange);
        actualRadio = (RadioButton) findViewById (R.id.activity_my_actual_exchange);
        viewPager = (ViewPager) findViewById (R.id.activity_my_integral_viewPager);
        view = findViewById (R.id.activity_my_integral_image);

        favourableTitleImage.setOnClickListener (this);
        RadioGroup group = (RadioGroup) findViewById (R.id.activity_my_integral_mall_group);
        group.setOnCheckedChangeListener (this);
        // The underline is one tab wide (half the screen) and 2 dp high; on a 1080 px screen it is
        // 540 px wide.
        width = UiUtils.getScreenWidthPixels (this) / 2;
        layoutParams = new LinearLayout.LayoutParams (width, UiUtils.dipToPx (this, 2));
        view.setLayoutParams (layoutParams);
        // With only two pages, a limit of 2 keeps both fragments alive while switching between
        // them.
        viewPager.setOffscreenPageLimit (2);
    }


    private void initFragment() {
        integralFragment = new IntegralExchangeFragment ();
        actualFragment = new ActualExchangeFragment ();
        final List<Fragment> list = new ArrayList<Fragment> ();
        list.add (integralFragment);
        list.add (actualFragment);
        viewPager.setAdapter (new FragmentPagerAdapter (getSupportFragmentManager ()) {

            @Override
            public Fragment getItem(int position) {
                return list.get (position);
            }

            @Override
            public int getCount() {
                return list.size ();
            }

        });
        viewPager.addOnPageChangeListener (new ViewPager.OnPageChangeListener () {

            @Override
            public void onPageSelected(int position) {
                // Slides the underline from the old page offset to the new one; going from page 0
                // to page 1 with width 540, it moves from 0 to 540 px. currIndex is updated only
                // after the animation is built, so the start uses the old page. setFillAfter keeps
                // the line at its end position.
                Animation animation = new TranslateAnimation (width * currIndex,
                        width * position, 0, 0);
                currIndex = position;
                animation.setFillAfter (true);
                animation.setDuration (300);
                view.startAnimation (animation);
                switch (position) {
                    case 0:
                        // Checking a radio that is already checked does not change its state, so
                        // the RadioGroup does not notify again and the sync loop stops here.
                        integralRadio.setChecked (true);
                        break;
                    case 1:
                        actualRadio.setChecked (true);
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
        switch (v.getId ()) {
            case R.id.head_right_img:
                intent = new Intent (this, AllTextActivity.class);
                intent.putExtra ("for AllTextActivity Key", 7);
                startActivity (intent);
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.activity_my_integral_exchange:
                integralRadio.setChecked (true);
                viewPager.setCurrentItem (0);
                break;
            case R.id.activity_my_actual_exchange:
                actualRadio.setChecked (true);
                viewPager.setCurrentItem (1);
                break;
        }
    }

}
