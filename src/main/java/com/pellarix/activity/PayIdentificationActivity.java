/*
 * Runs the payment confirmation screen: it checks the user's pay password, then either pays an
 * existing order or first creates an order and pays it. onCreate reads the intent extras, fills
 * the price view, wires the confirm button and asks the server whether a pay password exists,
 * storing the answer in hasPw. On confirm, the typed password is checked remotely. Type 0 calls
 * pay() at once, while types 1 to 5 first post the parcelable "bean" extra to create an order and
 * take sum, payType and orderId from the response. pay() dispatches on payType and then refreshes
 * the cached user profile.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.alipay.AliPay;
import com.pellarix.alipay.AliPay2;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.CheckpaypwdBean;
import com.pellarix.http.bean.ExtractBean2;
import com.pellarix.http.bean.GetUserInfoBean;
import com.pellarix.http.bean.GetUserInfoDataBean;
import com.pellarix.http.bean.GetWeChatPrepayIdBean;
import com.pellarix.http.bean.GetpaypwdBean;
import com.pellarix.http.bean.InsergoodsBean;
import com.pellarix.http.bean.InserseckillBean;
import com.pellarix.http.bean.InsertgroupBean;
import com.pellarix.http.bean.InsertoilBean;
import com.pellarix.http.postbean.CheckpaypwdPostBean;
import com.pellarix.http.postbean.ExtractPostBean;
import com.pellarix.http.postbean.GetUserInfoPostBean;
import com.pellarix.http.postbean.GetWeChatPrepayIdPostBean;
import com.pellarix.http.postbean.GetpaypwdPostBean;
import com.pellarix.http.postbean.InsergoodsPostBean;
import com.pellarix.http.postbean.InserseckillPostBean;
import com.pellarix.http.postbean.InsertgroupPostBean;
import com.pellarix.http.postbean.InsertoilPostBean;
import com.pellarix.utils.LoginInterceptor;
import com.pellarix.utils.MathFormat;
import com.pellarix.utils.NetWorkUtils;
import com.pellarix.utils.WxPayUtils;
import com.pellarix.utils.WxPayUtils2;
import com.pellarix.view.MyToast;

/**
 * 支付验证界面
 */
