/*
 * Starts payments for orders from an Activity: it either sends the user to
 * PayIdentificationActivity first, or creates the order through HttpService and hands the returned
 * amount and order id to findPay. findPay routes by pay type: 2 goes to AliPay or AliPay2, 3 to
 * WXPay or WXPay2, 6 opens PayNotifyActivity, and any other value opens MyOrderActivity through
 * LoginInterceptor. The isBill flag chooses between the two variants of each channel. Server
 * replies are handled in ShowData callbacks that act on the same Activity, which is used for
 * starting screens, toasts and finishing. getInfo separately refreshes the cached profile held by
 * UserData.
 */
package com.pellarix.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.UserData;
import com.pellarix.activity.PayIdentificationActivity;
import com.pellarix.activity.PayNotifyActivity;
import com.pellarix.alipay.AliPay;
import com.pellarix.alipay.AliPay2;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.ExtractBean2;
import com.pellarix.http.bean.ExtractDataBean2;
import com.pellarix.http.bean.GetUserInfoBean;
import com.pellarix.http.bean.GetUserInfoDataBean;
import com.pellarix.http.bean.GetWeChatPrepayIdBean;
import com.pellarix.http.bean.GetmoneyorderidBean;
import com.pellarix.http.bean.InsergoodsBean;
import com.pellarix.http.bean.InsergoodsDataBean;
import com.pellarix.http.bean.InserseckillBean;
import com.pellarix.http.bean.InserseckillDataBean;
import com.pellarix.http.bean.InsertgroupBean;
import com.pellarix.http.bean.InsertgroupDataBean;
import com.pellarix.http.bean.InsertoilBean;
import com.pellarix.http.bean.InsertoilDataBean;
import com.pellarix.http.postbean.ExtractPostBean;
import com.pellarix.http.postbean.GetUserInfoPostBean;
import com.pellarix.http.postbean.GetWeChatPrepayIdPostBean;
import com.pellarix.http.postbean.GetmoneyorderidPostBean;
import com.pellarix.http.postbean.InsergoodsPostBean;
import com.pellarix.http.postbean.InserseckillPostBean;
import com.pellarix.http.postbean.InsertgroupPostBean;
import com.pellarix.http.postbean.InsertoilPostBean;

/**
 * Holds only static methods and no fields; every method needs a live Activity as its context.
 */
public  class PayUtil {
    /**
     *        payType 为 6 时先进入支付验证界面，否则直接发起支付
     */
    public static void pay(final Activity activity, final double sum, final int payType, String orderId, boolean isBill, boolean isGoods) {
        if (payType == 6) {
                Intent intent = new Intent(activity, PayIdentificationActivity.class);
                intent.putExtra("sum", sum);
                intent.putExtra("payType", payType);
                intent.putExtra("orderId", orderId);
                // Forwards the existing order id, amount and isBill to the verification screen
                // with type fixed at 0, while the order-creating overload forwards its caller's
                // type instead.
                intent.putExtra("type", 0);
                intent.putExtra("isBill", isBill);
                activity.startActivity(intent);

        } else {
            // Any other payType goes straight to findPay with type 0, so, for example, payType 2
            // with isBill false starts AliPay2 for this orderId.
            findPay(sum, payType, orderId, isBill, activity, 0, isGoods);
        }
    }

