/*
 * Shows one order's details. It reads from the launching intent where the screen was opened from
 * and, for order-list entries, a list-row order object, a tab number and a visibility label, and
 * uses these to choose which bottom action bar to reveal. It then requests the full order record
 * by order id, fills the receiver, payment, delivery, unloading, money and modification-history
 * views, and inflates one row per goods item. The click handler cancels, tracks, comments on or
 * re-buys the order, mostly using the list-row object. The order state saved from the response
 * picks both the money layout and the quantity label in goods rows.
 */
package com.pellarix.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.base.interfaces.ShowData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.pellarix.http.bean.GoodsBean;
import com.pellarix.http.bean.InsertShopBean;
import com.pellarix.http.bean.OrderMotifyBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.bean.ShoworderBean;
import com.pellarix.http.bean.ShoworderDataBean;
import com.pellarix.http.postbean.CancelOrderPostBean;
import com.pellarix.http.postbean.InsertShopPostBean;
import com.pellarix.http.postbean.ShoworderPostBean;
import com.pellarix.utils.ImageUtils;
import com.pellarix.utils.PayUtil;
import com.pellarix.utils.UiUtils;
import com.pellarix.view.IOSDialog;
import com.pellarix.view.MyToast;

import java.text.DecimalFormat;
import java.util.List;