public class PayIdentificationActivity extends BaseActivity {
    private TextView price, nextView;
    private EditText password;
    /**
     * Starts as the intent amount and is replaced by the server's sum once an order is created, so
     * pay() always charges the latest value.
     */
    private double sum;
    /**
     * type chooses the confirm flow (0 pays an existing order, 1 to 5 create one first); payType
     * chooses the channel in pay(): 2 Alipay, 3 WeChat, 6 balance, anything else the order list.
     */
    private int payType, type;
    private String orderId;
    /**
     * Written only by the findPWD response, so until the server answers, confirm taps are refused
     * with the set-password prompt.
     */
    private boolean hasPw = false;
    /**
     * Selects AliPay over AliPay2 and WXPay2 over WXPay in pay().
     */
    private boolean isBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_identification);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        sum = intent.getDoubleExtra("sum", 0);
        isBill = intent.getBooleanExtra("isBill", false);
        // For type 0 the order already exists, so its id and channel come from the intent; for the
        // creating types orderId stays null until the create response fills it.
        if (type == 0) {
            payType = intent.getIntExtra("payType", 0);
            orderId = intent.getStringExtra("orderId");
        }

        // Type -1 reads only payType; no branch in the confirm handler matches -1.
        if (type == -1) {
            payType = intent.getIntExtra("payType", 0);
        }
        //设置顶部标题
        setTitle(getString(R.string.pay_identification));

        nextView = (TextView) findViewById(R.id.head_right_text);
        nextView.setText(getString(R.string.make_sure));

        // init and initListener need the inflated layout, and findPWD answers asynchronously, so
        // hasPw may still be false when the screen first appears.
        init();
        initListener();
        findPWD();
    }

    /**
     * The server reports the pay-password state in msg: "0" means a password is set. Any other msg
     * on a successful reply prompts the user to set one in the wallet. A failed reply only shows
     * msg and leaves hasPw unchanged.
     */
    private void findPWD() {
        HttpService.getPaypwd(this, new ShowData<GetpaypwdBean>() {
            @Override
            public void showData(GetpaypwdBean getpaypwdBean) {
                if (getpaypwdBean.isSuccess()) {
                    if (!getpaypwdBean.getMsg().equals("0")) {
                        new MyToast(PayIdentificationActivity.this, "请进入我的钱包设置支付密码", R.drawable.sad, Gravity.CENTER);
                        hasPw = false;
                    } else {
                        hasPw = true;
                    }
                } else {
                    ToastTools.show(PayIdentificationActivity.this, getpaypwdBean.getMsg());
                }
            }
        }, new GetpaypwdPostBean(UserData.getToken(this)));


    }

    /**
     * 初始化数据
     */
    private void init() {
        price = (TextView) findViewById(R.id.activity_pay_identification_price);
        password = (EditText) findViewById(R.id.activity_pay_identification_password);
        sum = MathFormat.roundDouble(sum, 2);
        // The cached balance is stored as a string; null counts as 0.
        double balance = UserData.getInstance().getBalance(this) == null ? 0 : Double.valueOf(UserData.getInstance().getBalance(this));
        // Shows the smaller of balance and sum: with balance 50 and sum 80 it shows ￥50.0, and
        // with balance 100 it shows ￥80.0. String concatenation of a double always prints at least
        // one decimal.
        price.setText("￥" + (balance > sum ? sum : balance));
    }

    /**
     * 支付
     */
    private void pay() {
        // Rounded again because sum may have been overwritten by a server value after init.
        sum = MathFormat.roundDouble(sum, 2);
        switch (payType) {
            case 2:// 支付宝支付
            {
                // The order id fills all three leading arguments and the amount is passed as text;
                // the bill and non-bill flows use different Alipay helpers with their own notify
                // endpoints.
                if (isBill) {// 帐单支付
                    AliPay aliPay = new AliPay(this);
                    aliPay.pay(orderId, orderId, orderId, sum + "", "http://203.0.113.10/gate/app/pay/y_aliPayNotify");
                } else {
                    AliPay2 aliPay2 = new AliPay2(this);
                    aliPay2.pay(orderId, orderId, orderId, sum + "", "http://203.0.113.10/gate/app/pay/n_aliPayNotify");
                }
            }
            break;

            case 3:// 微信支付

                if (isBill) {
                    WXPay2();
                } else {
                    WXPay();
                }
                break;
            // Balance payment makes no network call here; it only opens the result screen with
            // type 0, the success page.
            case 6:// 余额支付
                Intent intent = new Intent(PayIdentificationActivity.this, PayNotifyActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            // Any unlisted channel opens the order list through LoginInterceptor with list key 3
            // and closes this screen.
            default:
                Bundle bundle = new Bundle();
                bundle.putInt("my_order_form_key", 3);
                LoginInterceptor.interceptor(this, "com.pellarix.activity.MyOrderActivity", bundle);
                finish();
                break;
        }

        // Runs after every branch above, so the cached profile, including the balance shown by
        // init, is refreshed after each payment attempt. Only the first data element is used, and
        // null fields fall back to defaults such as "0.00" for balance.
        HttpService.getUserInfo(this, new ShowData<GetUserInfoBean>() {
            @Override
            public void showData(GetUserInfoBean getUserInfoBean) {
                if (getUserInfoBean.isSuccess()) {
                    if (getUserInfoBean.getData() == null || getUserInfoBean.getData().size() == 0) return;
                    GetUserInfoDataBean bean = getUserInfoBean.getData().get(0);
                    UserData.getInstance().setPhone(PayIdentificationActivity.this, bean.getPhone());
                    UserData.getInstance().setName(PayIdentificationActivity.this, bean.getName() == null ? "" : bean.getName());
                    UserData.getInstance().setAge(PayIdentificationActivity.this, bean.getAge() == null ? "1" : bean.getAge());
                    UserData.getInstance().setSex(PayIdentificationActivity.this, bean.getSex() == null ? 0 : Integer.valueOf(bean.getSex()));
                    UserData.getInstance().setHeadurl(PayIdentificationActivity.this, bean.getHeadurl());
                    UserData.getInstance().setIntegralnum(PayIdentificationActivity.this, bean.getIntegralnum() == null ? "0" : bean.getIntegralnum());
                    UserData.getInstance().setLevelname(PayIdentificationActivity.this, bean.getLevelname() == null ? "" : bean.getLevelname());
                    UserData.getInstance().setCompany(PayIdentificationActivity.this, bean.getCompany());
                    UserData.getInstance().setBalance(PayIdentificationActivity.this, bean.getBalance() == null ? "0.00" : bean.getBalance());
                    UserData.getInstance().setTotal(PayIdentificationActivity.this, bean.getTotal());
                } else {
                    ToastTools.show(PayIdentificationActivity.this, getUserInfoBean.getMsg());
                    // A failed profile request clears the cached token as well as showing the
                    // server message.
                    UserData.getInstance().setToken(PayIdentificationActivity.this, "");
                }
            }
        }, new GetUserInfoPostBean(UserData.getToken(this)));

    }

    /**
     * Used for bill payments: checks connectivity, then requests a WeChat prepay id for orderId
     * with the device IP and flag "1". A successful reply goes to WxPayUtils2; an unsuccessful one
     * is dropped without a message.
     */
    private void WXPay2() {
        if (NetWorkUtils.checkEnable(this)) {
            HttpService.getWeChatPrepayId(this, new ShowData<GetWeChatPrepayIdBean>() {
                @Override
                public void showData(GetWeChatPrepayIdBean getWeChatPrepayIdBean) {
                    if (getWeChatPrepayIdBean.isSuccess()) {
                        WxPayUtils2.pay(PayIdentificationActivity.this, getWeChatPrepayIdBean);
                    }
                }
            }, new GetWeChatPrepayIdPostBean(UserData.getToken(this), orderId, NetWorkUtils.getLocalIpAddress(this), "1"));

        } else {
            ToastTools.show(this, "网路不通畅");
        }
    }

    /**
     * Same request as WXPay2 for non-bill payments, but a successful reply is handed to WxPayUtils
     * instead.
     */
    private void WXPay() {
        if (NetWorkUtils.checkEnable(this)) {
            HttpService.getWeChatPrepayId(this, new ShowData<GetWeChatPrepayIdBean>() {
                @Override
                public void showData(GetWeChatPrepayIdBean getWeChatPrepayIdBean) {
                    if (getWeChatPrepayIdBean.isSuccess()) {
                        WxPayUtils.pay(PayIdentificationActivity.this, getWeChatPrepayIdBean);
                    }
                }
            }, new GetWeChatPrepayIdPostBean(UserData.getToken(this), orderId, NetWorkUtils.getLocalIpAddress(this), "1"));

        } else {
            ToastTools.show(this, "网络不通畅");
        }

    }

    /**
     * The confirm button drives the whole flow: local password-exists check, remote password
     * check, optional order creation, then pay().
     */
    private void initListener() {
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasPw) {
                    new MyToast(PayIdentificationActivity.this, "请进入我的钱包设置支付密码", R.drawable.sad, Gravity.CENTER);
                    return;
                }
                // The server replies with msg "0" when the typed password matches.
                HttpService.checkpaypwd(PayIdentificationActivity.this, new ShowData<CheckpaypwdBean>() {
                    @Override
                    public void showData(CheckpaypwdBean checkpaypwdBean) {
                        if (checkpaypwdBean.getMsg().equals("0")) {
                            if (type == 0) {
                                pay();
                            } else if (type == 1) {//添加群組

                                // The order request arrives from the caller as the "bean" extra;
                                // when the amount is zero its balanceprice is forced to "0" before
                                // posting.
                                final InsertgroupPostBean bean = getIntent().getParcelableExtra("bean");
                                if (sum == 0) {
                                    bean.setBalanceprice("0");
                                }
                                HttpService.insertgroup(PayIdentificationActivity.this, new ShowData<InsertgroupBean>() {

                                    @Override
                                    public void showData(InsertgroupBean insertgroupBean) {
                                        if (insertgroupBean.isSuccess()) {

                                            // The created order's sum and id come from the first
                                            // data element. payType is parsed from the bean's
                                            // paytype and forced to 6 when that sum is 0, so a
                                            // free order goes to the balance success page: server
                                            // sum "0" gives payType 6 and then PayNotifyActivity.
                                            sum = Double.valueOf(insertgroupBean.getData().get(0).getSum());
                                            payType = Integer.valueOf(bean.getPaytype());
                                            if (sum == 0) {
                                                payType = 6;
                                            }
                                            orderId = insertgroupBean.getData().get(0).getOrderid();
                                            pay();
                                        } else {
                                            ToastTools.show(PayIdentificationActivity.this, insertgroupBean.getMsg());
                                        }
                                    }
                                }, bean);
                            } else if (type == 2) {//添加商品訂單
                                // Goods order: same create-then-pay sequence as the group branch,
                                // using the goods request bean.
                                final InsergoodsPostBean bean = getIntent().getParcelableExtra("bean");
                                if (sum == 0) {
                                    bean.setBalanceprice("0");
                                }
                                HttpService.insergoods(PayIdentificationActivity.this, new ShowData<InsergoodsBean>() {
                                    @Override
                                    public void showData(InsergoodsBean insergoodsBean) {
                                        if (insergoodsBean.isSuccess()) {
                                            sum = Double.valueOf(insergoodsBean.getData().get(0).getSum());
                                            payType = Integer.valueOf(bean.getPaytype());
                                            if (sum == 0) {
                                                payType = 6;
                                            }
                                            orderId = insergoodsBean.getData().get(0).getOrderid();
                                            pay();
                                        } else {
                                            ToastTools.show(PayIdentificationActivity.this, insergoodsBean.getMsg());
                                        }
                                    }
                                }, bean);
                            } else if (type == 3) {//添加加油订单
                                final InsertoilPostBean bean = getIntent().getParcelableExtra("bean");
                                if (sum == 0) {
                                    bean.setBalanceprice("0");
                                    // Here payType is also set to 6 before the request, but the
                                    // response handler reassigns it from the bean's paytype and
                                    // the server sum.
                                    payType = 6;
                                }
                                HttpService.insertoil(PayIdentificationActivity.this, new ShowData<InsertoilBean>() {
                                    @Override
                                    public void showData(InsertoilBean insertoilBean) {
                                        if (insertoilBean.isSuccess()) {
                                            sum = Double.valueOf(insertoilBean.getData().get(0).getSum());
                                            payType = Integer.valueOf(bean.getPaytype());
                                            if (sum == 0) {
                                                payType = 6;
                                            }
                                            orderId = insertoilBean.getData().get(0).getOrderid();
                                            pay();
                                        } else {
                                            ToastTools.show(PayIdentificationActivity.this, insertoilBean.getMsg());
                                        }
                                    }
                                }, bean);
                            } else if (type == 4) {//添加秒杀
                                // Seckill order: same create-then-pay sequence as the oil branch.
                                final InserseckillPostBean bean = getIntent().getParcelableExtra("bean");
                                if (sum == 0) {
                                    bean.setBalanceprice("0");
                                    payType = 6;
                                }
                                HttpService.inserseckill(PayIdentificationActivity.this, new ShowData<InserseckillBean>() {
                                    @Override
                                    public void showData(InserseckillBean inserseckillBean) {
                                        if (inserseckillBean.isSuccess()) {
                                            sum = Double.valueOf(inserseckillBean.getData().get(0).getSum());
                                            payType = Integer.valueOf(bean.getPaytype());
                                            if (sum == 0) {
                                                payType = 6;
                                            }
                                            orderId = inserseckillBean.getData().get(0).getOrderid();
                                            pay();

                                        } else {
                                            ToastTools.show(PayIdentificationActivity.this, inserseckillBean.getMsg());
                                        }
                                    }
                                }, bean);

                            }
                            // A separate if rather than else-if, but type holds a single value, so
                            // at most one creating branch runs per tap.
                            if (type == 5) {// 提现申请
                                final ExtractPostBean bean = getIntent().getParcelableExtra("bean");
                                if (sum == 0) {
                                    bean.setBalanceprice("0");
                                    payType = 6;
                                }
                                HttpService.extract2(PayIdentificationActivity.this, new ShowData<ExtractBean2>() {
                                    @Override
                                    public void showData(ExtractBean2 extractBean) {
                                        if (extractBean.isSuccess()) {
                                            // Unlike the other responses, this sum is already
                                            // numeric and needs no parsing.
                                            sum = extractBean.getData().get(0).getSum();
                                            payType = Integer.valueOf(bean.getPaytype());
                                            if (sum == 0) {
                                                payType = 6;
                                            }
                                            orderId = extractBean.getData().get(0).getOrderid();
                                            pay();

                                        } else {
                                            ToastTools.show(PayIdentificationActivity.this, extractBean.getMsg());
                                        }
                                    }
                                }, bean);
                            }
                        } else {
                            // Any msg other than "0", including a server error message, is
                            // reported as a wrong pay password.
                            ToastTools.show(PayIdentificationActivity.this, "支付密码错误");
                        }
                    }
                }, new CheckpaypwdPostBean(UserData.getToken(PayIdentificationActivity.this), password.getText().toString()));

            }
        });
    }
}