    /**
     *    按下单参数的类型生成订单后发起支付；
     *    余额抵扣为 "0" 时先进入支付验证界面
     */
    public static void pay(final int type, final Activity activity, final Object o, final double sum , final boolean isBill) {
        // One Intent is built up front and filled by whichever branch matches. The five instanceof
        // checks are separate ifs, so an object of none of these classes does nothing at all.
        final Intent intent = new Intent(activity, PayIdentificationActivity.class);
        if (o instanceof InsertgroupPostBean) {
            final InsertgroupPostBean bean = (InsertgroupPostBean) o;
            intent.putExtra("bean", bean);
            // A zero amount forces balanceprice to "0", which sends the flow to the verification
            // screen below. For example, sum 0.0 with balanceprice "5" becomes "0", and no order
            // is created here.
            if (sum == 0) {
                bean.setBalanceprice("0");
            }
            // getBalanceprice must not be null, since equals is called on it. The bean is changed
            // in place, so the caller's object sees the forced "0".
            if (bean.getBalanceprice().equals("0")) {
                intent.putExtra("bean", bean);
                intent.putExtra("type", type);
                intent.putExtra("sum", sum);
                intent.putExtra("isBill", isBill);
                activity.startActivity(intent);
            } else {
                // Otherwise the order is created on the server first, and the first entry of the
                // reply's data supplies the amount and order id to charge.
                HttpService.insertgroup(activity, new ShowData<InsertgroupBean>() {
                    @Override
                    public void showData(InsertgroupBean insertgroupBean) {
                        if (insertgroupBean.isSuccess()) {
                            // Assumes getData holds at least one entry.
                            double sum = Double.valueOf(insertgroupBean.getData().get(0).getSum());
                            // The pay type comes from the request bean, not from the server reply.
                            int payType = Integer.valueOf(bean.getPaytype());
                            if (sum == 0) {
                                // A zero server amount sends findPay to its default branch. For
                                // example, a reply sum of 0 with paytype "3" yields -1, so
                                // MyOrderActivity opens instead of a payment.
                                payType = -1;
                            }
                            String orderId = insertgroupBean.getData().get(0).getOrderid();
                            // isGoods is passed as true for every order created here, so a WX
                            // prepay request started from this path sends "1".
                            PayUtil.findPay(sum, payType, orderId, isBill, activity, type, true);
                            // The calling Activity is closed after findPay has started the payment
                            // step.
                            activity.finish();
                        } else {
                            // On failure only the server message is shown, and the Activity stays
                            // open.
                            ToastTools.show(activity, insertgroupBean.getMsg());
                        }
                    }
                }, bean);
            }
        }
        // Same flow as the group branch, with the order created by HttpService.insergoods.
        if (o instanceof InsergoodsPostBean) {
            final InsergoodsPostBean bean = (InsergoodsPostBean) o;
            intent.putExtra("bean", bean);
            if (sum == 0) {
                bean.setBalanceprice("0");
            }
            if (bean.getBalanceprice().equals("0")) {
                intent.putExtra("bean", bean);
                intent.putExtra("type", type);
                intent.putExtra("sum", sum);
                intent.putExtra("isBill", isBill);
                activity.startActivity(intent);
            } else {
                HttpService.insergoods(activity, new ShowData<InsergoodsBean>() {
                    @Override
                    public void showData(InsergoodsBean insergoodsBean) {
                        if (insergoodsBean.isSuccess()) {
                            double sum = Double.valueOf(insergoodsBean.getData().get(0).getSum());
                            int payType = Integer.valueOf(bean.getPaytype());
                            if (sum == 0) {
                                payType = -1;
                            }
                            String orderId = insergoodsBean.getData().get(0).getOrderid();
                            PayUtil.findPay(sum, payType, orderId, isBill, activity, type, true);
                            activity.finish();
                        } else {
                            ToastTools.show(activity, insergoodsBean.getMsg());
                        }
                    }
                }, bean);
            }
        }
        // Same flow, with the order created by HttpService.insertoil.
        if (o instanceof InsertoilPostBean) {
            final InsertoilPostBean bean = (InsertoilPostBean) o;
            intent.putExtra("bean", bean);
            if (sum == 0) {
                bean.setBalanceprice("0");
            }
            if (bean.getBalanceprice().equals("0")) {
                intent.putExtra("bean", bean);
                intent.putExtra("type", type);
                intent.putExtra("sum", sum);
                intent.putExtra("isBill", isBill);
                activity.startActivity(intent);
                // Only this branch finishes the caller after opening the verification screen.
                activity.finish();
            } else {
                HttpService.insertoil(activity, new ShowData<InsertoilBean>() {
                    @Override
                    public void showData(InsertoilBean insertoilBean) {
                        if (insertoilBean.isSuccess()) {
                            double sum = Double.valueOf(insertoilBean.getData().get(0).getSum());
                            int payType = Integer.valueOf(bean.getPaytype());
                            if (sum == 0) {
                                payType = -1;
                            }
                            String orderId = insertoilBean.getData().get(0).getOrderid();
                            PayUtil.findPay(sum, payType, orderId, isBill, activity, type, true);
                            activity.finish();
                        } else {
                            ToastTools.show(activity, insertoilBean.getMsg());
                        }
                    }
                }, bean);
            }
        }
        // Same flow, with the order created by HttpService.inserseckill.
        if (o instanceof InserseckillPostBean) {
            final InserseckillPostBean bean = (InserseckillPostBean) o;
            intent.putExtra("bean", bean);
            if (sum == 0) {
                bean.setBalanceprice("0");
            }
            if (bean.getBalanceprice().equals("0")) {
                intent.putExtra("bean", bean);
                intent.putExtra("type", type);
                intent.putExtra("sum", sum);
                intent.putExtra("isBill", isBill);
                activity.startActivity(intent);
            } else {
                HttpService.inserseckill(activity, new ShowData<InserseckillBean>() {
                    @Override
                    public void showData(InserseckillBean inserseckillBean) {
                        if (inserseckillBean.isSuccess()) {
                            double sum = Double.valueOf(inserseckillBean.getData().get(0).getSum());
                            int payType = Integer.valueOf(bean.getPaytype());
                            if (sum == 0) {
                                payType = -1;
                            }
                            String orderId = inserseckillBean.getData().get(0).getOrderid();
                            PayUtil.findPay(sum, payType, orderId, isBill, activity, type, true);
                            activity.finish();
                        } else {
                            ToastTools.show(activity, inserseckillBean.getMsg());
                        }
                    }
                }, bean);
            }
        }
        // Same flow through HttpService.extract2, with two differences: getSum is used as a number
        // directly, and the Activity is not finished after findPay.
        if (o instanceof ExtractPostBean) {
            final ExtractPostBean bean = (ExtractPostBean) o;
            intent.putExtra("bean", bean);
            if (sum == 0) {
                bean.setBalanceprice("0");
            }
            if (bean.getBalanceprice().equals("0")) {
                intent.putExtra("bean", bean);
                intent.putExtra("type", type);
                intent.putExtra("sum", sum);
                intent.putExtra("isBill", isBill);
                activity.startActivity(intent);
            } else {
                HttpService.extract2(activity, new ShowData<ExtractBean2>() {
                    @Override
                    public void showData(ExtractBean2 extractBean2) {
                        if (extractBean2.isSuccess()) {
                            double sum = extractBean2.getData().get(0).getSum();
                            int payType = Integer.valueOf(bean.getPaytype());
                            String orderId = extractBean2.getData().get(0).getOrderid();
                            if (sum == 0) {
                                payType = -1;
                            }
                            PayUtil.findPay(sum, payType, orderId, isBill, activity, type, true);
                        } else {
                            ToastTools.show(activity, extractBean2.getMsg());
                        }
                    }
                }, bean);
            }
        }
    }

