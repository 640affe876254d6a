/*
 * Loads the coupon by its id through findIntegralApp and shows its name and cost when the reply
 * arrives; on submit, it compares the locally stored points with that cost before calling
 * inserintegral. The field mark links the two steps: it stays -1 until a load succeeds with at
 * least one item, and submit is refused while it is negative. After a successful exchange, the
 * stored point balance is lowered by mark and the screen closes.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FindIntegralBean;
import com.pellarix.http.bean.InserintegralBean;
import com.pellarix.http.postbean.FindIntegralPostBean;
import com.pellarix.http.postbean.InserintegralPostBean;
import com.pellarix.view.MyToast;

/**
 * 确认兑换 of a points-mall coupon (extra intent_intergral_key): shows the coupon and its points,
 * and exchanges the user's points for it. A coupon needs no delivery address.
 */
public class SureReplaceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The coupon id taken from the starting intent; it is null when the extra is absent, and it is
     * sent unchanged in both requests.
     */
    private String goodsintegralid;
    /**
     * The points this coupon costs, known once the coupon has loaded.
     */
    private int mark = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_replace);
        setTitle(getResources().getString(R.string.confirm_change));
        // Read before setData, because the load request carries this id.
        goodsintegralid = getIntent().getStringExtra("intent_intergral_key");
        findViewById(R.id.sure_replace_submit).setOnClickListener(this);
        setData();
    }

    private void setData() {
        // A null stored balance is shown as 0.
        String points = UserData.getInstance().getIntegralnum(this);
        ((TextView) findViewById(R.id.sure_replace_my_points)).setText("我的积分：" + (points == null ? "0" : points));
        HttpService.findIntegralApp(this, new ShowData<FindIntegralBean>() {
            @Override
            public void showData(FindIntegralBean data) {
                if (data.isSuccess()) {
                    // An empty or missing list leaves mark at -1, so every later submit is
                    // refused.
                    if (data.getData() == null || data.getData().size() == 0) {
                        return;
                    }
                    // Only the first item of the reply is read.
                    mark = data.getData().get(0).getIntegral();
                    ((TextView) findViewById(R.id.sure_replace_name)).setText(data.getData().get(0).getGoodsname());
                    ((TextView) findViewById(R.id.sure_replace_points)).setText("需要积分" + mark);
                } else {
                    ToastTools.show(SureReplaceActivity.this, data.getMsg());
                }
            }
        }, new FindIntegralPostBean(UserData.getToken(this), goodsintegralid));
    }

    @Override
    public void onClick(View v) {
        // As on the goods details screen, the exchange goes ahead only when the stored point
        // balance covers the coupon.
        String points = UserData.getInstance().getIntegralnum(this);
        // Example: a stored balance of 120 with mark 100 passes; 80 with mark 100 is refused; mark
        // -1 is refused whatever the balance.
        if (mark < 0 || Integer.valueOf(points == null ? "0" : points) < mark) {
            new MyToast(this, "积分不足", R.drawable.sad, Gravity.CENTER);
            return;
        }
        HttpService.inserintegral(this, new ShowData<InserintegralBean>() {
            @Override
            public void showData(InserintegralBean bean) {
                if (bean.isSuccess()) {
                    new MyToast(SureReplaceActivity.this, "兑换成功", R.drawable.happy, Gravity.CENTER);
                    String points = UserData.getInstance().getIntegralnum(SureReplaceActivity.this);
                    // Example: a stored 120 with mark 100 leaves 20. The new balance is computed
                    // locally from mark, not read from the reply.
                    UserData.getInstance().setIntegralnum(SureReplaceActivity.this, (Integer.valueOf(points) - mark) + "");
                    finish();
                } else {
                    ToastTools.show(SureReplaceActivity.this, bean.getMsg());
                }
            }
        }, new InserintegralPostBean(UserData.getToken(this), goodsintegralid, null, null, null, null, 1.0f, null, null));
    }
}
