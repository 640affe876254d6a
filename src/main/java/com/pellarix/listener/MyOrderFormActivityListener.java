/*
 * Routes taps on the action buttons of one order row in the order list screens to the matching
 * server call or screen. onClick branches on the tapped view id: paying fetches the order and
 * hands an amount and pay-type code to PayUtil, cancelling and confirming receipt ask for
 * confirmation in an IOSDialog before calling HttpService, and tracking or commenting opens an
 * activity with the order id. Buying again either opens a promotion list or re-adds every product
 * of the order to the cart, counting successful inserts in shared fields until all have returned.
 * Each instance is bound to a single row through its position in the shared list.
 */
package com.pellarix.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.activity.FollowOrderFormActivity;
import com.pellarix.activity.GroupBuyActivity;
import com.pellarix.activity.IntegralExchangeActivity;
import com.pellarix.activity.KillListActivity;
import com.pellarix.activity.OrderFormDetailActivity;
import com.pellarix.fragment.AllOrderFragment;
import com.pellarix.fragment.ObligationFragment;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.DeleteOrderBean;
import com.pellarix.http.bean.InsertShopBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.bean.ShoworderBean;
import com.pellarix.http.bean.UpdatereceiptBean;
import com.pellarix.http.postbean.DeleteOrderPostBean;
import com.pellarix.http.postbean.InsertShopPostBean;
import com.pellarix.http.postbean.ShoworderPostBean;
import com.pellarix.http.postbean.UpdatereceiptPostBean;
import com.pellarix.utils.PayUtil;
import com.pellarix.utils.RefreshInterface;
import com.pellarix.view.IOSDialog;
import com.pellarix.view.MyToast;

import java.util.List;

/**
 * One listener is created per row; the same instance can serve several buttons of that row, since
 * onClick looks only at the view id.
 */
public class MyOrderFormActivityListener implements OnClickListener {

    /**
     * Context used to start activities, show toasts and issue HttpService requests.
     */
    private Activity activity;
    /**
     * Index into list, fixed at construction, so the row must still be at this index when the tap
     * arrives.
     */
    private int position;
    /**
     * List of orders shown on screen; every branch reads the order at position from it when the
     * tap or response is handled.
     */
    private List<PagelistorderAppDataBean> list;
    /**
     * Reused for whichever screen the current click opens.
     */
    private Intent intent;

    private ObligationFragment fragment;
    private AllOrderFragment allOrderFragment;

    private RefreshInterface refreshInterface;


    /**
     * Product ids of the order being re-added to the cart, kept in a field so each async insert
     * callback can compare its count with the total.
     */
    private String[] goodsids=null;
    /**
     * Count of successful cart inserts for the current buy-again tap; reset to 0 before the
     * requests go out.
     */
    private int num=0;

    /**
     * Built without a fragment, so after a successful cancel no list is reloaded and no success
     * message is shown.
     */
    public MyOrderFormActivityListener(Activity activity, int position, List<PagelistorderAppDataBean> list) {
        this.activity = activity;
        this.position = position;
        this.list = list;

    }

    /**
     * With this constructor a successful cancel reloads the all-orders fragment.
     */
    public MyOrderFormActivityListener(Activity activity, int position, List<PagelistorderAppDataBean> list, AllOrderFragment allOrderFragment) {
        this.activity = activity;
        this.position = position;
        this.list = list;
        this.allOrderFragment = allOrderFragment;
    }


    /**
     * Order type read on a buy-again tap; 1, 2 and 3 open promotion lists, 4 re-adds products,
     * anything else is refused.
     */
    private int type;