    /**
     * Dispatches an already created order to a channel chosen by payType. isBill picks the channel
     * variant, and isGoods only reaches the WX prepay request.
     */
    private static void findPay(double sum, int payType, String orderId, boolean isBill, Activity activity, int type, boolean isGoods) {
        // The AliPay branches send this value as their amount string, so 12.5 becomes "12.5". The
        // WX branches send only the order id and not the amount.
        double doubleValue = MathFormat.roundDouble(sum, 2);
        Log.e("PayLog", "" + doubleValue);
        Bundle bundle;
        switch (payType) {
            case 2:
                // isBill true uses AliPay and false uses AliPay2, each with its own notify URL.
                // The order id fills the first three arguments.
                if (isBill) {
                    AliPay aliPay = new AliPay(activity);
                    aliPay.pay(orderId, orderId, orderId, "" + doubleValue, "http://203.0.113.10/gate/app/pay/y_aliPayNotify");
                } else {
                    AliPay2 aliPay2 = new AliPay2(activity);
                    aliPay2.pay(orderId, orderId, orderId, "" + doubleValue, "http://203.0.113.10/gate/app/pay/n_aliPayNotify");
                }
                break;

            case 3:
                // The pairing is reversed from the AliPay case: isBill true selects WXPay2, and
                // false selects WXPay.
                if (isBill) {
                    PayUtil.WXPay2(activity, orderId,isGoods);
                } else {
                    PayUtil.WXPay(activity, orderId,isGoods);
                }
                break;

            case 6:

                // Here payType 6 only opens PayNotifyActivity with type 0. No payment call is
                // made, and neither orderId nor sum is passed.
                Intent intent = new Intent(activity, PayNotifyActivity.class);
                intent.putExtra("type", 0);
                activity.startActivity(intent);

                break;
            // Reached for -1, which the order-creating overload sets when the server amount is 0,
            // and for any other unlisted type. The key value 3 and the target class name are
            // handed to LoginInterceptor.interceptor.
            default:
                bundle = new Bundle();
                bundle.putInt("my_order_form_key", 3);
                LoginInterceptor.interceptor(activity,"com.pellarix.activity.MyOrderActivity",bundle);
                break;
        }
    }

