/*
 * Shows the user's points screen with a pull-to-refresh list of income and spending entries and
 * four text links. onCreate binds the views with ButterKnife, sets the title and then fills the
 * list. The click handler routes each link to another activity.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.adapter.BalanceOfPymentAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralChangeActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;//标题
    @BindView(R.id.txtIntegral)
    TextView txtIntegral;//积分数
    @BindView(R.id.txtIntegralRule)
    TextView txtIntegralRule;//积分规则
    @BindView(R.id.txtBalanceOfPayments)
    TextView txtBalanceOfPayments;//积分收支
    @BindView(R.id.txtMore)
    TextView txtMore;//更多
    @BindView(R.id.txtIntegralExchange)
    TextView txtIntegralExchange;//积分兑换
    @BindView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    private BalanceOfPymentAdapter mAdapter;
    private List<String> mDataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integralchange);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated layout; the bound fields are null before this call.
        ButterKnife.bind(this);
        headTitle.setText(R.string.myintegral);
        initListView();
    }

    private void initListView() {
        // The list is filled with ten copies of one fixed string and handed to the adapter through
        // setData before the adapter is attached.
        mDataList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mDataList.add("你好");
        }
        mAdapter = new BalanceOfPymentAdapter(this);
        mAdapter.setData(mDataList);
        // Mode.BOTH lets the list be pulled from both its top and its bottom edge.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        initHeadFoot(pullToRefreshListView);
        pullToRefreshListView.setAdapter(mAdapter);
    }

    @OnClick({R.id.txtIntegralRule, R.id.txtIntegralExchange, R.id.txtBalanceOfPayments, R.id.txtMore})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txtIntegralRule://积分规则
                Intent intent = new Intent(this, AllTextActivity.class);
                // The integer under this key selects what AllTextActivity shows; this screen
                // passes 8, while the mall screen passes 7.
                intent.putExtra("for AllTextActivity Key", 8);
                startActivity(intent);
                break;
            case R.id.txtIntegralExchange://积分兑换
                goToNextActivity(IntegralMallActivity.class);
                break;

            case R.id.txtBalanceOfPayments://积分收支
            // The income-and-spending label and the more label fall through to the same screen.
            case R.id.txtMore://更多
                goToNextActivity(BalanceOfPaymentsActivity.class);
                break;
        }
    }
}
