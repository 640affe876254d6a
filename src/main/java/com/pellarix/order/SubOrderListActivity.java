/*
 * Lists the sub-orders of one order, whose id arrives in the orderid extra, as a paged
 * pull-to-refresh list, and handles row actions through OrderListAdapter.EventListener. onCreate
 * binds the views, builds the list and adapter, reads the id, sets the pull listeners and loads
 * page one, in that order. setData posts the page request, and its callback merges rows into the
 * list the adapter renders; the error callback only ends the refresh indicator. Row actions open
 * detail, comment or tracking screens, cancel the order, or re-add its goods to the cart.
 */
package com.pellarix.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.pellarix.BaseActivity;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.activity.FollowOrderFormActivity;
import com.pellarix.activity.GroupBuyActivity;
import com.pellarix.activity.IntegralExchangeActivity;
import com.pellarix.activity.KillListActivity;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.CancelOrderBean;
import com.pellarix.http.bean.InsertShopBean;
import com.pellarix.http.bean.PagelistorderAppBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.bean.PagelistsuborderAppPostBean;
import com.pellarix.http.postbean.CancelOrderPostBean;
import com.pellarix.http.postbean.InsertShopPostBean;
import com.pellarix.utils.PayUtil;
import com.pellarix.view.IOSDialog;
import com.pellarix.view.MyToast;

import java.util.ArrayList;
import java.util.List;

