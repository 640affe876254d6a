/*
 * Shows the points-exchange list inside IntegralMallActivity with pull-to-refresh paging.
 * createView builds the list and adapter over one shared list, then initData asks for page 1 and
 * installs the click and pull listeners. Every response comes to showData, which maps each
 * PointListDataBean to an IntegralExchangeData row and appends it. Pull-down clears the list and
 * asks for page 1 again. Pull-up asks for pageIndex, which grows only after a pull-up adds rows.
 * onAttach must run before createView because the activity is used for requests and intents.
 */
package com.pellarix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bm.base.BaseFragment;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.activity.IntegralMallActivity;
import com.pellarix.activity.SureReplaceActivity;
import com.pellarix.adapter.IntegralExchangeAdapter;
import com.pellarix.data.IntegralExchangeData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.PointListBean;
import com.pellarix.http.bean.PointListDataBean;
import com.pellarix.http.postbean.PointListPostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换的fragment
 *
 */

public class IntegralExchangeFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        ShowData<PointListBean> {

    /**
     * Assigned in onAttach; the cast fails with ClassCastException for any other host activity.
     */
    private IntegralMallActivity mIntegralMallActivity;
    /**
     * Shows view_empty whenever the adapter has no rows.
     */
    private PullToRefreshListView listView;
    // 上下文
    private Context context;
    // 实物兑换数据集合
    private List<IntegralExchangeData> list;
    // 实物兑换适配器
    private IntegralExchangeAdapter adapter;
    // 页码
    private int pageIndex = 2;
    // 是否为上拉加载数据
    private boolean isAdd;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mIntegralMallActivity = (IntegralMallActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral_mall;
    }

    @Override
    public void createView(View view) {
        // Taken before initWidget, which hands it to the adapter.
        context = view.getContext();
        initWidget(view);
        // initData needs listView, so it must follow initWidget; its tag argument is not read.
        initData("1");
    }

    /**
     * 初始化控件
     */
    private void initWidget(View contentView) {
        listView =(PullToRefreshListView)contentView.findViewById(R.id.fragment_integral_exchange_list);
        View empty =contentView.findViewById(R.id.view_empty);
        listView.setEmptyView(empty);
        // The adapter shares this instance, so clearing or adding to it and then notifying
        // refreshes the screen.
        list =new ArrayList<IntegralExchangeData>();
        adapter =new IntegralExchangeAdapter(context, list);
        listView.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    public void initData(String tag) {
        // Asks for page 1 at once; pageIndex therefore starts at 2 as the next page.
        HttpService.pointList(mIntegralMallActivity, this, new PointListPostBean(1, UserData.getInstance().getCityid(mIntegralMallActivity)));
        listView.setOnItemClickListener(this);
        // BOTH turns on both pull directions, which go to the two callbacks below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置上拉和下拉监听事件
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // 下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 清空集合数据
                list.clear();
                // Notifying right after the clear removes old rows while the request is still
                // running.
                adapter.notifyDataSetChanged();
                // Keeps the page-1 response from advancing pageIndex.
                isAdd = false;
                // 设置默认页数
                pageIndex = 2;
                // 请求网络加载数据
                HttpService.pointList(mIntegralMallActivity, IntegralExchangeFragment.this, new PointListPostBean(1, UserData.getInstance().getCityid(mIntegralMallActivity)));
            }

            // 上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Marks the next response as an append so showData can advance pageIndex.
                isAdd = true;
                // 请求网络加载数据
                HttpService.pointList(mIntegralMallActivity, IntegralExchangeFragment.this, new PointListPostBean(pageIndex, UserData.getInstance().getCityid(mIntegralMallActivity)));
            }
        });
    }

    @Override
    public void refreshData(View view) {

    }

    @Override
    public void showData(PointListBean data) {
        // Size before this response, compared below to see whether rows were added.
        int length =list.size();
        if (data.isSuccess()) {
            // A success response must carry a non-null data list, since it is walked without a
            // check.
            for (PointListDataBean pdata:data.getData()){
                //商品为0
                if (pdata.getType()==0) {
                    // Type 0 makes a goods row with isFavour false; every other type makes a
                    // coupon row with isFavour true.
                    IntegralExchangeData data1 =new IntegralExchangeData();
                    data1.setGoodsintegralid(pdata.getGoodsintegralid());
                    data1.setIntegralMoney(String.valueOf(pdata.getIntegral()));
                    data1.setIntegralTitle(pdata.getGoodsname());
                    data1.setIsFavour(false);
                    data1.setHeadPic(pdata.getHeadurl());
                    list.add(data1);
                //优惠券为1
                }else {
                    IntegralExchangeData data2 =new IntegralExchangeData();
                    data2.setGoodsintegralid(pdata.getGoodsintegralid());
                    data2.setIntegralMoney(String.valueOf(pdata.getIntegral()));
                    data2.setIntegralTitle(pdata.getGoodsname());
                    data2.setIsFavour(true);
                    data2.setHeadPic(pdata.getHeadurl());
                    list.add(data2);
                }
            }
            // One notify after the loop refreshes the list once for the whole batch.
            adapter.notifyDataSetChanged();
        } else {
            ToastTools.show(mIntegralMallActivity, data.getMsg());
        }
        // The indicator is cleared on success and on failure alike.
        if (listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
        // Example: 10 rows, and a pull-up returns 10 more, so 20 > 10 and pageIndex goes from 2 to
        // 3. An empty page leaves pageIndex unchanged, and the next pull-up asks for it again.
        if (isAdd && list.size() > length) {
            ++pageIndex;
            isAdd = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position is shifted by one because the pull-to-refresh ListView puts a header row before
        // the data.
        if (list.get(position-1).isFavour()) {
            Intent intent = new Intent(mIntegralMallActivity, SureReplaceActivity.class);
            // The coupon screen receives only the integral id.
            intent.putExtra("intent_intergral_key", list.get(position-1).getGoodsintegralid());
            startActivity(intent);
        }else {
            Intent intent = new Intent(mIntegralMallActivity, GoodsDetailsActivity.class);
            // Goods open the details screen as MARK_GOODS; coupons open SureReplaceActivity.
            intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.MARK_GOODS);
            intent.putExtra("intent_goods_pic_key",list.get(position-1).getHeadPic());
            intent.putExtra("intent_goods_id_key", list.get(position-1).getGoodsintegralid());
            startActivity(intent);
        }
    }
}
