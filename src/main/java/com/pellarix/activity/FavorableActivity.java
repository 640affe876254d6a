/*
 * Lets the user pick coupons and return them to the calling screen. Two pages of
 * UseFavorableFragment sit in a ViewPager, with tab texts that switch pages and an underline and
 * colour that follow the selected page. Selections arrive through onSure, which stores the coupon
 * ids, a value cp and a list of amounts. The use button checks cp against the price passed in and,
 * if allowed, returns them as a result.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pellarix.BaseFragmentActivity;
import com.pellarix.R;
import com.pellarix.adapter.FavorablePagerAdapter;
import com.pellarix.fragment.UseFavorableFragment;
import com.pellarix.view.IOSDialog;
import com.pellarix.view.MyToast;

import java.util.ArrayList;
import java.util.List;

public class FavorableActivity extends BaseFragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, UseFavorableFragment.OnSureToUseListener {

    private double price;
    private TextView useTextView;
    private TextView unUseTextView;
    private View useView;
    private View unUseView;
    private ViewPager viewPager;
    /**
     * Empty until onSure supplies ids; cp starts at 0.
     */
    private String coupon = "";
    private double cp ;
    private List<Double> doubles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorable);
        // Price defaults to 0 when the extra is missing, which makes any positive cp fail the
        // check in onClick.
        price = getIntent().getDoubleExtra("price", 0);
        setTitle(getResources().getString(R.string.sub_favorable));
        init();
    }

    private void init() {
        TextView rightTextView = (TextView) findViewById(R.id.head_right_text);
        rightTextView.setText(getResources().getString(R.string.use));
        rightTextView.setOnClickListener(this);
        useTextView = (TextView) findViewById(R.id.activity_favorable_able);
        useTextView.setOnClickListener(this);
        unUseTextView = (TextView) findViewById(R.id.activity_favorable_unable);
        unUseTextView.setOnClickListener(this);

        useView = findViewById(R.id.activity_favorable_able_view);
        unUseView = findViewById(R.id.activity_favorable_unable_view);

        viewPager = (ViewPager) findViewById(R.id.activity_favorable_viewPager);
        List<Fragment> list = new ArrayList<Fragment>();
        // Only this first page, built with argument 1, gets the listener, so only its selections
        // reach onSure; the second page uses argument 0.
        UseFavorableFragment favorableFragment = new UseFavorableFragment();
        favorableFragment.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putInt("intent_use_favorable_fragment",1);
        favorableFragment.setArguments(bundle);
        list.add(favorableFragment);
        UseFavorableFragment favorableFragment1 = new UseFavorableFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("intent_use_favorable_fragment",0);
        favorableFragment1.setArguments(bundle1);
        list.add(favorableFragment1);
        viewPager.setAdapter(new FavorablePagerAdapter(getSupportFragmentManager(), FavorableActivity.this, list));
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_favorable_able:
                // Tab clicks only move the pager; onPageSelected then updates the tab styling.
                viewPager.setCurrentItem(0);
                break;
            case R.id.activity_favorable_unable:
                viewPager.setCurrentItem(1);
                break;
            case R.id.head_right_text:
                // cp may be at most a tenth of price: with price 200, a cp of 20 gives 200 and
                // passes, while a cp of 25 gives 250 and shows the notice instead.
                if((cp*10)>price){
                    final IOSDialog selfGetDialog = new IOSDialog(FavorableActivity.this);
                    selfGetDialog.builder().setTitle("通知").setMsg("您使用的优惠券金额大于商品金额的10%")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selfGetDialog.dismiss();
                                }
                            }).setPositiveButtonStyle(R.style.dialog_pos_btn_style).setTitleStyle(R.style.dialog_title_style).setMsgStyle(R.style.dialog_msg_style).show();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("coupon",coupon);
                    // doubles is null until onSure has been called, which is reported as no usable
                    // coupon. The list is copied into a double array because intent extras take
                    // arrays, not lists of Double.
                    if(doubles != null) {
                        double []dou = new double[doubles.size()];
                        for (int i = 0; i < doubles.size(); i++) {
                            dou[i] = doubles.get(i);
                        }
                        intent.putExtra("doubles", dou);
                        // Result code 90010 carries the coupon ids in coupon and the amounts in
                        // doubles.
                        setResult(90010, intent);
                        finish();
                    }else {
                        new MyToast(FavorableActivity.this,"无可用优惠券",R.drawable.sad,Gravity.CENTER);
                    }
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position){
            case 0:
                unUseView.setVisibility(View.INVISIBLE);
                useView.setVisibility(View.VISIBLE);
                unUseTextView.setTextColor(getResources().getColor(R.color.text_hint_color));
                useTextView.setTextColor(getResources().getColor(R.color.default_color));
                break;
            case 1:
                unUseView.setVisibility(View.VISIBLE);
                useView.setVisibility(View.INVISIBLE);
                unUseTextView.setTextColor(getResources().getColor(R.color.default_color));
                useTextView.setTextColor(getResources().getColor(R.color.text_hint_color));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSure(String ids,double cp, List<Double> doubles) {
        coupon = ids;
        this.cp = cp;
        this.doubles = doubles;
    }
}
