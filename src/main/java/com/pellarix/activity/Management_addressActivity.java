/*
 * Lists the user's saved addresses and reloads them after the add-address screen returns. init
 * builds a fresh list and requests the addresses with the user's token. It then maps each record
 * into a UserAddress and installs a new AddressAdapter. The header's right-hand text opens
 * NewaddressActivity for a result, and any result reruns init.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.AddressAdapter;
import com.pellarix.data.UserAddress;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.AddressBean;
import com.pellarix.http.bean.AddressDataBean;
import com.pellarix.http.postbean.AddressPostBean;

import java.util.ArrayList;
import java.util.List;

public class Management_addressActivity extends BaseActivity implements View.OnClickListener {

    private ListView addressListView;
    private TextView addAdress;
    private List<UserAddress> list;
    private UserAddress user;
    private Button unusedFirstButton;
    private Button unusedSecondButton;
    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityaddress);
        setTitle("管理地址");
        setRightText("添加新地址");
        addressListView = (ListView) findViewById(R.id.listview_address);
        // The empty view shows while there is no adapter or the adapter has no rows.
        addressListView.setEmptyView(findViewById(R.id.view_empty));
        addAdress = (TextView) findViewById(R.id.head_right_text);
        init();


        addAdress.setOnClickListener(this);

    }


    public void init() {
        // A new list on each call keeps a reload from appending to the entries of the previous
        // load.
        list = new ArrayList<UserAddress>();
        HttpService.address(this, new ShowData<AddressBean>() {
            @Override
            public void showData(AddressBean addressBean) {

                if (addressBean.isSuccess()) {

                    // When the reply holds no addresses, no adapter is set, so whatever adapter an
                    // earlier load installed stays on the list view.
                    if (addressBean.getAddressList() != null && addressBean.getAddressList().size() != 0) {
                        for (AddressDataBean bean : addressBean.getAddressList()) {
                            user = new UserAddress();
                            user.setName(bean.getName());
                            user.setPhone(bean.getPhone());
                            // Only isdefault == 1 marks the address as the checked default; any
                            // other value leaves it unchecked.
                            user.setIsChecked(bean.getIsdefault() == 1 ? true : false);
                            // The parts are joined with no separator, so province "A", city "B",
                            // county "C" and street "D" display as "ABCD".
                            user.setAddress(bean.getProvince() + bean.getCity() + bean.getCounty() + bean.getAddr());
                            user.setAddrid(bean.getAddressid());
                            list.add(user);
                        }
                        adapter = new AddressAdapter(Management_addressActivity.this, list);
                        addressListView.setAdapter(adapter);
                    }

                } else {
                    ToastTools.show(Management_addressActivity.this, addressBean.getMsg());
                }
            }
        }, new AddressPostBean(UserData.getToken(this)));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_right_text:
                Intent intent = new Intent(this, NewaddressActivity.class);
                // The extra "intent_default_key" is set to 0 and request code 0 is used.
                intent.putExtra("intent_default_key", 0);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // init runs for every returning result regardless of request or result code, including a
        // cancelled add.
        init();
    }
}
