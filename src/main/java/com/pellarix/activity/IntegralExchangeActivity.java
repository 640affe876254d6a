/*
 * Shows a pageable list of point-priced goods for the user's city and opens a screen for the
 * tapped row. initData loads page 1 into the shared list that is bound to the adapter. Pull-down
 * clears the list and reloads page 1, while pull-up requests pageIndex. Every response arrives in
 * showData, which converts each item, appends it, refreshes the adapter and ends the refresh
 * indicator. pageIndex and isAdd are shared by the pull-up handler and showData, so the next page
 * number advances only after a page actually adds rows.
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
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.IntegralExchangeAdapter;
import com.pellarix.data.IntegralExchangeData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.PointListBean;
import com.pellarix.http.bean.PointListDataBean;
import com.pellarix.http.postbean.PointListPostBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralExchangeActivity extends BaseActivity implements AdapterView.OnItemClickListener,ShowData<PointListBean> {
    private PullToRefreshListView listView;
    private IntegralExchangeAdapter adapter;
    private List<IntegralExchangeData> list;
    /**
     * Next page for pull-up. It starts at 2 because page 1 is requested on creation and on every
     * pull-down, which also resets it to 2.
     */
    private int pageIndex = 2;
    /**
     * isAdd marks a pending pull-up so showData knows to advance pageIndex. isComplete lets
     * showData end the refresh indicator.
     */
    private boolean isAdd, isComplete = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange);
        setTitle(R.string.integral_exchange_title);
        initWidget();
        initData();
    }

    private void initWidget()
    {
        listView = (PullToRefreshListView)findViewById(R.id.activity_integral_exchange_list);
        listView.setEmptyView(findViewById(R.id.view_empty));
    }
    private void initData()
    {
        list = new ArrayList<IntegralExchangeData>();
        adapter = new IntegralExchangeAdapter(this,list);
        listView.setAdapter(adapter);
        // The response goes to this activity's showData, which appends to the list created above,
        // so the list and adapter must exist before this request is sent.
        HttpService.pointList(this,this,new PointListPostBean(1, UserData.getInstance().getCityid(this)));
        listView.setOnItemClickListener(this);
        // BOTH enables pull-down and pull-up, which are routed to the two handlers of the listener
        // set next.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // The list is cleared before the request so that page 1 replaces the rows instead
                // of being appended. The adapter is told of the change right away.
                list.clear();
                adapter.notifyDataSetChanged();
                // Clearing isAdd keeps the page-1 response from moving pageIndex past 2.
                isAdd=false;
                pageIndex=2;
                HttpService.pointList(IntegralExchangeActivity.this, IntegralExchangeActivity.this, new PointListPostBean(1, UserData.getInstance().getCityid(IntegralExchangeActivity.this)));
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                isAdd = true;
                isComplete = false;
                // If this page returns no rows, showData leaves pageIndex as it is, so the next
                // pull-up asks for the same page again.
                HttpService.pointList(IntegralExchangeActivity.this, IntegralExchangeActivity.this, new PointListPostBean(pageIndex, UserData.getInstance().getCityid(IntegralExchangeActivity.this)));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Rows are read at position-1, so position 1 maps to the first entry. The flag set in
        // showData chooses the target: entries with isFavour true go to SureReplaceActivity with
        // only the id, and others go to the goods detail screen in MARK_GOODS mode with picture
        // and id.
        if(list.get(position-1).isFavour())       //是否是积分兑换
        {
            Intent intent=new Intent(IntegralExchangeActivity.this,SureReplaceActivity.class);   //确认兑换
            intent.putExtra("intent_intergral_key", list.get(position-1).getGoodsintegralid());
            startActivity(intent);
        }else
        {
            Intent intent=new Intent(IntegralExchangeActivity.this,GoodsDetailsActivity.class);    //积分商品详情
            intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.MARK_GOODS);
            intent.putExtra("intent_goods_pic_key",list.get(position-1).getHeadPic());
            intent.putExtra("intent_goods_id_key",list.get(position-1).getGoodsintegralid());
            startActivity(intent);
        }
    }

    @Override
    public void showData(PointListBean pointListBean)
    {
        // Row count before appending. It is compared at the end to tell whether a pull-up page
        // added rows.
        int num=list.size();
        if(pointListBean.isSuccess())
        {
           for(PointListDataBean pointListDataBean:pointListBean.getData())
           {
               // Both branches build the same entry and differ only in the flag: type 0 gives
               // isFavour false and any other type gives true. Points are stored as a string, so
               // an integral of 500 becomes "500".
               if(pointListDataBean.getType()==0)          //0代表积分商品
               {
                   IntegralExchangeData integralExchangeData=new IntegralExchangeData();
                   integralExchangeData.setGoodsintegralid(pointListDataBean.getGoodsintegralid());
                   integralExchangeData.setIntegralMoney(String.valueOf(pointListDataBean.getIntegral()));
                   integralExchangeData.setIntegralTitle(pointListDataBean.getGoodsname());
                   integralExchangeData.setIsFavour(false);
                   integralExchangeData.setHeadPic(pointListDataBean.getHeadurl());
                   list.add(integralExchangeData);
               }else
               {
                   IntegralExchangeData integralExchangeData=new IntegralExchangeData();
                   integralExchangeData.setGoodsintegralid(pointListDataBean.getGoodsintegralid());
                   integralExchangeData.setIntegralMoney(String.valueOf(pointListDataBean.getIntegral()));
                   integralExchangeData.setIntegralTitle(pointListDataBean.getGoodsname());
                   integralExchangeData.setIsFavour(true);
                   integralExchangeData.setHeadPic(pointListDataBean.getHeadurl());
                   list.add(integralExchangeData);
               }
           }
            adapter.notifyDataSetChanged();
            isComplete=true;
        }else
        {
            ToastTools.show(this,pointListBean.getMsg());
            isComplete=true;
        }
        // The refresh indicator is ended only while isComplete is true. A failed response also
        // sets it, so every response stops the indicator.
        if(isComplete)
            if(listView.isRefreshing())
                listView.onRefreshComplete();
        // Example: 10 rows plus a page of 10 more gives 20 > 10, so pageIndex goes from 2 to 3 and
        // isAdd is cleared. An empty page leaves both unchanged.
        if (isAdd)
        {
            if(list.size()>num)
            {
                pageIndex++;
                isAdd = false;
            }
        }
    }
}