    /**
     * Requests the prepay record through getWeChatPrepayId2 and hands a successful reply to
     * WxPayUtils2. findPay uses this method when isBill is true.
     */
    public static void WXPay2(Activity activity, String orderId,boolean isGoods) {
        // Connectivity is checked first. With no network, only a fixed toast is shown and no
        // request is sent.
        if (NetWorkUtils.checkEnable(activity)) {
            // The post bean carries the stored token, the order id, the local IP from
            // NetWorkUtils, and "1" when isGoods is true or "2" otherwise.
            HttpService.getWeChatPrepayId2(activity, new ShowData<GetWeChatPrepayIdBean>() {
                @Override
                public void showData(GetWeChatPrepayIdBean getWeChatPrepayIdBean) {
                    if (getWeChatPrepayIdBean.isSuccess()) {
                        WxPayUtils2.pay(activity, getWeChatPrepayIdBean);
                    } else {
                        ToastTools.show(activity, getWeChatPrepayIdBean.getMsg());
                    }
                }
            }, new GetWeChatPrepayIdPostBean(UserData.getToken(activity), orderId, NetWorkUtils.getLocalIpAddress(activity), isGoods ? "1" : "2"));
        } else {
            ToastTools.show(activity, "\u7f51\u7edc\u4e0d\u901a\u7545");
        }
    }

    /**
     * Same as WXPay2 but through getWeChatPrepayId and WxPayUtils. findPay uses this method when
     * isBill is false.
     */
    public static void WXPay(Activity activity, String orderId,boolean isGoods) {
        if (NetWorkUtils.checkEnable(activity)) {
            HttpService.getWeChatPrepayId(activity, new ShowData<GetWeChatPrepayIdBean>() {
                @Override
                public void showData(GetWeChatPrepayIdBean getWeChatPrepayIdBean) {
                    if (getWeChatPrepayIdBean.isSuccess()) {
                        WxPayUtils.pay(activity, getWeChatPrepayIdBean);
                    } else {
                        ToastTools.show(activity, getWeChatPrepayIdBean.getMsg());
                    }
                }
            }, new GetWeChatPrepayIdPostBean(UserData.getToken(activity), orderId, NetWorkUtils.getLocalIpAddress(activity), isGoods ? "1" : "2"));
        } else {
            ToastTools.show(activity, "\u7f51\u7edc\u4e0d\u901a\u7545");
        }
    }

