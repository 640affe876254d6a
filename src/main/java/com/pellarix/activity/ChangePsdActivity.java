/*
 * Shows a menu with two entries for changing passwords. The login entry opens
 * ModificationPsdActivity directly with mode 1. The trade entry first asks the server through
 * HttpService.getPaypwd with the stored user token, and the reply decides the next screen. A
 * successful reply whose message is "0" opens ModificationPsdActivity with mode 2, and any other
 * successful message opens SetModificationActivity. A failed reply only shows its message as a
 * toast.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.GetpaypwdBean;
import com.pellarix.http.postbean.GetpaypwdPostBean;

public class ChangePsdActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psd);
        ((TextView) findViewById(R.id.head_title)).setText(R.string.activity_change_psd);

        // Wires both entry rows to this activity as click listener; it must run after
        // setContentView so findViewById can find them in the inflated layout.
        iniView();
    }


    private void iniView() {
        findViewById(R.id.rlayout_change_loginpsd).setOnClickListener(this);
        findViewById(R.id.rlayou_change_tradepsd).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlayout_change_loginpsd:
                Intent intent1 = new Intent(this, ModificationPsdActivity.class);
                // The integer under act_modification_psd tells ModificationPsdActivity which
                // password it edits; the trade password path below passes 2 under the same key.
                intent1.putExtra("act_modification_psd", 1);
                startActivity(intent1);
                break;

            case R.id.rlayou_change_tradepsd:
                HttpService.getPaypwd(this, new ShowData<GetpaypwdBean>() {
                    @Override
                    public void showData(GetpaypwdBean getpaypwdBean) {
                        if (getpaypwdBean.isSuccess()) {
                            if (getpaypwdBean.getMsg().equals("0")) {
                                Intent intent2 = new Intent(ChangePsdActivity.this, ModificationPsdActivity.class);
                                intent2.putExtra("act_modification_psd", 2);
                                startActivity(intent2);
                            } else {
                                Intent intent3 = new Intent(ChangePsdActivity.this, SetModificationActivity.class);
                                startActivity(intent3);
                            }
                        } else {
                            ToastTools.show(ChangePsdActivity.this, getpaypwdBean.getMsg());
                        }

                    }
                }, new GetpaypwdPostBean(UserData.getToken(this)));


                break;
        }
    }
}
