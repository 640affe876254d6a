/*
 * Shows the wallet balance and handles the two buttons on it. createView stores the layout's
 * context, wires both buttons to this fragment and writes the balance once; refreshData does
 * nothing, so the amount is not updated again here. The recharge button opens RechargeActivity
 * directly. The password button first asks the server through HttpService.getPaypwd with the user
 * token, then opens one of two activities depending on the reply.
 */
package com.pellarix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bm.base.BaseFragment;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.activity.ModificationPsdActivity;
import com.pellarix.activity.MyWalletActivity;
import com.pellarix.activity.RechargeActivity;
import com.pellarix.activity.SetModificationActivity;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.GetpaypwdBean;
import com.pellarix.http.postbean.GetpaypwdPostBean;

public class AccountMoneyFragment extends BaseFragment implements View.OnClickListener {

    private TextView money;
    private Intent intent;
    /**
     * Taken from the layout in createView, which means onClick must only run after createView.
     */
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_money;
    }

    @Override
    public void createView(View layout) {
        this.context = layout.getContext();
        initWidget(layout);
        initData();
    }

    private void initData() {
        // A null balance from UserData shows as ￥0.00; otherwise the stored string is shown
        // unchanged after the ￥ sign.
        money.setText("￥" + (UserData.getInstance().getBalance(getActivity()) == null ? "0.00" : UserData.getInstance().getBalance(getActivity())));
    }

    private void initWidget(View layout) {
        money = (TextView) layout.findViewById(R.id.fragment_account_money);
        layout.findViewById(R.id.fragment_account_change_psd).setOnClickListener(this);
        layout.findViewById(R.id.fragment_account_charge_add_money).setOnClickListener(this);
    }

    @Override
    public void refreshData(View layout) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_account_charge_add_money:
                // The Intent is built from the context returned by MyWalletActivity.getInstance(),
                // not from this fragment's own context.
                intent = new Intent(MyWalletActivity.getInstance(), RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_account_change_psd:
                String token = UserData.getToken(getActivity());

                // The cast requires the layout's context to be an Activity. The token is read when
                // the button is clicked and sent in GetpaypwdPostBean.
                HttpService.getPaypwd((Activity) context, new ShowData<GetpaypwdBean>() {
                    @Override
                    public void showData(GetpaypwdBean bean) {
                        if (bean.isSuccess()) {
                            // On success the message text decides the target: exactly "0" opens
                            // ModificationPsdActivity with act_modification_psd set to 2, and any
                            // other text opens SetModificationActivity. On failure the message is
                            // shown as a toast.
                            if (bean.getMsg().equals("0")) {
                                intent = new Intent(MyWalletActivity.getInstance(), ModificationPsdActivity.class);
                                intent.putExtra("act_modification_psd", 2);// 支付密码
                                startActivity(intent);
                            } else {
                                intent = new Intent(MyWalletActivity.getInstance(), SetModificationActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            ToastTools.show(context, bean.getMsg());
                        }

                    }
                }, new GetpaypwdPostBean(token));


                break;
        }
    }

}