public class SubOrderListActivity extends BaseActivity implements OrderListAdapter.EventListener {


    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.listviewOrderListView)
    PullToRefreshListView listviewOrderListView;
    @BindView(R.id.view_empty)
    FrameLayout viewEmpty;

    /**
     * Next page to request, with 10 rows per page. The reply callback raises it only when rows
     * come back, so an empty page is asked for again on the next pull-up.
     */
    private int pageIndex = 1;
    /**
     * The same list instance is given to the adapter and changed in place by the reply callback.
     */
    private List<PagelistorderAppDataBean> list;
    private SubOrderListAdapetr mAdapter;

    /**
     * Stays null without an orderid extra, and then setData sends nothing.
     */
    private String orderId;
    /**
     * Counts successful cart insertions for the current buy-again click and is compared with the
     * number of goods ids.
     */
    private int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suborder);
        // Binding must come before initView, which uses the bound list and empty views.
        ButterKnife.bind(this);
        headTitle.setText("我的拆单");
        initView();
        // initIntent must run before the first setData so the request carries the order id.
        initIntent();
        setListener();

        setData(true);
    }

    private void initView() {
        list = new ArrayList<>();
        listviewOrderListView.setMode(PullToRefreshBase.Mode.BOTH);
        initHeadFoot(listviewOrderListView);
        listviewOrderListView.setEmptyView(viewEmpty);

        mAdapter = new SubOrderListAdapetr(this);
        mAdapter.setData(list);
        mAdapter.setEventListener(this);
        listviewOrderListView.setAdapter(mAdapter);
    }

    private void initIntent()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderid");
        }
    }

    private void setListener() {
        // Pull-down calls setData(true) to restart at page 1; pull-up calls setData(false) for the
        // page pageIndex holds.
        listviewOrderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                setData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                setData(false);
            }
        });
    }

    private void setData(boolean isRefresh) {
        // The reset happens before the post bean is built, so the request carries page 1.
        if (isRefresh)
            pageIndex = 1;
        if(orderId!=null) {
            // Sends the token, the order id, pageIndex and a page size of 10.
            HttpService.pageListSubOrderApp2(this,
                    new ShowData<PagelistorderAppBean>() {
                        @Override
                        public void showData(PagelistorderAppBean pagelistorderAppBean) {
                            // The indicator ends before the success check, so it also stops on
                            // failed replies.
                            listviewOrderListView.onRefreshComplete();
                            if (pagelistorderAppBean.isSuccess()) {
                                // The list is cleared only for a successful page-one reply, so a
                                // failed refresh keeps the rows already shown.
                                if (pageIndex == 1) {
                                    list.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                List<PagelistorderAppDataBean> bean = pagelistorderAppBean.getData();
                                if (bean != null && bean.size() > 0) {
                                    // Worked example: page 1 returns 10 rows and pageIndex becomes
                                    // 2; page 2 returns 4 rows and it becomes 3; an empty page 3
                                    // leaves it at 3.
                                    pageIndex++;
                                    list.addAll(bean);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }else{
                                ToastTools.show(SubOrderListActivity.this, pagelistorderAppBean.getMsg());
                            }
                        }
                    }, new ErrorCallBack() {
                        @Override
                        public void onError(int code) {
                            listviewOrderListView.onRefreshComplete();
                        }
                    }, new PagelistsuborderAppPostBean(UserData.getToken(this), orderId, pageIndex, 10)
            );
        }
    }
    @Override
    public void itemClick(PagelistorderAppDataBean dataBean, int type, String visible) {
        Intent intent = new Intent(SubOrderListActivity.this, OrderDetailActivity.class);
        intent.putExtra("enter_mouth","orderlist");
        intent.putExtra("data", dataBean);
        intent.putExtra("type", type);
        intent.putExtra("visible", visible);
        // Request code 100 makes onActivityResult reload page one when the detail screen returns
        // RESULT_OK.
        startActivityForResult(intent, 100);
    }

    @Override
    public void buttonCancelOrderClick(final PagelistorderAppDataBean dataBean, final int type) {
        final IOSDialog iosDialog = new IOSDialog(SubOrderListActivity.this);
        iosDialog.builder().setMsg("取消订单")
                .setCancelable(true)
                .setPositiveButton("确定", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Only the positive button gets here; the dialog is dismissed before the
                        // cancel request for the row's order id is sent.
                        iosDialog.dismiss();
                        HttpService.cancelOrder(SubOrderListActivity.this, new ShowData<CancelOrderBean>()
                                {
                                    @Override
                                    public void showData(CancelOrderBean cancelOrderBean)
                                    {
                                        if (cancelOrderBean.isSuccess())
                                        {
                                            // After a successful cancel, page one is reloaded, a
                                            // toast confirms, and PayUtil.getInfo is called with
                                            // this activity.
                                            setData(true);
                                            new MyToast(SubOrderListActivity.this, "取消订单成功", R.drawable.happy, Gravity.CENTER);
                                            PayUtil.getInfo(SubOrderListActivity.this);
                                        }
                                        else
                                        {
                                            Toast.makeText(SubOrderListActivity.this,cancelOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, new CancelOrderPostBean(UserData.getToken(SubOrderListActivity.this),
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
    public void buttonTrackOrderClick(PagelistorderAppDataBean dataBean, int type) {
            Intent intent = new Intent(SubOrderListActivity.this, FollowOrderFormActivity.class);
            intent.putExtra("orderid",dataBean.getOrderid());
            intent.putExtra("carnum",dataBean.getCarnum());
            intent.putExtra("transname",dataBean.getTransname());
            intent.putExtra("transphone",dataBean.getTransphone());
            intent.putExtra("buynum",dataBean.getBuynum());
            intent.putExtra("buynum_unit",dataBean.getBuynum_unit());
            startActivity(intent);
            // The tracking event is logged after the screen is started.
            MobclickAgent.onEvent(this,"Track_your_order");
    }

    @Override
    public void imageviewSeparateBillClick(PagelistorderAppDataBean dataBean, int type) {
    }

    @Override
    public void buttonCommentorderClick(PagelistorderAppDataBean dataBean, int type) {
            Intent intent2 = new Intent(SubOrderListActivity.this, CommentActivity.class);
            intent2.putExtra("data", dataBean);
            // Request code 200 routes the comment screen's result to onActivityResult.
            startActivityForResult(intent2,200);
    }

    @Override
    public void buttonBuyAgainOrderClick(PagelistorderAppDataBean dataBean, int type) {
        // Branches on the order's type: 1 to 3 open a listing screen, 4 to 6 re-add its goods to
        // the cart, and other values show a toast.
        switch (dataBean.getType())
        {
            case 1:
                Intent intent = new Intent(SubOrderListActivity.this, GroupBuyActivity.class);
                startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(SubOrderListActivity.this, IntegralExchangeActivity.class);
                startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(SubOrderListActivity.this, KillListActivity.class);
                startActivity(intent3);
                break;
            case 4:
            case 5:
            case 6:
                num = 0;
                // Each comma-separated goods id gets its own insert request: with "7,9,11" the
                // page switches only after all three succeed.
                final String[] goodsids = dataBean.getGoodsid().split(",");
                for(String str:goodsids){
                    InsertShopPostBean mInsertShopPostBean;
                    // The third argument is "3" when unit equals "1" and "500" otherwise.
                    if(dataBean.getUnit().equals("1")) {
                        mInsertShopPostBean = new InsertShopPostBean(
                                UserData.getToken(this),
                                str, "3", dataBean.getUnit(), dataBean.getUnloadingway()
                        );
                    }else{
                        mInsertShopPostBean = new InsertShopPostBean(
                                UserData.getToken(this),
                                str, "500", dataBean.getUnit(), dataBean.getUnloadingway()
                        );
                    }
                    if(mInsertShopPostBean != null) {
                        HttpService.insertShop(this, new ShowData<InsertShopBean>() {
                                    @Override
                                    public void showData(InsertShopBean insertShopBean) {
                                        if (insertShopBean.isSuccess()) {
                                            // num is shared by all callbacks of this click. Any
                                            // failure leaves it below the id count, so this screen
                                            // stays open and only the toast shows.
                                            num++;
                                            // 全部商品加入购物车后关闭本页并打开主页
                                            if(num==goodsids.length){
                                                SubOrderListActivity.this.finish();
                                                // Finishes this screen and starts MainActivity,
                                                // passing 3.
                                                MainActivity.startActivity(SubOrderListActivity.this,3);
                                            }
                                        }else{
                                            Toast.makeText(SubOrderListActivity.this,insertShopBean.getMsg(),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                                ,mInsertShopPostBean
                        );
                    }
                }
                break;
            default:
                Toast.makeText(this, "无法再次购买", Toast.LENGTH_SHORT).show();
                break;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code reloads page one, and only on RESULT_OK.
        if (requestCode == 100)
        {
            if (resultCode == RESULT_OK)
            {
                setData(true);
            }
        }else if(requestCode == 200){
            if (resultCode == RESULT_OK)
            {
                setData(true);
            }
        }
    }

}
