/*
 * Shows a balance-of-payments screen with a date picker, three check boxes that act as one single
 * choice, and a pull-to-refresh list filled with ten placeholder rows. Views are bound with
 * ButterKnife in onCreate before the list is set up.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePopupWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.adapter.BalanceOfPymentAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BalanceOfPaymentsActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.txtCalender)
    TextView txtCalender;
    @BindView(R.id.cbxAll)
    CheckBox cbxAll;
    @BindView(R.id.cbxRecieve)
    CheckBox cbxRecieve;
    @BindView(R.id.cbxZhi)
    CheckBox cbxZhi;
    @BindView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    /**
     * Adapter fed from mDataList, which only holds placeholder strings.
     */
    private BalanceOfPymentAdapter mAdapter;
    private List<String> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balanceofpaymens);
        ButterKnife.bind(this);
        headTitle.setText(R.string.balanceofpayments);
        initListView();
    }

    private void initListView() {
        mDataList = new ArrayList<>();
        // Fills exactly ten identical rows so the list has content to show.
        for (int i = 0; i < 10; i++) {
            mDataList.add("你好");
        }
        mAdapter = new BalanceOfPymentAdapter(this);
        mAdapter.setData(mDataList);
        // BOTH enables pull gestures at both the top and the bottom of the list.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Called before setAdapter so the list's pull views are configured before data is shown.
        initHeadFoot(pullToRefreshListView);
        pullToRefreshListView.setAdapter(mAdapter);
    }

    @OnClick({R.id.txtCalender, R.id.cbxAll, R.id.cbxRecieve, R.id.cbxZhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtCalender:
                // A new picker is built on every tap, limited to years 2000 to 2050, starting at
                // today, non-cyclic and shown at the bottom of the screen.
                TimePopupWindow tpw = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
                tpw.setRange(2000, 2050);
                tpw.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {

                    }
                });
                tpw.setTime(new Date());
                tpw.setCyclic(false);
                tpw.showAtLocation(txtCalender, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.cbxAll:
                // Each branch checks the tapped box even if the tap just unchecked it, so exactly
                // one of the three boxes is always checked.
                cbxAll.setChecked(true);
                cbxRecieve.setChecked(false);
                cbxZhi.setChecked(false);
                break;
            case R.id.cbxRecieve:
                cbxAll.setChecked(false);
                cbxRecieve.setChecked(true);
                cbxZhi.setChecked(false);
                break;
            case R.id.cbxZhi:
                cbxAll.setChecked(false);
                cbxRecieve.setChecked(false);
                cbxZhi.setChecked(true);
                break;
        }
    }
}