/**
 * description：订单详情界面
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * Extra key for the entry source; initIntentData handles only the values "orderlist" and
     * "systemmessage" and ignores any other value.
     */
    public static final String ENTER_MOUTH = "enter_mouth";
    /**
     * Extra key for the order-list tab number that initType switches on; only 1 to 4 have cases.
     */
    public static final String ORDER_TYPE = "type";

    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.txtRealAddr)
    TextView txtRealAddr;
    @BindView(R.id.txtReceviePerson)
    TextView txtReceviePerson;
    @BindView(R.id.txtReceivePhone)
    TextView txtReceivePhone;
    @BindView(R.id.txtSendTime)
    TextView txtSendTime;
    @BindView(R.id.txtSendAddress)
    TextView txtSendAddress;
    @BindView(R.id.txtRemarkMsg)
    TextView txtRemarkMsg;
    @BindView(R.id.txtPayMethod)
    TextView txtPayMethod;
    @BindView(R.id.txtDeliveryMethod)
    TextView txtDeliveryMethod;
    @BindView(R.id.txtUploadOilMethod)
    TextView txtUploadOilMethod;
    @BindView(R.id.txtTotalMoney)
    TextView txtTotalMoney;
    @BindView(R.id.txtLookOrderHistory)
    TextView txtLookOrderHistory;
    @BindView(R.id.txtLookOrderHistoryDetail)
    TextView txtLookOrderHistoryDetail;
    @BindView(R.id.txtFavorableMoney)
    TextView txtFavorableMoney;
    @BindView(R.id.txtFreightMoney)
    TextView txtFreightMoney;
    @BindView(R.id.txtShouldMoney)
    TextView txtShouldMoney;
    @BindView(R.id.txtAlreadyMoney)
    TextView txtAlreadyMoney;
    @BindView(R.id.llayoutGoodslist)
    LinearLayout llayoutGoodslist;
    @BindView(R.id.llayoutButtomButtonParent)
    LinearLayout llayoutButtomButtonParent;
    @BindView(R.id.viewButtomButtonParent)
    View viewButtomButtonParent;
    @BindView(R.id.llayoutCancel)
    LinearLayout llayoutCancel;
    @BindView(R.id.btnCancelOrder)
    Button btnCancelOrder;
    @BindView(R.id.llayoutNotReceive)
    LinearLayout llayoutNotReceive;
    @BindView(R.id.btnTrackOrder)
    Button btnTrackOrder;
    @BindView(R.id.llayoutComment)
    LinearLayout llayoutComment;
    @BindView(R.id.btnCommentOrder)
    Button btnCommentOrder;
    @BindView(R.id.btnAgainBuyOrder)
    Button btnAgainBuyOrder;
    @BindView(R.id.rllayoutOneBuyAgain)
    RelativeLayout rllayoutOneBuyAgain;
    @BindView(R.id.btnOneBuyAgin)
    Button btnOneBuyAgin;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.llayoutReceiveMsg)
    LinearLayout llayoutReceiveMsg;

    private int payMode = 0;
    /**
     * Stays -1 unless the order-list entry supplies a value, and -1 matches no case in initType,
     * so no action bar is revealed.
     */
    private int type = -1;
    /**
     * Compared with fixed labels in initType; the bar for a tab appears only when this label
     * matches one that tab accepts.
     */
    private String visible = "";
    /**
     * Row object passed from the order list; it stays null when the screen is opened from a system
     * message, and the track and buy-again branches check it before reading it.
     */
    private PagelistorderAppDataBean dataBean;
    /**
     * Set in initType, which runs from onCreate before the request is sent, and read when the
     * payment label is built from the response.
     */
    private boolean integral = false;//是否是积分兑换订单
    /**
     * Copied from the response; while it is 0 the history label does not toggle the detail text.
     */
    private int mOrderHistoryCount = 0;
    /**
     * Sent in the showOrder request; it stays empty if neither entry path sets it.
     */
    private String mOrderId = "";
    /**
     * Server state string saved from the response; "4" and "5" switch both the money rows and the
     * goods quantity label to delivered values.
     */
    private String mOrderState = "";
    /**
     * Reset to 0 at the start of each buy-again batch and compared with the number of goods ids to
     * detect when every cart insert has succeeded.
     */
    private int num;//加购成功的商品数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        // Binding must follow setContentView so the annotated views can be found, and must precede
        // every use of those fields below.
        ButterKnife.bind(this);
        head_title.setText("订单详情");
        // Intent data is read before the request because it sets mOrderId, which the request
        // sends, and the integral flag, which the response handler reads.
        initIntentData();
        setData();
    }

    /**
     * description：加载intent传递来的数据
     */
    private void initIntentData() {
        // With no extras, mOrderId stays empty, no bar is shown, and setData still sends the
        // request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String enterMouth = bundle.getString(ENTER_MOUTH);
            // Switching on the String compares the values with equals; a value other than the two
            // cases leaves every field at its default.
            switch (enterMouth) {
                case "orderlist"://我的订单列表进入
                    dataBean = bundle.getParcelable("data");
                    type = bundle.getInt(ORDER_TYPE);
                    visible = bundle.getString("visible");
                    // initType runs only with a row object present because it reads
                    // dataBean.getType() in several branches.
                    if (dataBean != null) {
                        mOrderId = dataBean.getOrderid();
                        initType();
                    }
                    break;
                case "systemmessage"://系统消息进入
                    // This path supplies only the order id, so type, visible and dataBean keep
                    // their defaults and no action bar is revealed.
                    mOrderId = bundle.getString("orderid");
                    break;
            }
        }
    }

    /**
     * description：根据intent传递来的要显示不同的button
     */
    private void initType() {
        // Each branch reveals the shared bottom container, its divider and one bar, but only when
        // visible matches the label that tab expects; for example tab 2 with "跟踪显示" shows the
        // tracking bar, while tab 2 with any other label shows nothing.
        switch (type) {
            case 1:
                if ("取消显示".equals(visible)) {
                    llayoutButtomButtonParent.setVisibility(View.VISIBLE);
                    viewButtomButtonParent.setVisibility(View.VISIBLE);
                    llayoutCancel.setVisibility(View.VISIBLE);
                    // Row order type 6 also hides the receiver information block in this and
                    // several later branches.
                    if (dataBean.getType() == 6) {
                        llayoutReceiveMsg.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                if ("跟踪显示".equals(visible)) {
                    llayoutButtomButtonParent.setVisibility(View.VISIBLE);
                    viewButtomButtonParent.setVisibility(View.VISIBLE);
                    llayoutNotReceive.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if ("评价显示".equals(visible)) {
                    llayoutButtomButtonParent.setVisibility(View.VISIBLE);
                    viewButtomButtonParent.setVisibility(View.VISIBLE);
                    llayoutComment.setVisibility(View.VISIBLE);
                    if (dataBean.getType() == 6) {
                        llayoutReceiveMsg.setVisibility(View.GONE);
                    }

                }
                break;
            case 4:
                // Tab 4 accepts four labels, so it can show the buy-again bar, the tracking bar,
                // the comment bar, or no bar with "其他类型".
                if ("再次购买显示".equals(visible)) {
                    llayoutButtomButtonParent.setVisibility(View.VISIBLE);
                    viewButtomButtonParent.setVisibility(View.VISIBLE);
                    rllayoutOneBuyAgain.setVisibility(View.VISIBLE);
                    if (dataBean.getType() == 6) {
                        llayoutReceiveMsg.setVisibility(View.GONE);
                    }
                } else if ("跟踪显示".equals(visible)) {
                    llayoutButtomButtonParent.setVisibility(View.VISIBLE);
                    viewButtomButtonParent.setVisibility(View.VISIBLE);
                    llayoutNotReceive.setVisibility(View.VISIBLE);
                } else if ("评价显示".equals(visible)) {
                    llayoutButtomButtonParent.setVisibility(View.VISIBLE);
                    viewButtomButtonParent.setVisibility(View.VISIBLE);
                    llayoutComment.setVisibility(View.VISIBLE);
                    if (dataBean.getType() == 6) {
                        llayoutReceiveMsg.setVisibility(View.GONE);
                    }

                } else if ("其他类型".equals(visible)) {
                    // With "其他类型" and row type 2 the order is marked as a points order, which
                    // later makes the payment label read "积分", and several money and delivery rows
                    // are hidden.
                    if (dataBean.getType() == 2) {
                        integral = true;
                        //隐藏卸油方式、送货时间、优惠和运费
                        txtUploadOilMethod.setVisibility(View.GONE);
                        txtSendTime.setVisibility(View.GONE);
                        txtFavorableMoney.setVisibility(View.GONE);
                        txtFreightMoney.setVisibility(View.GONE);
                        txtFavorableMoney.setVisibility(View.GONE);
                        // The delivery row receives a bottom padding of 10 dp, converted to pixels
                        // by UiUtils.dipToPx.
                        txtDeliveryMethod.setPadding(0, 0, 0, UiUtils.dipToPx(this, 10));
                    } else if (dataBean.getType() == 6) {
                        llayoutReceiveMsg.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * description：加载网络数据
     */
    private void setData() {
        // The request carries the stored user token and mOrderId; the callback receives the parsed
        // ShoworderBean and fills every view from it.
        ShoworderPostBean showorderPostBean = new ShoworderPostBean(UserData.getToken(this), mOrderId);
        HttpService.showOrder(this, new ShowData<ShoworderBean>() {
            @Override
            public void showData(ShoworderBean showorderBean) {
                //请求成功
                if (showorderBean.isSuccess()) {
                    // Only the first record of the data list is used; an empty list would make
                    // get(0) throw.
                    ShoworderDataBean bean = showorderBean.getData().get(0);
                    if (bean != null) {
                        // Saved before initGoods is called because that method reads mOrderState
                        // to choose its quantity label.
                        mOrderState = bean.getState();
                        //商品列表
                        initGoods(bean.getGoods(), bean.getOrderid(), bean.getCreatetime());
                        //收货人
                        txtReceviePerson.setText("收  货  人：" + (TextUtils.isEmpty(bean.getName()) ? "" : bean.getName()));
                        //联系电话
                        txtReceivePhone.setText("联系电话：" + (TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone()));
                        //送货时间
                        txtSendTime.setText("送货时间：" + (TextUtils.isEmpty(bean.getSendtimename()) ? "" : bean.getSendtimename()));
                        //订单地址
                        txtSendAddress.setText("订单地址：" + (TextUtils.isEmpty(bean.getAddr()) ? "" : bean.getAddr()));
                        //备注信息
                        txtRemarkMsg.setText("备注信息：" + (TextUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark()));
                        //支付方式
                        if (integral) {
                            txtPayMethod.setText("支付方式：积分");
                        } else {
                            // For non-points orders, a zero balance portion shows only the payment
                            // type name; otherwise the name is shown alone when it is "账户余额" and
                            // with "+账户余额" appended when it is anything else, e.g. a name X gives
                            // "支付方式：X+账户余额". A non-zero balance with an empty name leaves the
                            // label unchanged.
                            if (bean.getBalanceprice() == 0.0) {//相当于用户未选择余额付款
                                txtPayMethod.setText("支付方式：" + (TextUtils.isEmpty(bean.getPaytypename()) ? "" : bean.getPaytypename()));
                            } else {
                                if (!TextUtils.isEmpty(bean.getPaytypename())) {
                                    if ("账户余额".equals(bean.getPaytypename())) {
                                        txtPayMethod.setText("支付方式：" + (TextUtils.isEmpty(bean.getPaytypename()) ? "" : bean.getPaytypename()));
                                    } else {
                                        txtPayMethod.setText("支付方式：" + (TextUtils.isEmpty(bean.getPaytypename()) ? "" : bean.getPaytypename()) + "+账户余额");
                                    }
                                }
                            }
                        }
                        //配送方式
                        txtDeliveryMethod.setText("配送方式：" + (TextUtils.isEmpty(bean.getSendtypename()) ? "" : bean.getSendtypename()));
                        //卸油方式 //1:油枪卸油	2:油管卸油
                        String unloadingway = bean.getUnloadingway() + "";
                        switch (unloadingway) {
                            case "1":
                                txtUploadOilMethod.setText("卸油方式：油枪卸油");
                                break;
                            case "2":
                                txtUploadOilMethod.setText("卸油方式：油管卸油");
                                break;
                            default:
                                //不属于1或2隐藏 卸油方式
                                txtUploadOilMethod.setVisibility(View.GONE);
                                break;
                        }
                        //商品总额
                        String totalMoney = "商品总额：￥" + new DecimalFormat("0.00").format(Double.parseDouble(bean.getGoodstotalprice() + ""));
                        SpannableString sbString = new SpannableString(totalMoney);
                        // Index 5 is where "￥" sits after the four-character label and its colon,
                        // so only the currency sign and amount take the highlight colour.
                        sbString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e02")), 5, totalMoney.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                        txtTotalMoney.setText(sbString);
                        //优惠金额
                        String favorableMoney = "优        惠：-￥" + new DecimalFormat("0.00").format(Double.parseDouble(bean.getAmount() + ""));
                        SpannableString favorableString = new SpannableString(favorableMoney);
                        // The label is 优, eight spaces, 惠 and a colon, 11 characters in all, so
                        // colouring starts at the minus sign.
                        favorableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e02")), 11, favorableMoney.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                        txtFavorableMoney.setText(favorableString);
                        //状态为4或5时显示实际地址和实际运费
                        if ("5".equals(mOrderState) | "4".equals(mOrderState)) {
                            String acturalAddr = bean.getActualaddress();
                            // The actual-address row is made visible only when the returned
                            // address is non-empty.
                            if (!TextUtils.isEmpty(acturalAddr)) {
                                txtRealAddr.setVisibility(View.VISIBLE);
                                txtRealAddr.setText("实际地址：" + acturalAddr);
                            }
                            //运费金额
                            String freightMoney = "应付运费：+￥" + new DecimalFormat("0.00").format(Double.parseDouble(bean.getFreightprice() + ""));
                            SpannableString freightString = new SpannableString(freightMoney);
                            freightString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e02")), 5, freightMoney.length(), Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                            txtFreightMoney.setText(freightString);
                            //应付金额
                            String shouldMoney = "应付金额：￥" + new DecimalFormat("0.00").format(Double.parseDouble(bean.getTotalprice() + ""));
                            SpannableString shouldString = new SpannableString(shouldMoney);
                            shouldString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e02")), 5, shouldMoney.length(), Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                            txtShouldMoney.setText(shouldString);
                        } else {
                            //运费金额  isfreightright 1:以实际到货地址为准  2:运费+
                            if (bean.getIsfreightright() == 1) {
                                String freightMoney = "运        费：以实际到货地址为准";
                                SpannableString freightString = new SpannableString(freightMoney);
                                // Index 11 falls right after the colon of the spaced label, so the
                                // whole note is coloured.
                                freightString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e02")), 11, freightMoney.length(), Spannable
                                        .SPAN_INCLUSIVE_EXCLUSIVE);
                                txtFreightMoney.setText(freightString);
                                //应付金额
                                String shouldMoney = "应付金额：￥" + new DecimalFormat("0.00").format(Double.parseDouble(bean.getTotalprice() + "")) + "(不含运费)";
                                SpannableString shouldString = new SpannableString(shouldMoney);
                                // The suffix "(不含运费)" is six characters, so the amount is coloured
                                // from index 5 to length − 6 and the suffix in red from length − 6
                                // to the end; for "应付金额：￥100.00(不含运费)", of length 18, that gives
                                // spans 5–12 and 12–18.
                                shouldString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e02")), 5, shouldMoney.length() - 6,
                                        Spannable
                                                .SPAN_INCLUSIVE_EXCLUSIVE);
                                shouldString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), shouldMoney.length() - 6,
                                        shouldMoney.length(), Spannable
                                                .SPAN_INCLUSIVE_EXCLUSIVE);
                                txtShouldMoney.setText(shouldString);

                            } else if (bean.getIsfreightright() == 2) {
                                String freightMoney = "运        费：+￥" + new DecimalFormat("0.00").format(Double.parseDouble(bean
                                        .getFreightprice() + "")) + "(以实际到货地址为准)";
                                SpannableString freightString = new SpannableString(freightMoney);
                                freightString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e02")), 11, freightMoney.length(), Spannable
                                        .SPAN_INCLUSIVE_EXCLUSIVE);
                                txtFreightMoney.setText(freightString);
                                //应付金额
                                String shouldMoney = "应付金额：￥" + new DecimalFormat("0.00").format(Double.parseDouble(bean.getTotalprice() + ""));
                                SpannableString shouldString = new SpannableString(shouldMoney);
                                shouldString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e02")), 5, shouldMoney.length(), Spannable
                                        .SPAN_INCLUSIVE_EXCLUSIVE);
                                txtShouldMoney.setText(shouldString);
                            }
                        }

                        //已付金额
                        String alreadyMoney = "已付金额：￥" + new DecimalFormat("0.00").format(TextUtils.isEmpty(bean.getPayprice()) ? 0d : Double.parseDouble(bean.getPayprice()));
                        SpannableString alreadyString = new SpannableString(alreadyMoney);
                        alreadyString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e02")), 5, alreadyMoney.length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                        txtAlreadyMoney.setText(alreadyString);
                        //订单修改次数的加载
                        mOrderHistoryCount = bean.getCount();
                        txtLookOrderHistory.setText("查看订单修改记录：(" + bean.getCount() + ")");
                        //订单修改记录
                        List<OrderMotifyBean> ordermodifyList = showorderBean.getData().get(0).getOrdermodify();
                        String tempStr = "";
                        if (ordermodifyList != null) {
                            for (OrderMotifyBean orderMotifyBean : ordermodifyList) {
                                String modifytime = orderMotifyBean.getModifytime();
                                String orderid = orderMotifyBean.getModifyid();
                                String nodifyperson = orderMotifyBean.getModifyperson();
                                String nodifycontent = orderMotifyBean.getModifycontent();
                                if (tempStr == null) {
                                    tempStr = modifytime + "\n";
                                } else {
                                    tempStr = tempStr + modifytime + "\n";
                                }
                                tempStr = tempStr + "您的订单：" + orderid + "由油加加司机";
                                tempStr = tempStr + nodifyperson + "进行修改。";
                                tempStr = tempStr + "修改内容为：\n";
                                tempStr = tempStr + nodifycontent + "\n\n";
                                txtLookOrderHistoryDetail.setText(tempStr);
                            }
                        } else {
                            txtLookOrderHistoryDetail.setText("无修改记录！");
                        }

                    }
                    //请求失败
                } else {
                    Toast.makeText(OrderDetailActivity.this, showorderBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, showorderPostBean);
    }

    /**
     * description：商品列表加载数据
     */
    private void initGoods(List<GoodsBean> goods, String orderid, String createtime) {
        // One row is inflated per goods item and appended to llayoutGoodslist in list order, and
        // every row repeats the order id and creation time passed in.
        for (GoodsBean goodsBean : goods) {
            View view = View.inflate(this, R.layout.item_orderdetailgood, null);
            ImageView igvPicture = (ImageView) view.findViewById(R.id.igv_goods_picture);
            final ImageView igvLoGo = (ImageView) view.findViewById(R.id.igv_logo);
            TextView txtName = (TextView) view.findViewById(R.id.tv_order_name);
            TextView txtOrderNum = (TextView) view.findViewById(R.id.tv_num);
            TextView txtOrderNumber = (TextView) view.findViewById(R.id.tv_orderNumber);
            TextView txtOrderTime = (TextView) view.findViewById(R.id.tv_order_time);
            // The goods picture goes through ImageUtils with R.drawable.load as the placeholder.
            ImageUtils.displayImage(OrderDetailActivity.this, goodsBean.getPicurl(), igvPicture, R.drawable.load);
            // The logo is loaded into a custom target so the view is shown only after a drawable
            // arrives and hidden when loading fails; all cache levels are written to disk.
            Glide.with(this)
                    .load(goodsBean.getLogo())
                    .placeholder(R.drawable.load)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            igvLoGo.setImageDrawable(resource);
                            igvLoGo.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            igvLoGo.setVisibility(View.GONE);
                        }
                    });
            txtName.setText(goodsBean.getGoodsname());
            String string;
            // The label is chosen from the state saved in setData before this method was called.
            if ("5".equals(mOrderState) | "4".equals(mOrderState)) {//状态为4或5时显示实送数量
                string = "实送数量: ";
            } else {
                string = "订货数量: ";
            }
            // A null quantity makes the row INVISIBLE, which keeps its space in the layout, unlike
            // GONE.
            if (goodsBean.getBuynum() == null) {
                txtOrderNum.setVisibility(View.INVISIBLE);
            } else {
                txtOrderNum.setText(string + goodsBean.getBuynum() + goodsBean.getUnit());
            }
            // For goods of type "2" the quantity is parsed and cast to int with no unit, e.g.
            // "12.0" becomes 12 and "2.9" becomes 2; any exception here, such as a null type or
            // unparseable quantity, falls back to the raw quantity without the unit.
            try {
                if (goodsBean.getType().toString().equals("2")) {
                    txtOrderNum.setText(string + (int) Double.parseDouble(goodsBean.getBuynum()));
                }
            } catch (Exception e) {
                txtOrderNum.setText(string + goodsBean.getBuynum());
            }

            txtOrderNumber.setText("订单号: " + orderid);
            txtOrderTime.setText("下单时间: " + createtime);
            llayoutGoodslist.addView(view);
        }
    }

    /**
     * description：按钮点击跳转
     */
    @OnClick({R.id.txtLookOrderHistory, R.id.btnCancelOrder, R.id.btnTrackOrder, R.id.btnCommentOrder, R.id.btnAgainBuyOrder, R.id.btnOneBuyAgin})
    public void onClick(View view) {
        // One handler serves every bound view and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.txtLookOrderHistory:
                // The detail text toggles only when there is at least one modification; expanding
                // it also scrolls the page to its end.
                if (mOrderHistoryCount > 0) {
                    if (txtLookOrderHistoryDetail.getVisibility() == View.GONE) {
                        txtLookOrderHistoryDetail.setVisibility(View.VISIBLE);
                        scrollToBottom(scrollview, txtLookOrderHistoryDetail);
                    } else {
                        txtLookOrderHistoryDetail.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.btnCancelOrder://点击取消按钮弹框取消订单
                // A confirmation dialog is shown; only its positive button sends the cancel
                // request, which uses the list-row order id.
                final IOSDialog iosDialog = new IOSDialog(this);
                iosDialog.builder()
                        .setMsg("取消订单")
                        .setCancelable(true)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iosDialog.dismiss();
                                HttpService.cancelOrder(OrderDetailActivity.this, new ShowData<CancelOrderBean>() {
                                    @Override
                                    public void showData(CancelOrderBean cancelOrderBean) {
                                        // On success the caller gets RESULT_OK, PayUtil.getInfo is
                                        // called with this activity and the screen closes; on
                                        // failure the server message is shown and the screen
                                        // stays.
                                        if (cancelOrderBean.isSuccess()) {
                                            new MyToast(OrderDetailActivity.this, "取消订单成功", R.drawable.happy, Gravity.CENTER);
                                            setResult(RESULT_OK);
                                            PayUtil.getInfo(OrderDetailActivity.this);
                                            finish();
                                        } else {
                                            Toast.makeText(OrderDetailActivity.this, cancelOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, new CancelOrderPostBean(UserData.getToken(OrderDetailActivity.this), dataBean.getOrderid()));
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iosDialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.btnTrackOrder://跟踪按钮
                // Tracking needs the list-row object, which supplies the vehicle, transporter and
                // quantity extras; after starting the tracking screen a "Track_your_order" event
                // is sent through MobclickAgent.
                if (dataBean != null) {
                    Intent intent = new Intent(this, FollowOrderFormActivity.class);
                    intent.putExtra("orderid", dataBean.getOrderid());
                    intent.putExtra("carnum", dataBean.getCarnum());
                    intent.putExtra("transname", dataBean.getTransname());
                    intent.putExtra("transphone", dataBean.getTransphone());
                    intent.putExtra("buynum", dataBean.getBuynum());
                    intent.putExtra("buynum_unit", dataBean.getBuynum_unit());
                    startActivity(intent);
                    MobclickAgent.onEvent(this, "Track_your_order");
                }
                break;
            case R.id.btnCommentOrder://评价按钮
                // Request code 200 is the one onActivityResult checks for.
                Intent commentIntent = new Intent(this, CommentActivity.class);
                commentIntent.putExtra("data", dataBean);
                startActivityForResult(commentIntent, 200);
                break;
            case R.id.btnAgainBuyOrder://再次购买按钮
            case R.id.btnOneBuyAgin://一键购买按钮
                if (dataBean != null) {
                    // Buy-again branches on the row's order type: 4, 5 and 6 add goods to the
                    // cart, 3, 1 and 2 open their list screens, and any other type only shows
                    // "无法再次购买".
                    int orderType = dataBean.getType();
                    switch (orderType) {
                        case 6:
                        case 4:
                        case 5:
                            //逐个加入购物车，全部成功后跳转到购物车
                            num = 0;
                            String goodsidstring = dataBean.getGoodsid();
                            // The goods ids come as one comma-separated string and one insert
                            // request is sent per id, e.g. "11,12" sends two requests.
                            final String[] goodsids = goodsidstring.split(",");
                            for (String str : goodsids) {
                                InsertShopPostBean mInsertShopPostBean = null;
                                // The quantity sent is "3" when the row's unit is "1" and "500"
                                // otherwise; the unit and unloading way are forwarded as they are.
                                if (dataBean.getUnit().equals("1")) {
                                    mInsertShopPostBean = new InsertShopPostBean(
                                            UserData.getToken(this), str, "3", dataBean.getUnit(), dataBean.getUnloadingway());
                                } else {
                                    mInsertShopPostBean = new InsertShopPostBean(
                                            UserData.getToken(this), str, "500", dataBean.getUnit(), dataBean.getUnloadingway());
                                }
                                if (mInsertShopPostBean != null) {
                                    HttpService.insertShop(this, new ShowData<InsertShopBean>() {
                                        @Override
                                        public void showData(InsertShopBean insertShopBean) {
                                            if (insertShopBean.isSuccess()) {
                                                // Each success increments num, and the success that
                                                // makes num equal the number of ids (the second of
                                                // two, say) closes this screen and calls
                                                // MainActivity.startActivity with 3; a failure shows
                                                // the message, num never reaches the total, and the
                                                // screen stays.
                                                num++;
                                                if (num == goodsids.length) {
                                                    finish();
                                                    MainActivity.startActivity(OrderDetailActivity.this, 3);
                                                }
                                            } else {
                                                Toast.makeText(OrderDetailActivity.this, insertShopBean.getMsg(), Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    }, mInsertShopPostBean);
                                }
                            }
                            break;
                        case 3://秒杀
                            Intent spikeIntent = new Intent(this, KillListActivity.class);
                            startActivity(spikeIntent);
                            break;
                        case 1://团购
                            Intent groupBuyIntent = new Intent(this, GroupBuyActivity.class);
                            startActivity(groupBuyIntent);
                            break;
                        case 2://积分兑换
                            Intent integralIntent = new Intent(this, IntegralExchangeActivity.class);
                            startActivity(integralIntent);
                            break;
                        default:
                            Toast.makeText(this, "无法再次购买", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Static, so it reads nothing from the activity and acts only on the two views passed in.
     */
    public static void scrollToBottom(final View scroll, final View inner) {
        // The Handler attaches to the calling thread's Looper, so the caller must be on a Looper
        // thread such as the main thread; posting runs the scroll after the current click has been
        // handled rather than inside it.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Null views end the task without scrolling.
                if (scroll == null || inner == null) {
                    return;
                }

                // When the scroll view has a content child, the offset is the content height
                // minus the visible height, which is the bottom of the scroll range.
                int offset = inner.getMeasuredHeight() + scroll.getHeight();
                if (scroll instanceof ViewGroup && ((ViewGroup) scroll).getChildCount() > 0) {
                    offset = ((ViewGroup) scroll).getChildAt(0).getMeasuredHeight() - scroll.getHeight();
                }
                // The offset is clamped at zero, e.g. content 600 high in a 1000-high view gives
                // −400 and stays at the top, while content 1800 high gives 800.
                if (offset < 0) {
                    offset = 0;
                }
                scroll.scrollTo(0, offset);
            }
        });
    }

    /**
     * description：当在评论界面进行评论之后更新订单列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the comment screen's request code 200 together with RESULT_OK passes RESULT_OK up
        // and closes this screen; any other result leaves the screen open.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
