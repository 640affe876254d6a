/*
 * Shows a pull-to-refresh list of point-exchange items inside IntegralMallActivity. createView
 * builds the list and its adapter, then initData sends the page-1 request and installs the click
 * and pull listeners. Every response arrives in showData, which turns each PointListDataBean into
 * an IntegralExchangeData and appends it to the list the adapter shows. Pull-down clears the list
 * and asks for page 1 again. Pull-up asks for pageIndex, which moves forward only after a pull-up
 * response has really added rows. onAttach must run before createView, because requests and
 * intents use the attached activity.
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
 * 实物兑换fragment界面
 *
 */

public class ActualExchangeFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        ShowData<PointListBean> {

    /**
     * Set in onAttach and used as the context for every request and intent; the cast throws
     * ClassCastException if the host is any other activity.
     */
    private IntegralMallActivity mIntegralMallActivity;

    /**
     * Its empty view is shown while the list has no rows.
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
    // 是否是上拉加载
    private boolean isAdd;
    // 数据是否完成
    private boolean isComplete = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to IntegralMallActivity hosts only.
        mIntegralMallActivity = (IntegralMallActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral_mall;
    }

    @Override
    public void createView(View view) {
        // Taken before initWidget, which passes it to the adapter.
        context = view.getContext();
        initWidget(view);
        // Sends the first request; its response comes back through this fragment's own showData.
        initData("1");
    }

    /**
     * 初始化控件
     */
    private void initWidget(View contentView) {
        listView = (PullToRefreshListView) contentView
                .findViewById(R.id.fragment_integral_exchange_list);
        View empty = contentView.findViewById(R.id.view_empty);
        // The view_empty layout replaces the list whenever the adapter reports no rows.
        listView.setEmptyView(empty);
        list = new ArrayList<>();
        // The adapter keeps this same list instance, so later add and clear calls followed by
        // notifyDataSetChanged update the screen; assigning a new list would cut the adapter off
        // from it.
        adapter = new IntegralExchangeAdapter(context, list);
        listView.setAdapter(adapter);

    }

    /**
     * 初始化数据
     */
    public void initData(String tag) {
        // Uses listView, so this must run after initWidget. The pull listeners are installed only
        // here. The tag argument is not used.
        HttpService.pointList(mIntegralMallActivity, this, new PointListPostBean(1, UserData.getInstance().getCityid(mIntegralMallActivity)));
        // Clicks land in onItemClick, which indexes the list with a one-row offset.
        listView.setOnItemClickListener(this);
        // BOTH turns on pull-down and pull-up, which go to the two callbacks below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置上拉和下拉监听事件
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // 下拉刷新数据
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 清空集合数据
                list.clear();
                // Notifying right after the clear removes stale rows while the page-1 request is
                // still running.
                adapter.notifyDataSetChanged();
                // Clearing isAdd stops the page-1 response from advancing pageIndex.
                isAdd = false;
                // 设置默认页数
                pageIndex = 2;
                // 请求数据
                HttpService.pointList(mIntegralMallActivity, ActualExchangeFragment.this, new PointListPostBean(1, UserData.getInstance().getCityid(mIntegralMallActivity)));
            }

            // 上拉加载数据
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Marks the coming response as an append, so showData may advance pageIndex.
                isAdd = true;
                // Any response sets this back to true, and onRefreshComplete runs only then.
                isComplete = false;
                // pageIndex starts at 2 because page 1 is loaded on creation and by pull-down.
                HttpService.pointList(mIntegralMallActivity, ActualExchangeFragment.this, new PointListPostBean(pageIndex, UserData.getInstance().getCityid(mIntegralMallActivity)));
            }
        });

    }

    @Override
    public void refreshData(View view) {

    }

    @Override
    public void showData(PointListBean data) {
        // The size before this response, kept so the code can tell whether any rows were added.
        int length     = list.size();//数据集的长度
        // On success the data list is walked directly, so a success response must carry a non-null
        // list.
        if (data.isSuccess()) {
            for (PointListDataBean pdata : data.getData()) {
                //商品为0
                if (pdata.getType() == 0) {
                    // Type 0 becomes a goods row with isFavour false; any other type becomes a
                    // coupon row with isFavour true, and that flag later chooses the click target.
                    IntegralExchangeData data1 = new IntegralExchangeData();
                    data1.setGoodsintegralid(pdata.getGoodsintegralid());
                    data1.setIntegralMoney(String.valueOf(pdata.getIntegral()));
                    data1.setIntegralTitle(pdata.getGoodsname());
                    data1.setIsFavour(false);
                    data1.setHeadPic(pdata.getHeadurl());
                    list.add(data1);
                    //优惠券为1
                } else {
                    IntegralExchangeData data2 = new IntegralExchangeData();
                    data2.setGoodsintegralid(pdata.getGoodsintegralid());
                    data2.setIntegralMoney(String.valueOf(pdata.getIntegral()));
                    data2.setIntegralTitle(pdata.getGoodsname());
                    data2.setIsFavour(true);
                    data2.setHeadPic(pdata.getHeadurl());
                    list.add(data2);
                }
            }
            adapter.notifyDataSetChanged();
            // Both branches set the flag, so the indicator check below passes for every response.
            isComplete = true;
        } else {
            ToastTools.show(mIntegralMallActivity, data.getMsg());
            isComplete = true;
        }
        // The refresh indicator is cleared once a response has arrived.
        if (isComplete && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
        // Example: 10 rows, and a pull-up for page 2 returns 10 more, so 20 > 10 and pageIndex
        // becomes 3. If the page returns nothing, pageIndex and isAdd stay as they are, and the
        // next pull-up asks for page 2 again.
        if (isAdd && list.size() > length) {
            ++pageIndex;
            isAdd = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The pull-to-refresh ListView counts a header row before the data, so position 1 is list
        // index 0.
        if (list.get(position - 1).isFavour()) {
            // Coupon rows open SureReplaceActivity with only the integral id.
            Intent intent = new Intent(mIntegralMallActivity, SureReplaceActivity.class);
            intent.putExtra("intent_intergral_key", list.get(position - 1).getGoodsintegralid());
            startActivity(intent);
        } else {
            Intent intent = new Intent(mIntegralMallActivity, GoodsDetailsActivity.class);
            // Goods rows open the details screen as MARK_GOODS, with the picture and id passed
            // along.
            intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.MARK_GOODS);
            intent.putExtra("intent_goods_pic_key", list.get(position - 1).getHeadPic());
            intent.putExtra("intent_goods_id_key", list.get(position - 1).getGoodsintegralid());
            startActivity(intent);
        }
    }

}
