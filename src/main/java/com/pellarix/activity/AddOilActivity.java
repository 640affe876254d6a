/*
 * Lists goods that can be added to stored oil, fetched page by page from findPetrolevelidApp using
 * levelid, numid and brandid from the launching intent. Pull-down clears the list and reloads page
 * 1, while pull-up asks for pageIndex. The setData callback appends the results, stops the refresh
 * spinner and advances pageIndex only when a pull-up actually grew the list. Tapping a row opens
 * GoodsDetailsActivity; the row's button posts insertShop and, on success, opens MainActivity with
 * 3.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.BaseActivity;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.CommonViewHolder;
import com.pellarix.adapter.MyCommonAdapter;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FindPetrolevelidAppBean;
import com.pellarix.http.bean.FindPetrolevelidAppDataBean;
import com.pellarix.http.bean.InsertShopBean;
import com.pellarix.http.postbean.FindPetrolevelidAppPostBean;
import com.pellarix.http.postbean.InsertShopPostBean;

import java.util.ArrayList;
import java.util.List;

public class AddOilActivity extends BaseActivity {
    private PullToRefreshListView listView;
    private List<FindPetrolevelidAppDataBean> list;
    private MyCommonAdapter<FindPetrolevelidAppDataBean> mAdapter;
    /**
     * Next page for pull-up. It starts at 2 because onCreate and pull-down already load page 1.
     */
    private int pageIndex = 2;
    /**
     * isAdd marks a pull-up request, so only that response may advance pageIndex. isComplete marks
     * that a response has arrived.
     */
    private boolean isAdd, isComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_oil);
        setTitle("补充存油");

        listView = (PullToRefreshListView) findViewById(R.id.lv_ptr);
        listView.setEmptyView(findViewById(R.id.view_empty));
        list = new ArrayList<>();
        mAdapter = new MyCommonAdapter<FindPetrolevelidAppDataBean>(this, list, R.layout.item_add_oil) {
            @Override
            public void convert(final CommonViewHolder holder, FindPetrolevelidAppDataBean findPetrolevelidAppDataBean) {
                holder.setText(R.id.tv_oil_name, findPetrolevelidAppDataBean.getGoodsname())
                        .setText(R.id.tv_oil_l, findPetrolevelidAppDataBean.getGoodsprice())
                        .setText(R.id.tv_oil_d, findPetrolevelidAppDataBean.getGoodspricedon() + "")
                        .setImageURI(R.id.iv_my_oil, findPetrolevelidAppDataBean.getHeadurl())
                        .setImageURI(R.id.iv_my_oil_logo, findPetrolevelidAppDataBean.getLogourl());
                holder.getView(R.id.btn_add_oil).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // holder.getPosition() is the adapter's own position, so it indexes list
                        // directly, without the header offset used in onItemClick.
                        addOil(holder.getPosition());
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);

        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing and notifying before the request empties the view at once, so page 1 is
                // not appended to the old rows.
                list.clear();
                mAdapter.notifyDataSetChanged();
                isAdd = false;
                // Reset together with the cleared list, so the next pull-up after a reload asks
                // for page 2 again.
                pageIndex = 2;
                setData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isAdd = true;
                // Cleared so that only this page's own response ends the pull-up spinner.
                isComplete = false;
                setData(pageIndex);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AddOilActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_OIL);
                // PullToRefreshListView puts a header row before the adapter rows, so the click
                // position is one higher than the list index.
                intent.putExtra("intent_goods_id_key", list.get(position - 1).getGoodsid());
                startActivity(intent);
            }
        });
        setData(1);
    }

    private void addOil(int position) {
        HttpService.insertShop(this, new ShowData<InsertShopBean>() {
            @Override
            public void showData(InsertShopBean insertShopBean) {
                if (insertShopBean.isSuccess()) {
                    MainActivity.startActivity(AddOilActivity.this, 3);
                } else {
                    ToastTools.show(AddOilActivity.this, insertShopBean.getMsg());
                }
            }
        }, new InsertShopPostBean(UserData.getToken(this), list.get(position).getGoodsid(), "1", "1"));
    }

    private void setData(int page) {
        HttpService.findPetrolevelidApp(this, new ShowData<FindPetrolevelidAppBean>() {
            @Override
            public void showData(FindPetrolevelidAppBean findPetrolevelidAppBean) {
                // Size before appending, compared below to tell whether this page added any rows.
                int length = list.size();
                if (findPetrolevelidAppBean.isSuccess()) {
                    for (FindPetrolevelidAppDataBean d : findPetrolevelidAppBean.getData()) {
                        list.add(d);
                    }
                    mAdapter.notifyDataSetChanged();
                    isComplete = true;
                } else {
                    ToastTools.show(AddOilActivity.this, findPetrolevelidAppBean.getMsg());
                    isComplete = true;
                }
                // Both branches set isComplete, so the spinner stops after any response.
                // isRefreshing guards the call when the load came from onCreate rather than from a
                // pull.
                if (isComplete && listView.isRefreshing())
                    listView.onRefreshComplete();
                // Example: with 10 rows, a pull-up for page 2 that returns 10 more makes size 20 >
                // 10, so pageIndex becomes 3. If page 2 fails or returns nothing, pageIndex stays
                // 2 and the next pull-up asks for page 2 again.
                if (isAdd && list.size() > length) {
                    pageIndex++;
                    isAdd = false;
                }
            }
        }, new FindPetrolevelidAppPostBean(UserData.getToken(this), getIntent().getStringExtra("levelid"),
                getIntent().getStringExtra("numid"), getIntent().getStringExtra("brandid"), page));
    }
}
