/*
 * Confirms a points exchange for one goods item: it loads the user's shipping address, shows it,
 * and on confirm submits the exchange with that address. setData fetches addresses and stores the
 * first one's name, phone, region ids and street in fields; onClick reads those fields to build
 * the exchange request, so submit only works after a load has filled them. setData runs in
 * onCreate and again in onResume, so the address is reloaded when the user returns from the
 * address management screen. After a successful exchange the locally stored point count is reduced
 * by the mark extra and the order list is opened.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FinIntegralAddressBean;
import com.pellarix.http.bean.InserintegralBean;
import com.pellarix.http.postbean.FinIntegralAddressPostBean;
import com.pellarix.http.postbean.InserintegralPostBean;
import com.pellarix.utils.ImageLoader;
import com.pellarix.view.MyToast;

public class ConfirmChangeActivity extends BaseActivity implements View.OnClickListener{
    private ImageView imageView;
    private TextView msg;
    private TextView address;
    private String goodsid;
    private String name;
    private String phoneNum;
    private String addr;
    private String provinceId;
    private String cityId;
    private String countyId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_change);
        final Bundle bundle = getIntent().getExtras();
        goodsid = bundle.getString("goodsid");
        // An empty goodsid is sent as "0"; a missing extra leaves it null.
        if("".equals(goodsid)){
            goodsid = "0";
        }
        setTitle(getResources().getString(R.string.confirm_change));
        init();
        setData();
    }

    private void setData() {
        // Only the first returned address is used. If none comes back, name, phone and region ids
        // are cleared and submit is refused.
        HttpService.finIntegralAddressApp(ConfirmChangeActivity.this, new ShowData<FinIntegralAddressBean>() {
            @Override
            public void showData(FinIntegralAddressBean finIntegralAddressBean) {
                // A failed request only shows the server message; the fields keep whatever the
                // last successful load set.
                if (finIntegralAddressBean.isSuccess()){
                    if (finIntegralAddressBean.getData()!=null&&finIntegralAddressBean.getData().size() != 0&&finIntegralAddressBean.getData().get(0) != null){
                        msg.setText("收货人："+finIntegralAddressBean.getData().get(0).getName()+"  "+finIntegralAddressBean.getData().get(0).getPhone());
                        address.setText("收货地址："+finIntegralAddressBean.getData().get(0).getProvince()+finIntegralAddressBean.getData().get(0).getCity()+finIntegralAddressBean.getData().get(0).getCounty()+finIntegralAddressBean.getData().get(0).getAddr());
                        addr = finIntegralAddressBean.getData().get(0).getAddr();
                        provinceId = finIntegralAddressBean.getData().get(0).getProvinceid();
                        cityId = finIntegralAddressBean.getData().get(0).getCityid();
                        countyId = finIntegralAddressBean.getData().get(0).getCountyid();
                        name = finIntegralAddressBean.getData().get(0).getName();
                        phoneNum = finIntegralAddressBean.getData().get(0).getPhone();
                    }else {
                        msg.setText("");
                        address.setText("");
                        addr = null;
                        provinceId = null;
                        cityId = null;
                        countyId = null;
                        name = null;
                        phoneNum = null;
                    }
                }else {
                    ToastTools.show(ConfirmChangeActivity.this, finIntegralAddressBean.getMsg());
                }
            }
        }, new FinIntegralAddressPostBean(UserData.getToken(this)));
    }

    private void init() {
        imageView = (ImageView) findViewById(R.id.activity_confirm_change_imageView);
        View locallyAdd = findViewById(R.id.activity_confirm_change_button);
        locallyAdd.setOnClickListener(this);
        Button sure = (Button) findViewById(R.id.activity_change_phone_first_next);
        sure.setText(getResources().getString(R.string.sure));
        sure.setOnClickListener(this);
        msg = (TextView) findViewById(R.id.activity_confirm_change_title);
        address = (TextView) findViewById(R.id.activity_confirm_change_address);
        // The goods picture comes from the intent_goods_pic_key extra.
        ImageLoader.displayImage(getIntent().getStringExtra("intent_goods_pic_key"), imageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_confirm_change_button:
                // Opens the address management screen; an address chosen or edited there is picked
                // up by the setData call in onResume.
                goToNextActivity(Management_addressActivity.class);
                break;
            case R.id.activity_change_phone_first_next:
                // These fields are null before the first load completes or after a load returned
                // no address, so submitting is refused in both cases.
                if (name == null || provinceId == null) {
                    ToastTools.show(this, "请完善地址信息");
                    break;
                }
                HttpService.inserintegral(this, new ShowData<InserintegralBean>() {
                    @Override
                    public void showData(InserintegralBean inserintegralBean) {
                        if (inserintegralBean.isSuccess()){
                            // Only a successful reply with no data counts as an exchange; a
                            // successful reply carrying data changes nothing on screen.
                            if (inserintegralBean.getData()==null||inserintegralBean.getData().size()==0){
                                new MyToast(ConfirmChangeActivity.this,
                                        "兑换成功", R.drawable.happy,Gravity.CENTER);
                                // Stored point count minus the mark extra, which defaults to 0: a
                                // stored 500 and a mark of 120 give "380". A non-numeric stored
                                // value makes Integer.valueOf throw.
                                UserData.getInstance().setIntegralnum(ConfirmChangeActivity.this ,(Integer.valueOf(UserData.getInstance().getIntegralnum(ConfirmChangeActivity.this))-getIntent().getIntExtra("mark",0))+"");
                                Intent intent1 = new Intent(ConfirmChangeActivity.this,MyOrderActivity.class);
                                // Key 1 is passed to MyOrderActivity; this screen is not finished
                                // here.
                                intent1.putExtra("my_order_form_key", 1);
                                startActivity(intent1);
                            }
                        }else {
                            ToastTools.show(ConfirmChangeActivity.this, inserintegralBean.getMsg());
                        }
                    }
                }, new InserintegralPostBean(UserData.getToken(this), goodsid, provinceId, cityId, countyId, addr, 1.0f, name, phoneNum));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // At first launch onResume follows onCreate, so two address requests are sent.
        setData();
    }
}
