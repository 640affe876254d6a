/*
 * Shows fuel prices for the user's city in a list with a fixed header row. initView creates the
 * list, adapter and header. setData then requests prices for the city id from UserData, appends
 * one row per response item and refreshes the adapter. The button closes the screen and tells the
 * main activity to select its classify tab.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.CommonViewHolder;
import com.pellarix.adapter.MyCommonAdapter;
import com.pellarix.data.OilPriceListData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.ListBean;
import com.pellarix.http.bean.ListDataBean;
import com.pellarix.http.postbean.ListPostBean;

import java.util.ArrayList;
import java.util.List;

public class OilPriceActivity extends BaseActivity implements View.OnClickListener {

    private MyCommonAdapter<OilPriceListData> adapter;

    List<OilPriceListData> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_price);
        setTitle(getResources().getString(R.string.look_for_oil_price));
        initView();
        // initView must run first, because the response callback writes into list and adapter.
        setData();
    }

    private void setData() {
        HttpService.list(this, new ShowData<ListBean>() {
            @Override
            public void showData(ListBean dataBean) {
                if (dataBean.isSuccess()){
                    // Rows are added only when the data is non-empty and its first element is
                    // non-null; otherwise the list stays empty without a message.
                    if (dataBean.getData() != null && dataBean.getData().size() != 0 && dataBean.getData().get(0) != null){
                        for (ListDataBean b:dataBean.getData()
                                ) {
                            // Each response item becomes one row built from its name and four
                            // price fields, in the order the row layout displays them.
                            list.add(new OilPriceListData(b.getPetroname(),b.getLapprice(),b.getLprice(),b.getTapprice(),b.getTpirce()));
                        }
                        // The adapter wraps this same list object, so appending and notifying is
                        // enough to redraw it without setting a new adapter.
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    ToastTools.show(OilPriceActivity.this, dataBean.getMsg());
                }
            }
        },new ListPostBean(UserData.getInstance().getCityid(this)));

    }

    private void initView() {
        ListView listView = (ListView)findViewById(R.id.activity_oil_price_listView);
        Button buyNow = (Button)findViewById(R.id.include7);
        buyNow.setText(getResources().getString(R.string.buy_oil_now));
        buyNow.setOnClickListener(this);

        list = new ArrayList<OilPriceListData>();
        // convert fills one row's five text views from a single OilPriceListData through the
        // holder's chained setText calls.
        adapter = new MyCommonAdapter<OilPriceListData>(this,list,R.layout.item_oil_price) {
            @Override
            public void convert(CommonViewHolder holder, OilPriceListData oilPriceListData) {
                holder.setText(R.id.item_oil_price_name,oilPriceListData.getName())
                        .setText(R.id.item_oil_price_myPrice,oilPriceListData.getMyPrice())
                        .setText(R.id.item_oil_price_myTon,oilPriceListData.getMyTon())
                        .setText(R.id.item_oil_price_worldPrice,oilPriceListData.getWorldPrice())
                        .setText(R.id.item_oil_price_worldTon,oilPriceListData.getWorldTon());
            }
        };
        View header = LayoutInflater.from(this).inflate(R.layout.view_item_oil_price, null);

        // The header is added before setAdapter, because older Android versions throw if a header
        // is added after the adapter is set.
        listView.addHeaderView(header);

        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the buy button is registered with this listener, so any click finishes the screen
        // and switches the main activity's tab.
        finish();
        MainActivity.getInstance().setClassifyRadioTrue();
    }
}
