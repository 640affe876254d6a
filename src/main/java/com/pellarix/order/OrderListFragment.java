/*
 * Shows one tab of the user's orders as a paged pull-to-refresh list and handles the row actions
 * an OrderListAdapter reports through its EventListener. It must be attached to a MyOrderActivity,
 * which is the context for every request, dialog and screen it opens. Becoming visible schedules a
 * header refresh. Pulls call setData, which requests a page for the tab type and pageIndex, and
 * showData merges the reply into the list the adapter renders. requestSeq lets only the newest
 * list reply through. Row actions open detail, comment, tracking or sub-order screens, cancel an
 * order, or re-add its goods to the cart.
 */
package com.pellarix.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.bm.base.BaseFragment;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.activity.FollowOrderFormActivity;
import com.pellarix.activity.GroupBuyActivity;
import com.pellarix.activity.IntegralExchangeActivity;
import com.pellarix.activity.KillListActivity;
import com.pellarix.activity.MyOrderActivity;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.CancelOrderBean;
import com.pellarix.http.bean.InsertShopBean;
import com.pellarix.http.bean.PagelistorderAppBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.postbean.CancelOrderPostBean;
import com.pellarix.http.postbean.InsertShopPostBean;
import com.pellarix.http.postbean.PagelistorderAppPostBean;
import com.pellarix.utils.PayUtil;
import com.pellarix.view.IOSDialog;
import com.pellarix.view.MyToast;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements ErrorCallBack, ShowData<PagelistorderAppBean>, OrderListAdapter.EventListener
{
    private PullToRefreshListView mListView;

    /**
     * The adapter is built once in initWidget and renders the list field by reference.
     */
    private OrderListAdapter mAdapter;
    private MyOrderActivity mMyOrderActivity;
    /**
     * Next page to request, with 10 rows per page. showData advances it only when a reply brings
     * rows: after pages 1 and 2 return 10 and 3 rows it is 3, and an empty page 3 leaves it at 3,
     * so the next pull-up asks for page 3 again.
     */
    private int pageIndex = 1;
    /**
     * Read from the arguments in onAttach and sent with every list request. For values outside 1
     * to 4, switchTypeUmeng records nothing.
     */
    private int type = -1;
    /**
     * The same instance is handed to the adapter in initWidget, and showData clears and appends it
     * in place before calling notifyDataSetChanged, so assigning a new list here would detach it
     * from the adapter.
     */
    private List<PagelistorderAppDataBean> list;
    /**
     * Counts successful cart insertions for the current buy-again click; it is reset to 0 at each
     * click and compared with the number of goods ids.
     */
    private int num;
    /**
     * Bumped by every list request; only the reply to the latest request is shown.
     */
    private int requestSeq;


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is a MyOrderActivity.
        mMyOrderActivity = (MyOrderActivity) activity;
        if (getArguments() != null)
        {
            // Bundle.getInt returns 0 when the key is absent, so arguments without a type give 0,
            // while no arguments at all keep -1.
            type = getArguments().getInt("type");
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_orderlist;
    }

    @Override
    public void createView(View rootView)
    {
        initWidget(rootView);
        setListener();
    }

    private void initWidget(View rootView)
    {
        list = new ArrayList<PagelistorderAppDataBean>();
        mListView = (PullToRefreshListView) rootView.findViewById(R.id.puToListView);

        // BOTH enables pull-down, which restarts at page 1, and pull-up, which loads the next
        // page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        initHeadFoot(mListView);
        mListView.setEmptyView(rootView.findViewById(R.id.view_empty));

        // The adapter receives the tab type read in onAttach.
        mAdapter = new OrderListAdapter(mMyOrderActivity,type);
        mAdapter.setData(list);
        mAdapter.setEventListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void refreshData(View rootView)
    {

    }

    /**
     * The refresh goes through the handler so it can wait until the list is ready to show its
     * refreshing state.
     */
    public void autoRrefresh()
    {
        handler.sendEmptyMessage(1);
    }

    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case 1:
                    // 列表尚不能刷新时每 30ms 重试一次
                    if (mListView.canAutoFresh())
                    {
                        // With the mode forced to PULL_FROM_START, the programmatic refresh goes
                        // to onPullDownToRefresh, which resets to page 1, instead of the pull-up
                        // handler that appends.
                        mListView.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        mListView.setRefreshing();
                    }
                    else
                    {
                        handler.sendEmptyMessageDelayed(1, 30);
                    }
                    break;
            }

        }
    };

    private void setListener()
    {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Pull-down resets pageIndex itself and calls setData without the reset flag, so
                // the effect matches setData(true, false).
                pageIndex = 1;
                setData(false, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Pull-up keeps pageIndex, which showData has already advanced past the last page
                // that brought rows.
                setData(false, false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            autoRrefresh();
        }
        // Called for both true and false, so each page start logged on showing is matched by an
        // end when the tab is hidden.
        switchTypeUmeng(type, isVisibleToUser);
    }

    /**
     * 友盟页面统计：可见时开始，不可见时结束
     *
     * @param type
     */
    public void switchTypeUmeng(int type, boolean isVisible)
    {
        switch (type)
        {
            case 1:
                if (isVisible)
                {
                    MobclickAgent.onPageStart("NotPayOrderFragment");
                }
                else
                {
                    MobclickAgent.onPageEnd("NotPayOrderFragment");
                }

                break;
            case 2:
                if (isVisible)
                {
                    MobclickAgent.onPageStart("NotReciveOrderFragment");
                }
                else
                {
                    MobclickAgent.onPageEnd("NotReciveOrderFragment");
                }
                break;
            case 3:
                if (isVisible)
                {
                    MobclickAgent.onPageStart("NotEvaluateOrderFragment");
                }
                else
                {
                    MobclickAgent.onPageEnd("NotEvaluateOrderFragment");
                }
                break;
            case 4:
                if (isVisible)
                {
                    MobclickAgent.onPageStart("AllOrderFragment");
                }
                else
                {
                    MobclickAgent.onPageEnd("AllOrderFragment");
                }
                break;
        }

    }




    @Override
    public void showData(PagelistorderAppBean pagelistorderAppBean)
    {
        // A page-one reply replaces the list: it is cleared before any rows are added, so a
        // refresh never keeps older rows alongside new ones.
        if (pageIndex == 1)
        {
            list.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The pull indicator is ended for every reply, whether it succeeded or not.
        mListView.onRefreshComplete();
        if (pagelistorderAppBean.isSuccess())
        {
            List<PagelistorderAppDataBean> dataBeen = pagelistorderAppBean.getData();
            // A null or empty data list leaves both the list and pageIndex unchanged.
            if (dataBeen != null && dataBeen.size() > 0)
            {
                pageIndex++;
                list.addAll(dataBeen);
                mAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            ToastTools.show(mMyOrderActivity, pagelistorderAppBean.getMsg());
        }
    }

    public void setData(boolean isRefresh, boolean isShowDialog)
    {
        // isRefresh true restarts at page 1; false requests whatever page pageIndex holds.
        if (isRefresh)
            pageIndex = 1;
        System.out.println("AllOrderFragment pagindex = " + pageIndex);
        // Each request captures its own number. If a pull-up is answered after a later refresh has
        // started, its reply is dropped because requestSeq has moved on. Errors go to onError
        // through this and are not filtered by number.
        final int seq = ++requestSeq;
        // Sends the token, the tab type, pageIndex and a page size of 10.
        HttpService.pageListOrderApp(mMyOrderActivity,
                new ShowData<PagelistorderAppBean>()
                {
                    @Override
                    public void showData(PagelistorderAppBean pagelistorderAppBean)
                    {
                        if (seq == requestSeq)
                        {
                            OrderListFragment.this.showData(pagelistorderAppBean);
                        }
                    }
                }, new PagelistorderAppPostBean(UserData.getToken(mMyOrderActivity),
                        type, pageIndex, 10), this, isShowDialog);
    }

    @Override
    public void onError(int code)
    {
        // Ends the refresh indicator for any failed list request; the list and pageIndex stay as
        // they were.
        mListView.onRefreshComplete();
    }

    @Override
    public void itemClick(PagelistorderAppDataBean dataBean, int type, String visible)
    {
        Intent intent = new Intent(mMyOrderActivity, OrderDetailActivity.class);
        intent.putExtra("enter_mouth", "orderlist");
        intent.putExtra("data", dataBean);
        intent.putExtra("type", type);
        intent.putExtra("visible", visible);
        // Request code 100 ties the detail screen's result to onActivityResult, which reloads page
        // one on RESULT_OK.
        startActivityForResult(intent, 100);
    }



    @Override
    public void buttonCancelOrderClick(final PagelistorderAppDataBean dataBean, final int type)
    {
        final IOSDialog iosDialog = new IOSDialog(mMyOrderActivity);
        iosDialog.builder().setMsg("取消订单")
                .setCancelable(true)
                .setPositiveButton("确定", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        iosDialog.dismiss();
                        // Only the positive button gets here; the dialog is dismissed first, then
                        // the cancel request is sent for the row's order id.
                        HttpService.cancelOrder(mMyOrderActivity, new ShowData<CancelOrderBean>()
                                {
                                    @Override
                                    public void showData(CancelOrderBean cancelOrderBean)
                                    {
                                        if (cancelOrderBean.isSuccess())
                                        {
                                            // After a successful cancel, page one is reloaded with
                                            // the dialog flag set, a toast confirms, and
                                            // PayUtil.getInfo is called with the activity.
                                            setData(true, true);
                                            new MyToast(mMyOrderActivity, "取消订单成功", R.drawable.happy, Gravity.CENTER);
                                            PayUtil.getInfo(mMyOrderActivity);
                                        }
                                        else
                                        {
                                            Toast.makeText(mMyOrderActivity,cancelOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, new CancelOrderPostBean(UserData.getToken(mMyOrderActivity),
                                        dataBean.getOrderid()
                                        )
                        );
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        iosDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void buttonTrackOrderClick(PagelistorderAppDataBean dataBean, int type)
    {
        if (mMyOrderActivity != null)
        {
            Intent intent = new Intent(mMyOrderActivity, FollowOrderFormActivity.class);
            intent.putExtra("orderid",dataBean.getOrderid());
            intent.putExtra("carnum",dataBean.getCarnum());
            intent.putExtra("transname",dataBean.getTransname());
            intent.putExtra("transphone",dataBean.getTransphone());
            intent.putExtra("buynum",dataBean.getBuynum());
            intent.putExtra("buynum_unit",dataBean.getBuynum_unit());
            mMyOrderActivity.startActivity(intent);
            MobclickAgent.onEvent(mMyOrderActivity, "Track_your_order");
        }
    }

    @Override
    public void buttonCommentorderClick(PagelistorderAppDataBean dataBean, int type)
    {
        if (mMyOrderActivity != null)
        {
            Intent intent2 = new Intent(mMyOrderActivity, CommentActivity.class);
            intent2.putExtra("data", dataBean);
            // Request code 200 routes the comment screen's result to onActivityResult.
            startActivityForResult(intent2,200);
        }
    }

    @Override
    public void buttonBuyAgainOrderClick(PagelistorderAppDataBean dataBean, int type)
    {
        // Branches on the order's own type, not on the tab type passed in: 1 to 3 open a listing
        // screen, 4 to 6 re-add the goods to the cart, and anything else shows a toast.
        switch (dataBean.getType())
        {
            case 1:
                Intent intent = new Intent(mMyOrderActivity, GroupBuyActivity.class);
                mMyOrderActivity.startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(mMyOrderActivity, IntegralExchangeActivity.class);
                mMyOrderActivity.startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(mMyOrderActivity, KillListActivity.class);
                mMyOrderActivity.startActivity(intent3);
                break;
            case 4:
            case 5:
            case 6:
                num = 0;
                // goodsid holds comma-separated ids, and each is sent as its own cart request:
                // "12,15" gives two requests, and navigation happens only after both succeed.
                final String[] goodsids = dataBean.getGoodsid().split(",");
                for(String str:goodsids){
                    InsertShopPostBean mInsertShopPostBean = null;
                    // The third argument is "3" when unit equals "1" and "500" otherwise; unit and
                    // unloading way are copied from the order.
                    if(dataBean.getUnit().equals("1")) {
                     mInsertShopPostBean = new InsertShopPostBean(
                            UserData.getToken(mMyOrderActivity),
                            str, "3", dataBean.getUnit(), dataBean.getUnloadingway()
                    );
                    }else{
                        mInsertShopPostBean = new InsertShopPostBean(
                                UserData.getToken(mMyOrderActivity),
                                str, "500", dataBean.getUnit(), dataBean.getUnloadingway()
                        );
                    }
                    if(mInsertShopPostBean != null) {
                        HttpService.insertShop(mMyOrderActivity, new ShowData<InsertShopBean>() {
                                    @Override
                                    public void showData(InsertShopBean insertShopBean) {
                                        if (insertShopBean.isSuccess()) {
                                            // num is shared by all callbacks of this click. One
                                            // failed insertion keeps it below the id count, so the
                                            // page never switches and only the failure toast
                                            // appears.
                                            num++;
                                            // 全部商品加入购物车后切换到购物车页
                                            if(num==goodsids.length){
                                                // Finishes the order screen, then calls
                                                // setShopRadioTrue on MainActivity's instance.
                                                mMyOrderActivity.finish();
												MainActivity.getInstance().setShopRadioTrue();
                                            }
                                        }else{
                                            Toast.makeText(mMyOrderActivity,insertShopBean.getMsg(),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                                ,mInsertShopPostBean
                        );
                    }
                }
                break;
            default:
                Toast.makeText(mMyOrderActivity, "无法再次购买", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void imageviewSeparateBillClick(PagelistorderAppDataBean dataBean, int type) {
        if (mMyOrderActivity != null)
        {
            // Opens the sub-order list for this order, which reads the id from the orderid extra.
            Intent intent = new Intent(mMyOrderActivity, SubOrderListActivity.class);
            intent.putExtra("orderid",dataBean.getOrderid());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload page one with the dialog, and only when the launched screen
        // returned RESULT_OK; other results leave the list alone.
        if (requestCode == 100)
        {
            if (resultCode == mMyOrderActivity.RESULT_OK)
            {
                setData(true, true);
            }
        }
        else if (requestCode == 200)
        {
            if (resultCode == mMyOrderActivity.RESULT_OK)
            {
                setData(true, true);
            }
        }
    }

}
