/*
 * Shows one order's details and the actions its state allows. onCreate reads the intent extras in
 * init, asks the server for the order through HttpService.showOrder in setData, then uses the
 * "order_form_detail" extra to choose one of six visibility layouts. The showOrder callback fills
 * the text views, works out the amount still to pay and a payment mode, detects fuel orders, and
 * builds the OrderFormDetailActivityListener; only after that does setListener attach any button
 * handlers. Intent flags (isintegral, isrecharge, type) then hide price, freight and delivery rows
 * through isScore, isrecharge and isTicket.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.OrderFormDetailAdapter;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.AddordercommentBean;
import com.pellarix.http.bean.ShoworderBean;
import com.pellarix.http.bean.ShoworderDataBean;
import com.pellarix.http.postbean.AddordercommentPostBean;
import com.pellarix.http.postbean.ShoworderPostBean;
import com.pellarix.listener.OrderFormDetailActivityListener;
import com.pellarix.utils.PayUtil;
import com.pellarix.view.MyToast;

import java.util.List;
import java.util.Map;

public class OrderFormDetailActivity extends BaseActivity {

    private RelativeLayout firstRelative, secondRelative, thirdRelative, fourthRelative, fifthRelative, firstButtonRelative,
                            fourthButtonRelative, sixthButtonRelative;
    private LinearLayout secondButtonRelative, thirdButtonRelative, fifthButtonRelative;
    private ListView listView;
    private Button followOrderButton, confirmButton, commentButton, buyAgainButton, secondBuyAgainButton, secondCommentButton,
                            completeBuyAgainButton, nextCommentButton, cancelButton, payButton;
    private TextView balanceTextView, nameTextView, phoneNumTextView, sendTimeTextView, sendTimeSTextView, addressTextView, payWayTextView, sendWayTextView,
                     goodsPriceTextView, favorableTextView, freightTextView, yhTextView, yfTextView;
    /**
     * State code from the "order_form_detail" extra; onCreate maps 0 to notPay, 1 to notReceived,
     * 2 to allOrder, 3 to comment, 4 to secondComment and 5 to complete, and it is also passed to
     * the goods adapter.
     */
    private int received;
    private RatingBar sendRatingBar, productQualityRadingBar, attitudeRatingBar;
    private EditText commentEditText;
    private OrderFormDetailActivityListener orderFormDetailActivityListener;
    private String orderId;
    /**
     * Amount handed to PayUtil.pay; it stays 0 until a successful showOrder callback sets it.
     */
    private double sum;
    /**
     * Only zero versus nonzero matters here: it decides the fifth argument of PayUtil.pay.
     */
    private int orderbillid;
    private boolean isintegral;
    /**
     * Goods rows of the first order entry, shared with the click listener and used to detect a
     * fuel order from the first row's "type".
     */
    private List<Map<String, Object>> data;
    private boolean isOil = false;
    /**
     * 1 to 6 from the payment name in setData; any name not listed there leaves it at 0.
     */
    private int payMode = 0;
    private int paytype = 0;
    /**
     * From the "type" extra: 1 hides the confirm button in notReceived, and 2 switches the screen
     * to points display in isTicket and in the showOrder callback.
     */
    private int type = 0;
    /**
     * Value 1 hides the delivery and price rows in isrecharge; zero versus nonzero also decides
     * the last argument of PayUtil.pay.
     */
    private int isrecharge = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form_detail);
        setTitle(getString(R.string.order_form_detail));
        // init must run first, because setData reads orderId, received, isintegral and type, and
        // the callback writes to the views that init looks up.
        init();
        setData();
        // A code outside 0 to 5 matches no case, so every section keeps its visibility from the
        // layout XML.
        switch(received) {
            case 0:
                notPay();
                break;
            case 1:
                notReceived();
                break;
            case 2:
                allOrder();
                break;
            case 3:
                comment();
                break;
            case 4:
                secondComment();
                break;
            case 5:
                complete();
                break;
        }
    }

    /**
     * 初始化
     */
    private void init() {
        firstRelative = (RelativeLayout) findViewById(R.id.activity_order_form_detail_first_relative);
        secondRelative = (RelativeLayout) findViewById(R.id.activity_order_form_detail_second_relative);
        thirdRelative = (RelativeLayout) findViewById(R.id.activity_order_form_detail_third_relative);
        fourthRelative = (RelativeLayout) findViewById(R.id.activity_order_form_detail_forth_relative);
        fifthRelative = (RelativeLayout) findViewById(R.id.activity_order_form_detail_fifth_relative);

        firstButtonRelative = (RelativeLayout) findViewById(R.id.activity_order_form_detail_first_button_relative);
        secondButtonRelative = (LinearLayout) findViewById(R.id.activity_order_form_detail_second_button_linear);
        thirdButtonRelative = (LinearLayout) findViewById(R.id.activity_order_form_detail_third_button_linear);
        fourthButtonRelative = (RelativeLayout) findViewById(R.id.activity_order_form_detail_forth_button_relative);
        fifthButtonRelative = (LinearLayout) findViewById(R.id.activity_order_form_detail_fifth_button_linear);
        sixthButtonRelative = (RelativeLayout) findViewById(R.id.activity_order_form_detail_sixth_button_relative);

        listView = (ListView) findViewById(R.id.activity_order_form_detail_listView);
        payButton = (Button) findViewById(R.id.activity_order_form_detail_pay_now_button);
        followOrderButton = (Button) findViewById(R.id.activity_order_form_detail_follow_order_button);
        confirmButton = (Button) findViewById(R.id.activity_order_form_detail_confirm_received_button);
        commentButton = (Button) findViewById(R.id.activity_order_form_detail_publish_comment_button);
        buyAgainButton = (Button) findViewById(R.id.activity_order_form_detail_buy_again_button);
        secondBuyAgainButton = (Button) findViewById(R.id.activity_order_form_detail_buy_again_order_button);
        secondCommentButton = (Button) findViewById(R.id.activity_order_form_detail_comment_order_button);
        completeBuyAgainButton = (Button) findViewById(R.id.activity_order_form_detail_second_buy_again_button);
        nextCommentButton = (Button) findViewById(R.id.activity_order_form_detail_publish_next_comment_button);
        cancelButton = (Button) findViewById(R.id.activity_order_form_detail_cancel_order_button);

        balanceTextView = (TextView) findViewById(R.id.activity_order_form_detail_balance_textView);
        nameTextView = (TextView) findViewById(R.id.activity_order_form_detail_user_name_textView);
        phoneNumTextView = (TextView) findViewById(R.id.activity_order_form_detail_user_phone_number_textView);
        sendTimeTextView = (TextView) findViewById(R.id.activity_order_form_detail_user_deliver_goods_time_textView);
        sendTimeSTextView = (TextView) findViewById(R.id.activity_order_form_detail_deliver_goods_time_textView);
        addressTextView = (TextView) findViewById(R.id.activity_order_form_detail_received_address_textView);
        payWayTextView = (TextView) findViewById(R.id.activity_order_form_detail_payment_way_textView);
        sendWayTextView = (TextView) findViewById(R.id.activity_order_form_detail_distribution_way_textView);

        goodsPriceTextView = (TextView) findViewById(R.id.activity_order_form_detail_goods_price_textView);
        yhTextView = (TextView) findViewById(R.id.activity_order_form_detail_favorable);
        yfTextView = (TextView) findViewById(R.id.activity_order_form_detail_freight);
        favorableTextView = (TextView) findViewById(R.id.activity_order_form_detail_favorable_textView);
        freightTextView = (TextView) findViewById(R.id.activity_order_form_detail_freight_textView);

        sendRatingBar = (RatingBar) findViewById(R.id.activity_order_form_detail_contribution_ratingBar);
        productQualityRadingBar = (RatingBar) findViewById(R.id.activity_order_form_detail_product_quality_ratingBar);
        attitudeRatingBar = (RatingBar) findViewById(R.id.activity_order_form_detail_product_describe_ratingBar);
        commentEditText = (EditText) findViewById(R.id.activity_order_form_detail_detailed_comment_remark_editText);

        // Each missing int or boolean extra defaults to 0 or false, but orderId has no default and
        // is null when absent, a case setData guards against.
        orderId = getIntent().getStringExtra("orderid");
        orderbillid = getIntent().getIntExtra("orderbillid",0);
        isintegral = getIntent().getBooleanExtra("isintegral",false);
        type = getIntent().getIntExtra("type",0);
        received = getIntent().getIntExtra("order_form_detail",0);
        isrecharge = getIntent().getIntExtra("isrecharge",0);
    }

    /**
     * 未付款
     */
    private void notPay() {
        // Only this state shows the balance line explicitly; isrecharge below may turn it
        // INVISIBLE again for recharge orders.
        balanceTextView.setVisibility(View.VISIBLE);
        firstRelative.setVisibility(View.VISIBLE);
        secondRelative.setVisibility(View.VISIBLE);
        thirdRelative.setVisibility(View.VISIBLE);
        fourthRelative.setVisibility(View.VISIBLE);
        fifthRelative.setVisibility(View.GONE);

        firstButtonRelative.setVisibility(View.GONE);
        secondButtonRelative.setVisibility(View.VISIBLE);
        thirdButtonRelative.setVisibility(View.GONE);
        fourthButtonRelative.setVisibility(View.GONE);
        fifthButtonRelative.setVisibility(View.GONE);
        sixthButtonRelative.setVisibility(View.GONE);

        // Runs after the section settings because it overrides secondRelative, which was just made
        // visible.
        isrecharge();
    }

    /**
     * 未收货
     */
    private void notReceived() {
        firstRelative.setVisibility(View.VISIBLE);
        secondRelative.setVisibility(View.VISIBLE);
        thirdRelative.setVisibility(View.VISIBLE);
        fourthRelative.setVisibility(View.VISIBLE);
        fifthRelative.setVisibility(View.GONE);

        firstButtonRelative.setVisibility(View.GONE);
        secondButtonRelative.setVisibility(View.GONE);
        thirdButtonRelative.setVisibility(View.VISIBLE);
        fourthButtonRelative.setVisibility(View.GONE);
        fifthButtonRelative.setVisibility(View.GONE);
        sixthButtonRelative.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the button's space, so the rest of the button row stays
        // where it is.
        if (type == 1) {
            confirmButton.setVisibility(View.INVISIBLE);
        }
        isTicket();
    }

    /**
     * 全部订单
     */
    private void allOrder() {
        firstRelative.setVisibility(View.VISIBLE);
        secondRelative.setVisibility(View.VISIBLE);
        thirdRelative.setVisibility(View.VISIBLE);
        fourthRelative.setVisibility(View.VISIBLE);
        fifthRelative.setVisibility(View.VISIBLE);

        // The all-orders view is the only one that shows firstButtonRelative, and it is also the
        // only one besides comment that shows fifthRelative.
        firstButtonRelative.setVisibility(View.VISIBLE);
        secondButtonRelative.setVisibility(View.GONE);
        thirdButtonRelative.setVisibility(View.GONE);
        fourthButtonRelative.setVisibility(View.GONE);
        fifthButtonRelative.setVisibility(View.GONE);
        sixthButtonRelative.setVisibility(View.GONE);

        isrecharge();
        isTicket();
    }

    /**
     * 评论 1
     */
    private void comment() {
        // The comment form hides sections two to four and relies on fifthRelative plus
        // nextCommentButton instead of a button group.
        setTitle(R.string.comment);
        firstRelative.setVisibility(View.VISIBLE);
        secondRelative.setVisibility(View.GONE);
        thirdRelative.setVisibility(View.GONE);
        fourthRelative.setVisibility(View.GONE);
        fifthRelative.setVisibility(View.VISIBLE);

        firstButtonRelative.setVisibility(View.GONE);
        secondButtonRelative.setVisibility(View.GONE);
        thirdButtonRelative.setVisibility(View.GONE);
        fourthButtonRelative.setVisibility(View.GONE);
        fifthButtonRelative.setVisibility(View.GONE);
        sixthButtonRelative.setVisibility(View.GONE);

        // Its submit listener is attached only when setListener runs after the order loads, so
        // before then a tap does nothing.
        nextCommentButton.setVisibility(View.VISIBLE);

        isTicket();
    }

    /**
     * 评论 2
     */
    private void secondComment() {
        firstRelative.setVisibility(View.VISIBLE);
        secondRelative.setVisibility(View.VISIBLE);
        thirdRelative.setVisibility(View.VISIBLE);
        fourthRelative.setVisibility(View.VISIBLE);
        fifthRelative.setVisibility(View.GONE);

        firstButtonRelative.setVisibility(View.GONE);
        secondButtonRelative.setVisibility(View.GONE);
        thirdButtonRelative.setVisibility(View.GONE);
        fourthButtonRelative.setVisibility(View.GONE);
        fifthButtonRelative.setVisibility(View.VISIBLE);
        sixthButtonRelative.setVisibility(View.GONE);

        // isOil is set only inside the showOrder callback, which calls sOil again for states 4 and
        // 5, so this call changes nothing unless that callback has already run.
        isScore();
		sOil();
		isrecharge();
        isTicket();
    }

    /**
     * 订单完成
     */
    private void complete() {
        firstRelative.setVisibility(View.VISIBLE);
        secondRelative.setVisibility(View.VISIBLE);
        thirdRelative.setVisibility(View.VISIBLE);
        fourthRelative.setVisibility(View.VISIBLE);
        fifthRelative.setVisibility(View.GONE);

        firstButtonRelative.setVisibility(View.GONE);
        secondButtonRelative.setVisibility(View.GONE);
        thirdButtonRelative.setVisibility(View.GONE);
        fourthButtonRelative.setVisibility(View.GONE);
        fifthButtonRelative.setVisibility(View.GONE);
        sixthButtonRelative.setVisibility(View.VISIBLE);

        // Same follow-up order as secondComment; the callback repeats sOil once it knows whether
        // the order is for fuel.
        isScore();
		sOil();
		isrecharge();
        isTicket();
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        // The two flags choose the last two PayUtil.pay arguments: orderbillid 0 with isrecharge 0
        // gives (false, true); orderbillid 7 with isrecharge 1 gives (true, false). sum and
        // payMode are read at click time.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderbillid == 0) {
                    if (isrecharge == 0) {
                        PayUtil.pay(OrderFormDetailActivity.this, sum, payMode, orderId, false, true);
                    } else {
                        PayUtil.pay(OrderFormDetailActivity.this, sum, payMode, orderId, false, false);
                    }
                } else {
                    if (isrecharge == 0) {
                        PayUtil.pay(OrderFormDetailActivity.this, sum, payMode, orderId, true, true);
                    } else {
                        PayUtil.pay(OrderFormDetailActivity.this, sum, payMode, orderId, true, false);
                    }
                }
            }
        });

        if (paytype == 4 || paytype == 5) {
            payButton.setEnabled(false);//POS和电汇
        }

        // orderFormDetailActivityListener is assigned in the callback just before setListener
        // runs, so these buttons get that instance and not null.
        followOrderButton.setOnClickListener(orderFormDetailActivityListener);
        confirmButton.setOnClickListener(orderFormDetailActivityListener);
        buyAgainButton.setOnClickListener(orderFormDetailActivityListener);
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//提交评论
                // The post bean is built at tap time, so it carries the current ratings and text;
                // each rating is truncated to int, so 3.5 stars is sent as 3.
                HttpService.addOrderComment(OrderFormDetailActivity.this, new ShowData<AddordercommentBean>() {
                    @Override
                    public void showData(AddordercommentBean bean) {
                        if (bean.isSuccess()) {
                            new MyToast(OrderFormDetailActivity.this, "发表评论成功", R.drawable.happy, Gravity.CENTER);
                            // A successful comment closes the screen; a failure keeps it open and
                            // shows the server's message so the user can resubmit.
                            finish();
                        } else {
                            Toast.makeText(OrderFormDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new AddordercommentPostBean(orderId, (int)sendRatingBar.getRating(), (int)productQualityRadingBar.getRating(),
                                        (int)attitudeRatingBar.getRating(), commentEditText.getText().toString(), UserData.getToken(OrderFormDetailActivity.this)));
            }
        });
        secondCommentButton.setOnClickListener(orderFormDetailActivityListener);
        secondBuyAgainButton.setOnClickListener(orderFormDetailActivityListener);
        completeBuyAgainButton.setOnClickListener(orderFormDetailActivityListener);
        cancelButton.setOnClickListener(orderFormDetailActivityListener);
        // Sends the same request as commentButton; this is the submit button of the layout chosen
        // by comment(), state 3.
        nextCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//提交评论
                HttpService.addOrderComment(OrderFormDetailActivity.this, new ShowData<AddordercommentBean>() {
                    @Override
                    public void showData(AddordercommentBean bean) {
                        if (bean.isSuccess()) {
                            new MyToast(OrderFormDetailActivity.this, "发表评论成功", R.drawable.happy, Gravity.CENTER);
                            finish();
                        } else {
                            Toast.makeText(OrderFormDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new AddordercommentPostBean(orderId, (int)sendRatingBar.getRating(), (int)productQualityRadingBar.getRating(),
                                        (int)attitudeRatingBar.getRating(), commentEditText.getText().toString(), UserData.getToken(OrderFormDetailActivity.this)));
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // With no "orderid" extra, orderId is null and equals throws, which the catch turns into
        // the same early return; in either case no listeners are ever attached.
        try {
            if (orderId.equals("")) {
                return;//当此界面加载的时候orderid获取不到时为了防止程序崩溃
            }
        } catch (Exception e) {
            return;//当此界面加载的时候orderid获取不到时为了防止程序崩溃
        }
        // The user token and orderId go in the request; everything below runs in the callback with
        // the server's reply.
        HttpService.showOrder(this, new ShowData<ShoworderBean>() {
            @Override
            public void showData(ShoworderBean bean) {
                // The balance line is written even when the reply reports failure.
                balanceTextView.setText("账户余额: " + UserData.getInstance().getBalance(OrderFormDetailActivity.this));
                if (bean.isSuccess()) {
                    // Amount still owed is total minus the part covered by balance, clamped at
                    // zero: total 120 and balance 20 give 100, total 120 and balance 150 give -30
                    // and so 0.
                    sum = bean.getData().get(0).getTotalprice() - bean.getData().get(0).getBalanceprice();
                    if (sum < 0) {
                        sum = 0;
                    }
                    // A null name hides its view; the phone and address below are set without a
                    // null check.
                    if (bean.getData().get(0).getName() == null) {
                        nameTextView.setVisibility(View.GONE);
                    } else {
                        nameTextView.setText(bean.getData().get(0).getName());
                    }
                    phoneNumTextView.setText(bean.getData().get(0).getPhone());
                    // Both send-time views are hidden together so no label is left without its
                    // value.
                    if (bean.getData().get(0).getSendtimename() == null) {
                        sendTimeSTextView.setVisibility(View.GONE);
                        sendTimeTextView.setVisibility(View.GONE);
                    } else {
                        sendTimeTextView.setText(bean.getData().get(0).getSendtimename());
                    }
                    addressTextView.setText(bean.getData().get(0).getAddr());
                    // With no balance used the label is just the pay type name; with balance used,
                    // a name other than the balance name gets the balance suffix. An isintegral
                    // order overrides both just below.
                    if (bean.getData().get(0).getBalanceprice() == 0) {
                        payWayTextView.setText("支付方式: " + bean.getData().get(0).getPaytypename());
                    } else {
                        if (bean.getData().get(0).getPaytypename().equals("帐户余额")) {
                            payWayTextView.setText("支付方式: " + bean.getData().get(0).getPaytypename());
                        } else {
                            payWayTextView.setText("支付方式: " + bean.getData().get(0).getPaytypename() + "+帐户余额");
                        }
                    }
                    if (isintegral) {
                        payWayTextView.setText("支付方式: 积分");
                    }
                    sendWayTextView.setText("配送方式: " + bean.getData().get(0).getSendtypename());
                    // These two send-type names hide secondRelative, the same section isScore and
                    // isrecharge hide.
                    if ("自提".equals(bean.getData().get(0).getSendtypename()) || "商家代存".equals(bean.getData().get(0).getSendtypename())) {
                        findViewById(R.id.activity_order_form_detail_second_relative).setVisibility(View.GONE);
                    }
                    // Discount is shown as a subtraction and freight as an addition next to the
                    // goods total.
                    goodsPriceTextView.setText("￥" + String.valueOf(bean.getData().get(0).getTotalprice()));
                    favorableTextView.setText("-￥" + bean.getData().get(0).getAmount());
                    freightTextView.setText("+￥" + bean.getData().get(0).getFreightprice());
                    // The adapter also gets received and isintegral, so the goods rows can vary
                    // with the order state.
                    listView.setAdapter(new OrderFormDetailAdapter(bean.getData().get(0).getGoods(), OrderFormDetailActivity.this,
                            orderId, bean.getData().get(0).getCreatetime(), received, isintegral));
                    // Each of six payment names maps to a mode from 1 to 6, which is passed to
                    // PayUtil.pay.
                    if ("银联".equals(bean.getData().get(0).getPaytypename())) {
                        payMode = 1;
                    } else if ("支付宝".equals(bean.getData().get(0).getPaytypename())) {
                        payMode = 2;
                    } else if ("微信".equals(bean.getData().get(0).getPaytypename())) {
                        payMode = 3;
                    } else if ("POS".equals(bean.getData().get(0).getPaytypename())) {
                        payMode = 4;
                    } else if ("电汇".equals(bean.getData().get(0).getPaytypename())) {
                        payMode = 5;
                    } else if ("帐户余额".equals(bean.getData().get(0).getPaytypename())) {
                        payMode = 6;
                    }
                    // Here the pay type is compared as a string: "4" or "5" disables the pay
                    // button and greys it out, and any other value gives it the default colour.
                    if ("4".equals(bean.getData().get(0).getPaytype()) || "5".equals(bean.getData().get(0).getPaytype())) {
                        payButton.setEnabled(false);
                        payButton.setBackgroundColor(getResources().getColor(R.color.alertdialog_line));
                    } else {
                        payButton.setBackgroundColor(getResources().getColor(R.color.default_color));
                    }
                    // State "2" hides the follow button but keeps its space in the row.
                    if ("2".equals(bean.getData().get(0).getState())) {
                        followOrderButton.setVisibility(View.INVISIBLE);
                    } else {
                        followOrderButton.setVisibility(View.VISIBLE);
                    }

                    data = bean.getData().get(0).getGoods();

                    try {
                        // An empty goods list or a first row without "type" throws, is caught, and
                        // the order is treated as a non-fuel one.
                        if ("5".equals(data.get(0).get("type").toString())) {//判断是不是加油订单
                            buyAgainButton.setVisibility(View.GONE);
                            secondBuyAgainButton.setVisibility(View.GONE);
                            completeBuyAgainButton.setVisibility(View.GONE);
                            isOil = true;
                            // Only states 4 and 5 show a button group that sOil hides, so the call
                            // is repeated here now that isOil is known.
                            if (received == 4 || received == 5) {
                                sOil();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Points orders show the total truncated to an int with a points suffix: 350.7
                    // becomes "350积分". If that throws, the raw double is shown instead.
                    if (type == 2) {
                        try {
                            goodsPriceTextView.setText(String.valueOf((int)bean.getData().get(0).getTotalprice()) + "积分");
                            payWayTextView.setText("支付方式: 积分");
                            sendWayTextView.setVisibility(View.GONE);
                            yhTextView.setVisibility(View.GONE);
                            favorableTextView.setVisibility(View.GONE);
                            yfTextView.setVisibility(View.GONE);
                            freightTextView.setVisibility(View.GONE);
                            followOrderButton.setVisibility(View.INVISIBLE);
                        } catch (Exception e) {
                            goodsPriceTextView.setText(String.valueOf(bean.getData().get(0).getTotalprice()) + " 积分");
                        }
                    }

                    // The listener needs the goods rows, so it can only be built here, and
                    // setListener must follow because it passes this field to the buttons.
                    orderFormDetailActivityListener = new OrderFormDetailActivityListener(OrderFormDetailActivity.this, 
                                              orderId, isintegral, data);
                    setListener();
                } else {
                    // On failure setListener is never called, so no button on the screen has a
                    // handler.
                    Toast.makeText(OrderFormDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new ShoworderPostBean(UserData.getToken(this), orderId));
    }
    
    /**
     * 是否是积分订单
     */
    private void isScore() {
        // Points orders use the isintegral extra and drop the delivery section and the discount
        // and freight lines.
        if (isintegral) {
            secondRelative.setVisibility(View.GONE);
            yhTextView.setVisibility(View.GONE);
            yfTextView.setVisibility(View.GONE);
            favorableTextView.setVisibility(View.GONE);
            freightTextView.setVisibility(View.GONE);
        }
    }
	
	/**
	 * 加油订单不能跟多
	 */
	private void sOil() {
		// INVISIBLE keeps the space of these button groups while hiding the repeat-order actions
		// for fuel orders.
		if (isOil) {
    		secondBuyAgainButton.setVisibility(View.INVISIBLE);
    		firstButtonRelative.setVisibility(View.INVISIBLE);
    		sixthButtonRelative.setVisibility(View.INVISIBLE);
    	}
	}

    /**
     * 充值的订单
     */
    private void isrecharge() {
        // Recharge orders hide delivery, discount and freight details, and the balance line keeps
        // its space but is not shown.
        if (isrecharge == 1) {
            secondRelative.setVisibility(View.GONE);
            sendWayTextView.setVisibility(View.GONE);
            yhTextView.setVisibility(View.GONE);
            favorableTextView.setVisibility(View.GONE);
            yfTextView.setVisibility(View.GONE);
            freightTextView.setVisibility(View.GONE);
            balanceTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 积分兑换的订单
     */
    private void isTicket() {
        // Repeats what the showOrder callback does for type 2, so the layout is already right for
        // points orders before the reply arrives.
        if (type == 2) {
            payWayTextView.setText("支付方式: 积分");
            sendWayTextView.setVisibility(View.GONE);
            yhTextView.setVisibility(View.GONE);
            favorableTextView.setVisibility(View.GONE);
            yfTextView.setVisibility(View.GONE);
            freightTextView.setVisibility(View.GONE);
            followOrderButton.setVisibility(View.INVISIBLE);
        }
    }

}