    /**
     * With this constructor a successful cancel reloads the awaiting-payment fragment.
     */
    public MyOrderFormActivityListener(Activity activity, int position, List<PagelistorderAppDataBean> list, ObligationFragment fragment) {
        this.activity = activity;
        this.position = position;
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below fall through without any action.
        switch (v.getId()) {
            case R.id.activity_order_form_obligation_item_payment_button://(待付款)立即付款点击事件
                // Fetches the order again so the amount and payment method come from the server
                // rather than from the cached row.
                HttpService.showOrder(activity, new ShowData<ShoworderBean>() {
                    @Override
                    public void showData(ShoworderBean showorderBean) {
                        if (showorderBean.isSuccess()) {
                            // Amount still owed is the server total minus the row's balance price,
                            // e.g. total 100.0 and balance price 30.0 give 70.0; only the first
                            // entry of the returned data is used.
                            totalPrice = showorderBean.getData().get(0).getTotalprice() - list.get(position).getBalanceprice();
                            // The payment method name is matched against six fixed names and
                            // mapped to codes 1 to 6; an unmatched name leaves payType at its
                            // previous value, which is 0 on the first tap.
                            if (showorderBean.getData().get(0).getPaytypename().toString().equals("银联")){
                                payType = 1;
                            } else if (showorderBean.getData().get(0).getPaytypename().toString().equals("支付宝")){
                                payType = 2;
                            }else if (showorderBean.getData().get(0).getPaytypename().toString().equals("微信")){
                                payType = 3;
                            }else if (showorderBean.getData().get(0).getPaytypename().toString().equals("POS")){
                                payType = 4;
                            }else if (showorderBean.getData().get(0).getPaytypename().toString().equals("电汇")){
                                payType = 5;
                            }else if (showorderBean.getData().get(0).getPaytypename().toString().equals("账户余额")){
                                payType = 6;
                            }
                            // The two flags choose PayUtil's boolean arguments: a nonzero bill id
                            // passes true as the fourth, and an isrecharge of 0 passes true as the
                            // fifth.
                            if (list.get(position).getOrderbillid() == 0) {//订单
                                if (list.get(position).getIsrecharge() == 0) {//全款
                                    PayUtil.pay(activity, totalPrice, payType, list.get(position).getOrderid(), false, true);//正常
                                } else {//定金
                                    PayUtil.pay(activity, totalPrice, payType, list.get(position).getOrderid(), false, false);//定金
                                }
                            } else {//订单账单
                                if (list.get(position).getIsrecharge() == 0) {//全款
                                    PayUtil.pay(activity, totalPrice, payType, list.get(position).getOrderid(), true, true);//正常
                                } else {//定金
                                    PayUtil.pay(activity, totalPrice, payType, list.get(position).getOrderid(), true, false);//定金
                                }
                            }
                        } else {
                            // On failure the server message is shown and no payment starts.
                            Toast.makeText(activity, showorderBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },new ShoworderPostBean(UserData.getToken(activity), list.get(position).getOrderid()));
                break;
            case R.id.activity_order_form_obligation_item_cancel_button://(待付款)取消订单点击事件
                // Declared final so the button callbacks can close it.
                final IOSDialog iosDialog = new IOSDialog(activity);
                iosDialog.builder().setMsg("取消订单").setCancelable(true)
                        .setPositiveButton("确定", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog closes before the request, so it is gone whether the
                                // delete succeeds or fails.
                                iosDialog.dismiss();
                                // The request carries the order id of this row and the current
                                // user token.
                                HttpService.delete_order(activity, new ShowData<DeleteOrderBean>() {
                                    @Override
                                    public void showData(DeleteOrderBean deleteOrderBean) {
                                        if (deleteOrderBean.isSuccess()){
                                            // Each fragment that was supplied reloads its data,
                                            // shows a success message and calls PayUtil.getInfo
                                            // with its own activity.
                                            if (fragment!=null){
                                                fragment.setData();
                                                // 提示訊息
                                                new MyToast(fragment.getActivity(), "取消订单成功", R.drawable.happy, Gravity.CENTER);
                                                PayUtil.getInfo(fragment.getActivity());
                                            }
                                            if (allOrderFragment!=null){
                                                allOrderFragment.setData();
                                                // 提示訊息
                                                new MyToast(allOrderFragment.getActivity(), "取消订单成功", R.drawable.happy, Gravity.CENTER);
                                                PayUtil.getInfo(allOrderFragment.getActivity());
                                            }
                                        } else {
                                            // On failure only the server message appears; the
                                            // lists are not reloaded.
                                            Toast.makeText(activity,deleteOrderBean.getMsg(),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },new DeleteOrderPostBean(list.get(position).getOrderid(), UserData.getToken(activity)));
                            }
                        }).setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iosDialog.dismiss();
                    }
                }).show();
                break;
            // Confirming receipt goes through a confirmation dialog and then the receipt update
            // request.
            case R.id.activity_order_form_not_received_item_confirm_received_button://(待收货)确认收货点击事件
                final IOSDialog ios = new IOSDialog(activity);
                ios.builder().setMsg("确认收货").setCancelable(true)
                        .setPositiveButton("确认", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ios.dismiss();
                                // On success the order detail screen opens with the same order id
                                // and mode value 3 that the comment button passes.
                                HttpService.updateReceipt(activity, new ShowData<UpdatereceiptBean>() {
                                    @Override
                                    public void showData(UpdatereceiptBean updatereceiptBean) {
                                        if (updatereceiptBean.isSuccess()){
                                            Intent intent = new Intent(activity, OrderFormDetailActivity.class);
                                            intent.putExtra("orderid", list.get(position).getOrderid());
                                            intent.putExtra("order_form_detail", 3);
                                            activity.startActivity(intent);
                                        } else {
                                            // A failed update shows the server message and stays
                                            // on the current screen.
                                            Toast.makeText(activity,updatereceiptBean.getMsg(),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },new UpdatereceiptPostBean(UserData.getToken(activity), list.get(position).getOrderid()));

                            }

                        }).setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ios.dismiss();
                    }
                }).show();
                break;
            case R.id.activity_order_form_not_received_item_follow_form_button://(待收货)跟踪订单点击事件
                // Tracking needs only the order id, so no request is made here.
                intent = new Intent(activity, FollowOrderFormActivity.class);
                intent.putExtra("orderid",list.get(position).getOrderid());
                activity.startActivity(intent);
                break;
            case R.id.activity_order_form_not_comment_item_comment_button://(待评价)立即评价点击事件
                // Opens the detail screen in the same mode as after a confirmed receipt.
                intent = new Intent(activity, OrderFormDetailActivity.class);
                intent.putExtra("orderid", list.get(position).getOrderid());
                intent.putExtra("order_form_detail", 3);
                activity.startActivity(intent);
                break;
            case R.id.activity_order_form_not_comment_item_buy_again_button://(待评价)再次购买点击事件
                // The type is reread from the row on each tap, so it reflects the list's current
                // data.
                type=list.get(position).getType();
                switch (type){
                    case 1:
                        intent = new Intent(activity,GroupBuyActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(activity,IntegralExchangeActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(activity,KillListActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 4://还原正常订单的所有产品到购物车
                        // The row's comma-separated product ids become one insert request each;
                        // e.g. "12,15,20" sends three requests, and an empty string still sends
                        // one request with an empty id.
                        goodsids=list.get(position).getGoodsid().split(",");
                        // Reset so that counts from an earlier tap do not carry over.
                        num=0;

                        for (String str:goodsids){
                            // All requests are sent at once, each adding quantity "1" with the
                            // row's unit.
                            HttpService.insertShop(activity, new ShowData<InsertShopBean>() {
                                @Override
                                public void showData(InsertShopBean insertShopBean) {
                                    if (insertShopBean.isSuccess()){
                                        // Only successes raise the count; a failed insert shows
                                        // its message, so the count never reaches the total and
                                        // the screen stays open.
                                        num++;
                                        // When the last request succeeds, the count equals the
                                        // number of ids, e.g. 3 of 3.
                                        if (num==goodsids.length) {
                                            activity.finish();
                                            // Closes this screen and switches the main activity to
                                            // its cart tab, relying on the MainActivity instance
                                            // that getInstance returns.
                                            MainActivity.getInstance().setShopRadioTrue();
                                        }
                                    }else {
                                        Toast.makeText(activity, insertShopBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },new InsertShopPostBean(UserData.getToken(activity), str,"1",list.get(position).getUnit()));
                        }

                        break;
                    // Types other than 1 to 4 only show a message.
                    default:Toast.makeText(activity, "无法再次购买", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.activity_order_form_complete_item_buy_again_button://(完成)再次购买点击事件
                // The completed tab repeats the buy-again handling of the not-commented tab, so a
                // change to one branch needs the same change in the other.
                type=list.get(position).getType();
                switch (type){
                    case 1:
                        intent = new Intent(activity,GroupBuyActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(activity,IntegralExchangeActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(activity,KillListActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 4://还原正常订单的所有产品到购物车
                        // As above, each comma-separated product id becomes its own cart insert
                        // request.
                        goodsids=list.get(position).getGoodsid().split(",");
                        // Reset before sending, sharing the same goodsids and num fields with the
                        // other buy-again branch.
                        num=0;

                        for (String str:goodsids){
                            HttpService.insertShop(activity, new ShowData<InsertShopBean>() {
                                @Override
                                public void showData(InsertShopBean insertShopBean) {
                                    if (insertShopBean.isSuccess()){
                                        // Counts only successful inserts, as in the other branch.
                                        num++;
                                        if (num==goodsids.length) {
                                            // Same finish-and-switch-to-cart step once every
                                            // insert has succeeded.
                                            activity.finish();
                                            MainActivity.getInstance().setShopRadioTrue();
                                        }
                                    }else {
                                        Toast.makeText(activity, insertShopBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },new InsertShopPostBean(UserData.getToken(activity), str,"1",list.get(position).getUnit()));
                        }

                        break;
                    // Unsupported types only show a message, as in the other branch.
                    default:Toast.makeText(activity, "无法再次购买", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Pay-type code set in the payment callback and passed to PayUtil; it persists between taps on
     * this instance.
     */
    private int payType;
    /**
     * Amount computed in the payment callback just before PayUtil.pay is called.
     */
    private double totalPrice;

    public RefreshInterface getRefreshInterface() {
        return refreshInterface;
    }

    /**
     * Stores the refresh callback on this listener instance.
     */
    public void setRefreshInterface(RefreshInterface refreshInterface) {
        this.refreshInterface = refreshInterface;
    }
}
