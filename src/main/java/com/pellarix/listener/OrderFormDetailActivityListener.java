/*
 * Handles the buttons on the order detail screen: opening payment details, tracking, cancelling,
 * confirming receipt, opening the comment view, and buying the same order again. Cancel and
 * confirm-receipt first show a confirmation dialog, and only the positive button sends the request
 * through HttpService. Buying again reads the order type from the first row of the item list. The
 * two buy-again paths differ only in what runs once every item has been added to the cart. The num
 * field is shared between them as a success counter.
 */
package com.pellarix.listener;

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
import com.pellarix.activity.PaymentDistributionActivity;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.DeleteOrderBean;
import com.pellarix.http.bean.InsertShopBean;
import com.pellarix.http.bean.UpdatereceiptBean;
import com.pellarix.http.postbean.DeleteOrderPostBean;
import com.pellarix.http.postbean.InsertShopPostBean;
import com.pellarix.http.postbean.UpdatereceiptPostBean;
import com.pellarix.utils.PayUtil;
import com.pellarix.view.IOSDialog;
import com.pellarix.view.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderFormDetailActivityListener implements OnClickListener {

    private String orderid;
    private boolean isintegral;
    private OrderFormDetailActivity activity;
    /**
     * Order item rows, one map per item. Rows are read by key ("type", "unit", "goodsid"). The
     * constructor replaces this empty list with the caller's list.
     */
    private List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
    private Intent intent;
    private String type;
    /**
     * Counts successful cart inserts in the current buy-again batch. It is reset at the start of
     * waytoBuy and secondBuy, so it is only accurate while one batch is in flight at a time.
     */
    private int num = 0;

    public OrderFormDetailActivityListener(OrderFormDetailActivity activity, String orderid, boolean isintegral,
                                           List<Map<String, Object>> data) {
        this.activity = activity;
        this.orderid = orderid;
        this.isintegral = isintegral;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_order_form_detail_third_relative:
                activity.goToNextActivity(PaymentDistributionActivity.class);
                break;
            case R.id.activity_order_form_detail_buy_again_button:
                // Any failure reading the type becomes "10", which matches no case in waytoBuy and
                // so shows the "cannot buy again" toast. For example, an empty data list throws
                // IndexOutOfBoundsException, and a missing "type" key throws on toString().
                try {
                    type = data.get(0).get("type").toString();
                } catch (Exception e) {
                    type = "10";
                }
                // The detail screen is finished before waytoBuy runs, so any screen or toast that
                // waytoBuy shows still uses this finishing activity as its context.
                activity.finish();
                waytoBuy(type);
                break;
            case R.id.activity_order_form_detail_cancel_order_button:
                final IOSDialog iosDialog = new IOSDialog(activity);
                iosDialog.builder().setMsg("取消订单").setCancelable(true)
                        .setPositiveButton("确定", new OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                iosDialog.dismiss();
                                // The request carries orderid and the user token. On success the
                                // screen closes, PayUtil.getInfo is called with the activity, and
                                // a MyToast confirms. On failure the server's message is shown
                                // instead.
                                HttpService.delete_order(activity, new ShowData<DeleteOrderBean>() {
                                    @Override
                                    public void showData(DeleteOrderBean deleteOrderBean) {
                                        if (deleteOrderBean.isSuccess()) {
                                            activity.finish();
                                            PayUtil.getInfo(activity);
                                            new MyToast(activity, "取消订单成功", R.drawable.happy, Gravity.CENTER);
                                        } else {
                                            Toast.makeText(activity, deleteOrderBean.getMsg(), Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }
                                }, new DeleteOrderPostBean(orderid, UserData.getToken(activity)));
                            }
                        }).setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        iosDialog.dismiss();
                    }
                }).show();
                break;
            case R.id.activity_order_form_detail_follow_order_button:
                intent = new Intent(activity, FollowOrderFormActivity.class);
                intent.putExtra("orderid", orderid);
                activity.startActivity(intent);
                break;
            case R.id.activity_order_form_detail_confirm_received_button:
                final IOSDialog ios = new IOSDialog(activity);
                ios.builder().setMsg("确定收货").setCancelable(true).setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        ios.dismiss();
                        // On success the detail screen is reopened for the same order with
                        // order_form_detail 3, and this one is finished, so the screen is replaced
                        // rather than stacked. On failure only the server message appears.
                        HttpService.updateReceipt(activity, new ShowData<UpdatereceiptBean>() {
                            @Override
                            public void showData(UpdatereceiptBean updatereceiptBean) {
                                if (updatereceiptBean.isSuccess()) {
                                    Intent intent = new Intent(activity, OrderFormDetailActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    intent.putExtra("order_form_detail", 3);
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {
                                    Toast.makeText(activity, updatereceiptBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new UpdatereceiptPostBean(UserData.getToken(activity), orderid));
                    }
                }).setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ios.dismiss();
                    }
                }).show();
                break;
            case R.id.activity_order_form_detail_comment_order_button:
                // Opens the same mode 3 view as a successful receipt confirmation, but directly,
                // with no server request.
                intent = new Intent(activity, OrderFormDetailActivity.class);
                intent.putExtra("orderid", orderid);
                intent.putExtra("order_form_detail", 3);
                activity.startActivity(intent);
                activity.finish();
                break;
            // Both buttons share one path. It uses the same "10" fallback as the first buy-again
            // button, but the detail screen is not finished here.
            case R.id.activity_order_form_detail_second_buy_again_button:
            case R.id.activity_order_form_detail_buy_again_order_button:
                try {
                    type = data.get(0).get("type").toString();
                } catch (Exception e) {
                    type = "10";
                }
                secondBuy(type);
                break;
            default:
                break;
        }
    }

    /**
     * For types "1" to "3" this only opens the matching listing screen. For type "4" it sends one
     * cart insert per item and, after all of them succeed, calls setShopRadioTrue on the
     * MainActivity instance. Any other type shows a toast.
     */
    private void waytoBuy(String type) {
        num = 0;
        switch (type) {
            case "1"://团购
                intent = new Intent(activity, GroupBuyActivity.class);
                activity.startActivity(intent);
                break;
            case "2":
                intent = new Intent(activity, IntegralExchangeActivity.class);
                activity.startActivity(intent);
                break;
            case "3":
                intent = new Intent(activity, KillListActivity.class);// 秒杀商品页面
                activity.startActivity(intent);
                break;
            case "4":
                // Each map must hold non-null "unit" and "goodsid" values, or equals and toString
                // throw. Every item is sent with the fixed "1" as the third request argument.
                for (Map<String, Object> map : data) {
                    final String stringUnit;
                    // The "吨" unit is sent as "1"; any other unit is sent as "2".
                    if (map.get("unit").equals("吨")) {
                        stringUnit = "1";
                    } else {
                        stringUnit = "2";
                    }
                    HttpService.insertShop(activity, new ShowData<InsertShopBean>() {
                        @Override
                        public void showData(InsertShopBean insertShopBean) {
                            if (insertShopBean.isSuccess()) {
                                // Only successes are counted, so one failed insert keeps num below
                                // data.size() and the final step never runs. For example, with 3
                                // items and 1 failure, num stops at 2 and only the error toast
                                // appears.
                                num++;
                                if (num == data.size()) {
                                    MainActivity.getInstance().setShopRadioTrue();
                                }
                            } else {
                                Toast.makeText(activity, insertShopBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new InsertShopPostBean(UserData.getToken(activity), map.get("goodsid").toString(), "1",
                            stringUnit));
                }
                break;
            default:
                Toast.makeText(activity, "无法再次购买", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Same branches as waytoBuy, except that completion of a type "4" batch calls
     * MainActivity.startActivity(activity, 3) instead of switching the tab on the existing
     * instance.
     */
    private void secondBuy(String type) {

        num = 0;
        switch (type) {
            case "1":// 团购
                intent = new Intent(activity, GroupBuyActivity.class);
                activity.startActivity(intent);
                break;
            case "2":// 积分
                intent = new Intent(activity, IntegralExchangeActivity.class);
                activity.startActivity(intent);
                break;
            case "3":// 秒杀
                intent = new Intent(activity, KillListActivity.class);// 秒杀商品页面
                activity.startActivity(intent);
                break;
            case "4":// 普通
                for (Map<String, Object> map : data) {
                    final String stringUnit;
                    if (map.get("unit").equals("吨")) {
                        stringUnit = "1";
                    } else {
                        stringUnit = "2";
                    }

                    HttpService.insertShop(activity, new ShowData<InsertShopBean>() {
                        @Override
                        public void showData(InsertShopBean insertShopBean) {
                            if (insertShopBean.isSuccess()) {
                                num++;
                                // This fires only when the last success brings num up to
                                // data.size(). With an empty list no request is sent and nothing
                                // happens.
                                if (num == data.size()) {
                                    MainActivity.startActivity(activity, 3);
                                }
                            } else {
                                Toast.makeText(activity, insertShopBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new InsertShopPostBean(UserData.getToken(activity), map.get("goodsid").toString(), "1",
                            stringUnit));
                }
                break;
            default:
                Toast.makeText(activity, "无法再次购买", Toast.LENGTH_SHORT).show();
                break;
        }

    }
}
