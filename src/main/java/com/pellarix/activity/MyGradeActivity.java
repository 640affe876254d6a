/*
 * Shows the user's member level name and points from UserData, and opens either the points
 * exchange screen or the privilege text. The values are read in onResume, so they are refreshed
 * each time the screen comes back to the front. PellaRixApp.pointIndex is set to 1 before the
 * exchange screen opens and reset to -1 when this activity is destroyed.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.PellaRixApp;

/**
 * 我的特权界面
 */
public class MyGradeActivity extends BaseActivity implements View.OnClickListener {

    private TextView myPoint;
    private TextView myGrade;

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_grade);
        initFindView();
        setTitle("会员特权");
    }

    /**
     * findViewById
     */
    private void initFindView() {
        myPoint = (TextView) findViewById(R.id.tv_my_point);
        findViewById(R.id.btn_point_exchange).setOnClickListener(this);
        findViewById(R.id.rl_declare).setOnClickListener(this);
        // The view with this id is cast to a TextView and shows the level name in initData.
        myGrade = (TextView) findViewById(R.id.ll_point_icon);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreate, so values stored in UserData while
        // another screen was open appear on return.
        initData();
    }

    /**
     * initData
     */
    private void initData() {
        myGrade.setText(UserData.getInstance().getLevelname(this));
        myPoint.setText(UserData.getInstance().getIntegralnum(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_point_exchange://积分兑换
                // Set before navigating so the value is already in place when
                // IntegralExchangeActivity starts; onDestroy resets it.
                PellaRixApp.pointIndex = 1;
                goToNextActivity(IntegralExchangeActivity.class);
                break;
            case R.id.rl_declare://特权说明
                intent = new Intent(this, AllTextActivity.class);
                intent.putExtra("for AllTextActivity Key", 8);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PellaRixApp.pointIndex = -1;
    }
}