    /**
     * Creates a money order for sum on the server, then pays it through AliPay for payType 2 or
     * through the WXPay2 steps for payType 3. Any other type does nothing once the order exists.
     */
    public static void pay(final Activity activity, final double sum, final int payType) {
        HttpService.getmoneyorderid(activity, new ShowData<GetmoneyorderidBean>() {
            @Override
            public void showData(GetmoneyorderidBean getmoneyorderidBean) {
                if (getmoneyorderidBean.isSuccess()) {
                    // The order id is read from the reply's msg field, not from a data list.
                    String orderId = getmoneyorderidBean.getMsg();
                    switch (payType) {
                        case 2:
                            AliPay aliPay = new AliPay(activity);
                            // Unlike findPay, the second argument is "1" instead of the order id,
                            // and sum is sent as given, so 10.0 becomes "10.0".
                            aliPay.pay(orderId, "1", orderId, "" + sum, "http://203.0.113.10/gate/app/pay/y_aliPayNotify");
                            break;

                        case 3:
                            // Repeats the WXPay2 steps inline, always sending "2" as the goods
                            // flag.
                            if (NetWorkUtils.checkEnable(activity)) {
                                HttpService.getWeChatPrepayId2(activity, new ShowData<GetWeChatPrepayIdBean>() {
                                    @Override
                                    public void showData(GetWeChatPrepayIdBean getWeChatPrepayIdBean) {
                                        if (getWeChatPrepayIdBean.isSuccess()) {
                                            WxPayUtils2.pay(activity, getWeChatPrepayIdBean);
                                        } else {
                                            ToastTools.show(activity, getWeChatPrepayIdBean.getMsg());
                                        }
                                    }
                                }, new GetWeChatPrepayIdPostBean(UserData.getToken(activity), orderId, NetWorkUtils.getLocalIpAddress(activity), "2"));
                            } else {
                                ToastTools.show(activity, "\u7f51\u7edc\u4e0d\u901a\u7545");
                            }
                            break;

                        default:
                            break;
                    }
                } else {
                    ToastTools.show(activity, getmoneyorderidBean.getMsg());
                }
            }
        }, new GetmoneyorderidPostBean(UserData.getToken(activity), sum, payType));
    }

    /**
     * Fetches the profile for the stored token and copies the first data entry into UserData. A
     * null or empty data list leaves the cached values unchanged.
     */
    public static void getInfo(final Activity activity) {
        HttpService.getUserInfo(activity, new ShowData<GetUserInfoBean>() {
            @Override
            public void showData(GetUserInfoBean getUserInfoBean) {
                if (getUserInfoBean.isSuccess()) {
                    if (getUserInfoBean.getData() != null && getUserInfoBean.getData().size() != 0) {
                        GetUserInfoDataBean bean = getUserInfoBean.getData().get(0);
                        UserData.getInstance().setPhone(activity, bean.getPhone());
                        // Null fields are replaced with defaults: name and levelname "", age "1",
                        // sex 0, integralnum "0" and balance "0.00". Phone, headurl, company and
                        // total are stored as received.
                        UserData.getInstance().setName(activity, bean.getName() == null ? "" : bean.getName());
                        UserData.getInstance().setAge(activity, bean.getAge() == null ? "1" :  bean.getAge());
                        UserData.getInstance().setSex(activity, bean.getSex() == null ? 0 : Integer.valueOf(bean.getSex()));
                        UserData.getInstance().setHeadurl(activity, bean.getHeadurl());
                        UserData.getInstance().setIntegralnum(activity, bean.getIntegralnum() == null ? "0" : bean.getIntegralnum());
                        UserData.getInstance().setLevelname(activity, bean.getLevelname() == null ? "" : bean.getLevelname());
                        UserData.getInstance().setCompany(activity, bean.getCompany());
                        UserData.getInstance().setBalance(activity, bean.getBalance() == null ? "0.00" : bean.getBalance());
                        UserData.getInstance().setTotal(activity, bean.getTotal());
                    }
                } else {
                    // A failed lookup shows the server message and then overwrites the stored
                    // token with an empty string.
                    ToastTools.show(activity, getUserInfoBean.getMsg());
                    UserData.getInstance().setToken(activity, "");
                }
            }
        }, new GetUserInfoPostBean(UserData.getToken(activity)));
    }
}
