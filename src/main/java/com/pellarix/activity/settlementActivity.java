/*
 * Runs the checkout screen for one of four goods categories, collecting delivery, payment, coupon
 * and invoice choices and then submitting the order. onCreate reads the goods id and category from
 * the launching Intent and picks a default delivery date and slot from the current hour. onResume
 * fetches the first saved address, the item pictures and the coupon count. The address reply
 * triggers a quote request (type 1) whose totals fill the summary and set price, fre and cou; the
 * confirm button runs the same category method with type 2, which passes the built request to
 * PayUtil.pay. Child screens report back through onActivityResult, keyed only by result code, and
 * changePayAndSend redraws the labels from the shared pay, send and isBal fields.
 */
package com.pellarix.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FinIntegralAddressBean;
import com.pellarix.http.bean.FindBuyGoodsAppBean;
import com.pellarix.http.bean.GetCouponAppBean;
import com.pellarix.http.bean.InsergoodsBean;
import com.pellarix.http.bean.InserseckillBean;
import com.pellarix.http.bean.InsertgroupBean;
import com.pellarix.http.bean.InsertoilBean;
import com.pellarix.http.postbean.FinIntegralAddressPostBean;
import com.pellarix.http.postbean.FindBuyGoodsAppPostBean;
import com.pellarix.http.postbean.GetCouponAppPostBean;
import com.pellarix.http.postbean.InsergoodsPostBean;
import com.pellarix.http.postbean.InserseckillPostBean;
import com.pellarix.http.postbean.InsertgroupPostBean;
import com.pellarix.http.postbean.InsertoilPostBean;
import com.pellarix.utils.ImageLoader;
import com.pellarix.utils.PayUtil;
import com.pellarix.view.IOSDialog;
import com.pellarix.view.MyToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Every clickable view registered in onCreate routes to onClick, which switches on the view id.
 */
public class settlementActivity extends BaseActivity implements View.OnClickListener {
    private View buyshopView;
    private View paymentView;
    private View favorableView;
    private TextView settlementImageButton;
    private TextView dateText;
    private TextView timeText;
    private Button sure_button;
    private TextView title;
    private Button button;
    private TextView invoice;
    private int goodsType = 0;//0:goods;1:group;2:seckill;3:oil
    private String goodsid = "0";
    private TextView addName;
    private TextView addPhone ;
    private TextView address;
    private TextView payType;
    private TextView payMoney;
    private TextView sendType;
    private int send = 1 ;//1:商家送货；2:自提；3：商家代存
    private int pay = -1 ;//1:银联;2:支付宝;3:微信;4:POS;5:电汇;6:使用余额
    private LinearLayout linearLayout;
    /**
     * Chosen delivery slot: 1 for 0–12, 2 for 12–19, 3 for 19–24, and -1 after a later date is
     * picked and no slot has been chosen yet. finTimes turns it into a clock time, and confirm
     * blocks delivery orders while it is -1.
     */
    private int time = 3;
    /**
     * Coupon value returned with result code 90010. Empty means no coupon, and it is sent with
     * every quote and order.
     */
    private String coup = "";
    /**
     * Pickup time string sent with group and oil requests. onCreate fills it with a date at
     * 15:00:00, and only a self-pickup result from the payment screen replaces it.
     */
    private String taketime = "";
    private View addrParent;
    private  String name = "";
    private  String phone = "";
    private  String addr = "";
    private  String remark = "";
    private  String head = "";
    /**
     * Invoice type from result 90008. While it stays "0", every PayUtil.pay call gets false as its
     * last argument; any other value gives true.
     */
    private  String billtype = "0";
    private  String billcontentname = "";
    private  String billaddr = "";
    /**
     * Whether the account balance is part of the payment. Requests send it as "0" when true and
     * "1" when false, and it also decides whether payMoney is shown.
     */
    private  boolean isBal = false;
    /**
     * Set by the date picker, and wherever the date moves to tomorrow after 19:00. While it
     * is false, ableToSend treats the order as same-day.
     */
    private  boolean isAfter ;
    private TextView kims;
    private TextView goodsSum;
    private TextView coupon;
    private TextView freight;
    private TextView sum;
    /**
     * Total from the last quote's sum field. The balance check on confirm compares against it, and
     * it is passed to PayUtil.pay, the payment screen and the coupon screen, so it stays 0 until a
     * quote succeeds.
     */
    private double price;
    /**
     * Freight from the last quote. A zero freight in a reply keeps the previous value, so once set
     * it is not put back to 0 by a later quote.
     */
    private double fre;
    private double cou;
    private DecimalFormat df1;
    /**
     * Region ids of the first saved address, set by setAddress and cleared to empty strings when
     * that address can't be read.
     */
    private String provinceid;
    private String cityid;
    private String countryid;
    /**
     * True only after setAddress has read a first address; confirm refuses merchant delivery while
     * it is false.
     */
    private boolean hasAddr = false ;
    /**
     * Values returned with a coupon result; addCard draws one badge per entry.
     */
    private double[] dous;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        df1  = new DecimalFormat("0.00");
        // The launching Intent must carry extras: goodsid and type are read here, and unit,
        // goodsnum, pic and isoil are read later from the same Bundle.
        goodsid = getIntent().getExtras().getString("goodsid");
        goodsType = getIntent().getExtras().getInt("type");
        // The pickup date moves to tomorrow from 18:00. At 18:30, for example, taketime becomes
        // tomorrow's date plus 15:00:00, while the delivery date below still shows today, since
        // that switch happens only from 19:00.
        Date now = new Date(System.currentTimeMillis());
        Calendar c1 = Calendar.getInstance();
        c1.setTime(now);
        int hour = c1.get(Calendar.HOUR_OF_DAY);
        if(hour>=18 ){
            now = new Date(System.currentTimeMillis()+86400000);
        }
        taketime = getTime(now)+" 15:00:00";
        buyshopView = findViewById(R.id.view1);
        paymentView = findViewById(R.id.view2);
        favorableView = findViewById(R.id.view3);
        settlementImageButton = (TextView) findViewById(R.id.settlement_imagebutton);
        dateText = (TextView) findViewById(R.id.activity_settlement_date);
        timeText = (TextView) findViewById(R.id.activity_settlement_time);
        sure_button = (Button) findViewById(R.id.sure_button);
        title = (TextView) findViewById(R.id.head_title);
        button = (Button) findViewById(R.id.image_sure);
        invoice = (TextView) findViewById(R.id.invoice);
        addName = (TextView) findViewById(R.id.consignee_text);
        addPhone = (TextView) findViewById(R.id.phone_text);
        address = (TextView) findViewById(R.id.consignee_text2);
        payType = (TextView) findViewById(R.id.pay_bink);
        payMoney = (TextView) findViewById(R.id.pay_money);
        sendType = (TextView) findViewById(R.id.send_type);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        addrParent = findViewById(R.id.address_parent);
        kims = (TextView) findViewById(R.id.kims);
        goodsSum = (TextView) findViewById(R.id.goodsSum);
        coupon = (TextView) findViewById(R.id.coupon);
        freight = (TextView) findViewById(R.id.freight);
        sum = (TextView) findViewById(R.id.sum);
        // Unit 2 with fewer than 500 defaults to self pickup. Type 1 is checked after it, so a
        // group order ends up as merchant storage even when both conditions hold.
        if(getIntent().getExtras().getInt("unit")==2&&(getIntent().getExtras().getFloat("goodsnum")<500)){
            sendType.setText("自提");
            send = 2 ;
        }
        if(getIntent().getExtras().getInt("type") == 1){
            sendType.setText("商家代存");
            send = 3 ;
        }
        title.setText("结算确认");
        // Without braces the check covers only the next line, so only the cart view's listener
        // depends on goodsType; all other listeners are set for every type.
        if(goodsType == 0 )
        buyshopView.setOnClickListener(this);
        paymentView.setOnClickListener(this);
        favorableView.setOnClickListener(this);
        settlementImageButton.setOnClickListener(this);
        dateText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        sure_button.setOnClickListener(this);
        invoice.setVisibility(View.GONE);
        Date nowDate = new Date(System.currentTimeMillis());
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(nowDate);

        // Picks the first slot that ableToSend's cutoffs have not yet blocked. At 17:30 the hour
        // is 17, the 16 branch wins and the slot becomes 19–24 (time 3). From 19:00 the date moves
        // to tomorrow with the 0–12 slot, and isAfter is set so ableToSend allows every slot.
        int hour1 = c.get(Calendar.HOUR_OF_DAY);
        if(hour1>=19){
            nowDate.setTime(System.currentTimeMillis()+86400000);
            dateText.setText(s.format(nowDate));
            timeText.setText("0点-12点");
            time = 1;
            isAfter = true;
        } else if(hour1>=16){
            dateText.setText(s.format(nowDate));
            timeText.setText("19点-24点");
            time = 3;
        } else if(hour1>=9){
            dateText.setText(s.format(nowDate));
            timeText.setText("12点-19点");
            time = 2;
        } else {
            dateText.setText(s.format(nowDate));
            timeText.setText("0点-12点");
            time = 1;
        }
        // A null stored balance is shown as 0.00; the line stays hidden until a payment using the
        // balance is chosen.
        payMoney.setText("账户余额：  ￥" +(UserData.getInstance().getBalance(this)==null?"0.00": UserData.getInstance().getBalance(this) ) );
        payMoney.setVisibility(View.GONE);
        // pay is still -1 here, so only the delivery label and the address block are set.
        changePayAndSend();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns, for example from address management, so the address
        // and the quote are refreshed. The three requests are independent, and their replies may
        // arrive in any order.
        setAddress();
        setGoods();
        setKims();
    }

    /**
     * Formats only the calendar day as yyyy-MM-dd in the default time zone; callers append a clock
     * time.
     */
    private String getTime(Date date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==90009){
            // Missing extras fall back to pay 6 (balance only), send 1 and isBal true; data must
            // not be null for these result codes.
            pay = data.getIntExtra("pay",6);
            send = data.getIntExtra("send",1);
            isBal = data.getBooleanExtra("isBal", true);
            // The pickup time is replaced only for self pickup, and only when one came back.
            // Otherwise it keeps the value computed in onCreate.
            if(send==2){
                taketime = data.getExtras().getString("taketime", taketime);
            }
            // changePayAndSend below sets this visibility again for pay 1 to 6, so this only
            // decides the outcome while pay matches none of those.
            if(isBal){
                payMoney.setVisibility(View.VISIBLE);
            } else {
                payMoney.setVisibility(View.GONE);
            }
            changePayAndSend();
        }
        // A coupon result stores the coupon and redraws the badges only when values came back, so
        // an empty array leaves the old badges in place.
        if(resultCode==90010){
            coup = data.getStringExtra("coupon");
            dous = data.getDoubleArrayExtra("doubles");
          if(dous!=null&&dous.length!=0) {
              addCard();
          }
            changePayAndSend();
        }
        // Invoice fields are only stored here; they go out with the next quote or order.
        if(resultCode==90008){
            head = data.getStringExtra("head");
            billtype = data.getStringExtra("billtype");
            billcontentname = data.getStringExtra("billcontentname");
            billaddr = data.getStringExtra("billaddr");
        }
        // Clears the payment choice, the coupon and its badges; send, isBal and the invoice fields
        // are kept.
        if(resultCode==90007){
            pay = -1 ;
            coup = "";
            payType.setText("");
            payMoney.setVisibility(View.GONE);
            linearLayout.removeAllViews();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void addCard(){
        linearLayout.removeAllViews();
        for (double a : dous){
            TextView textView = new TextView(settlementActivity.this);
            textView.setText(""+(int)a);
            textView.setPadding(12, 5, 12, 5);
            textView.setTextSize(10);
            textView.setTextColor(getResources().getColor(R.color.default_color));
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 0, 10, 0);
            textView.setLayoutParams(lp);
            textView.setBackground(getResources().getDrawable(R.drawable.small_card));
            linearLayout.addView(textView);
        }
    }

    /**
     * For pay 1 to 5, isBal adds the balance suffix and shows the balance line; pay 6 always shows
     * it; pay -1 matches no case and leaves both as they are. Pickup and storage hide the address
     * block, since only merchant delivery uses it.
     */
    private void changePayAndSend(){
        switch (pay){
            case 1:if(isBal){payType.setText("银联支付"+"+余额");payMoney.setVisibility(View.VISIBLE);}else{payType.setText("银联支付");payMoney.setVisibility(View.GONE);}break;
            case 2:if(isBal){payType.setText("支付宝支付"+"+余额");payMoney.setVisibility(View.VISIBLE);}else{payType.setText("支付宝支付");payMoney.setVisibility(View.GONE);}break;
            case 3:if(isBal){payType.setText("微信支付"+"+余额");payMoney.setVisibility(View.VISIBLE);}else{payType.setText("微信支付");payMoney.setVisibility(View.GONE);}break;
            case 4:if(isBal){payType.setText("POS支付"+"+余额");payMoney.setVisibility(View.VISIBLE);}else{payType.setText("POS支付");payMoney.setVisibility(View.GONE);}break;
            case 5:if(isBal){payType.setText("电汇支付"+"+余额");payMoney.setVisibility(View.VISIBLE);}else{payType.setText("电汇支付");payMoney.setVisibility(View.GONE);}break;
            case 6:payType.setText("使用余额");payMoney.setVisibility(View.VISIBLE);break;
        }
        switch (send){
            case 1:sendType.setText("商家送货");addrParent.setVisibility(View.VISIBLE);break;
            case 2:sendType.setText("自提");addrParent.setVisibility(View.GONE);break;
            case 3:sendType.setText("商家代存");addrParent.setVisibility(View.GONE);break;
        }
    }

    /**
     * Fetches the saved addresses and keeps only the first. When send is 1 and none exists, the
     * fields are cleared, a toast asks for an address and no quote is requested. Otherwise the
     * first entry is copied. If it can't be read, as with an empty list under self pickup, the
     * catch clears everything and the quote below still runs, so pickup and storage orders are
     * priced without an address.
     */
    private void setAddress(){
        HttpService.finIntegralAddressApp(this, new ShowData<FinIntegralAddressBean>() {
            @Override
            public void showData(FinIntegralAddressBean data) {
                if(data.isSuccess()){
                    if(send==1&&(data.getData()==null||data.getData().size()==0||data.getData().get(0)==null)){
                        addName.setText("");
                        addPhone.setText("");
                        address.setText("");
                        hasAddr = false ;
                        ToastTools.show(settlementActivity.this, "请完善地址信息");
                    } else {
                        try {

                            addName.setText(data.getData().get(0).getName());
                            addPhone.setText(data.getData().get(0).getPhone());
                            address.setText(data.getData().get(0).getProvince() + data.getData().get(0).getCity() + data.getData().get(0).getCounty() + data.getData().get(0).getAddr());
                            provinceid = data.getData().get(0).getProvinceid();
                            cityid = data.getData().get(0).getCityid();
                            countryid = data.getData().get(0).getCountyid();
                            name = data.getData().get(0).getName();
                            phone = data.getData().get(0).getPhone();
                            addr = data.getData().get(0).getAddr();
                            hasAddr = true;
                        } catch (Exception e) {
                            addName.setText("");
                            addPhone.setText("");
                            address.setText("");
                            provinceid = "";
                            cityid = "";
                            countryid = "";
                            name = "";
                            phone = "";
                            addr = "";
                            hasAddr = false;

                        }
                        // Asks for a quote (type 1) in the current category now that the region
                        // ids are set.
                        if (goodsType == 1)
                            setGroupPrice(1);
                        if (goodsType == 2)
                            setKillPrice(1);
                        if (goodsType == 3)
                            setOilPrice(1);
                        if (goodsType == 0)
                            setGoodsPrice(1);
                    }

                } else {
                    ToastTools.show(settlementActivity.this, data.getMsg());
                }
            }
        }, new FinIntegralAddressPostBean(UserData.getToken(this)));

    }

    /**
     * For the cart (type 0), shows pictures of at most the first three items returned, since later
     * indexes match no ImageView. Other categories show the single picture passed as pic and hide
     * the next view.
     */
    private void setGoods(){
        if(goodsType==0) {
            HttpService.findBuyGoodsApp(this, new ShowData<FindBuyGoodsAppBean>() {
                @Override
                public void showData(FindBuyGoodsAppBean data) {
                    if (data.isSuccess()) {
                        if (data.getData() != null && data.getData().size() != 0) {
                            for (int i =0 ;i< data.getData().size();i++) {
                                if(i==0) ImageLoader.displayImage(data.getData().get(i).getHeadurl(), (ImageView) findViewById(R.id.i1));
                                if(i==1) ImageLoader.displayImage(data.getData().get(i).getHeadurl(), (ImageView) findViewById(R.id.i2));
                                if(i==2) ImageLoader.displayImage(data.getData().get(i).getHeadurl(), (ImageView) findViewById(R.id.i3));
                            }
                        }
                    } else {
                        ToastTools.show(settlementActivity.this, data.getMsg());
                    }
                }
            }, new FindBuyGoodsAppPostBean(UserData.getToken(this)));
        } else {
            ImageLoader.displayImage(getIntent().getExtras().getString("pic"),(ImageView) findViewById(R.id.i1));
            findViewById(R.id.next).setVisibility(View.GONE);
        }
    }

    /**
     * Dims the whole window to 70% opacity; closePopupWindow restores full opacity.
     */
    private void openPopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
    }

    private void closePopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in this order, and the first failing one stops with a message: a pay
            // method must be chosen, and delivery needs an address. Self pickup then goes straight
            // to a confirm dialog, skipping the balance and slot checks. Balance-only payment
            // needs the stored balance, with null counting as 0, to reach price; 50.00 against
            // 80.50 shows the shortage toast. Delivery also needs a slot, while storage orders
            // skip that check.
            case R.id.sure_button:
                if(pay==-1){
                    ToastTools.show(this,"请选择支付方式");
                } else if(!hasAddr&&send==1){
                    ToastTools.show(this,"送货请完善地址信息");
                } else if (send == 2) {
                    final IOSDialog ios = new IOSDialog(this);
                    ios.builder().setTitle("自提地点")
                            .setMsg("请联系客服获取您的提货地址")
                            .setCancelable(true).setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(goodsType==1)
                                setGroupPrice(2);
                            if(goodsType==2)
                                setKillPrice(2);
                            if(goodsType==3)
                                setOilPrice(2);
                            if(goodsType==0)
                                setGoodsPrice(2);
                            ios.dismiss();
                        }
                    }).show();
                } else if(pay == 6 && (UserData.getInstance().getBalance(this)==null?0:Double.valueOf(UserData.getInstance().getBalance(this))) < price){
                    new MyToast(this,"余额不足",R.drawable.sad, Gravity.CENTER);
                } else if(send == 1 && time == -1){
                    ToastTools.show(this,"请选择送货时间");
                } else {
                    // Submits with type 2, which hands the built request to PayUtil.pay instead of
                    // quoting.
                    if(goodsType==1)
                        setGroupPrice(2);
                    if(goodsType==2)
                        setKillPrice(2);
                    if(goodsType==3)
                        setOilPrice(2);
                    if(goodsType==0)
                        setGoodsPrice(2);
                }
                break;
            // The result of address management is not read here, because onResume reloads the
            // address on return.
            case R.id.settlement_imagebutton:
                Intent intent = new Intent(this, Management_addressActivity.class);
                startActivityForResult(intent,0);
                break;
            // The picker spans 2016 to 2050 and starts at the current instant, and every pick
            // resets isAfter. A date after now is shown but clears the slot (time -1), so a new
            // one must be chosen. Otherwise today is shown and the slot is kept, unless the hour
            // is over 19, that is from 20:00. In that case tomorrow is shown instead, with a
            // toast, and isAfter is set.
            case R.id.activity_settlement_date:
                TimePopupWindow tpw = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
                tpw.setRange(2016,2050);
                tpw.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {


                    @Override
                    public void onTimeSelect(Date date) {
                        Date nowDate = new Date(System.currentTimeMillis());
                        isAfter = date.after(nowDate);
                        if(isAfter){
                            dateText.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                            timeText.setText("");
                            time =-1;
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("HH");
                            if (Integer.valueOf(sdf.format(nowDate)) > 19 ) {
                                nowDate.setTime(System.currentTimeMillis()+86400000);
                                isAfter = true;
                                ToastTools.show(settlementActivity.this, "无法选择当天送货");
                                dateText.setText(new SimpleDateFormat("yyyy-MM-dd").format(nowDate));
                            } else {
                                dateText.setText(new SimpleDateFormat("yyyy-MM-dd").format(nowDate));
                            }
                        }
                    }
                });
                tpw.setTime(new Date());
                tpw.setCyclic(false);
                tpw.showAtLocation(dateText, Gravity.BOTTOM, 0, 0);
                break;
            // Picker indexes 0 to 2 map to time 1 to 3; a slot that ableToSend rejects leaves the
            // previous text and time unchanged.
            case R.id.activity_settlement_time:
                final ArrayList<String> list = new ArrayList<>();
                list.add("0点-12点");
                list.add("12点-19点");
                list.add("19点-24点");
                OptionsPopupWindow optionsPopupWindow = new OptionsPopupWindow(this);
                optionsPopupWindow.setPicker(list);
                optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if(ableToSend(options1)) {
                            timeText.setText(list.get(options1));
                            time = options1 + 1;
                        }
                    }
                });
                // Restores full window opacity when the picker closes.
                optionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        closePopupWindow();
                    }
                });
                optionsPopupWindow.showAtLocation(timeText, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.view1:
                Intent intent2 = new Intent(this, BuyshopActivity.class);
                startActivity(intent2);
                break;
            // Passes the payment screen the last quoted price, freight and coupon, plus the order
            // size: isbig for unit 2 with 500 or more, issmall for unit 2 below 500, and both
            // false for any other unit.
            case R.id.view2:
                Intent intent3 = new Intent(this, PaymentDistributionActivity.class);
                intent3.putExtra("isGroup",goodsType==1);
                intent3.putExtra("isbig",getIntent().getExtras().getInt("unit")==2&&(getIntent().getExtras().getFloat("goodsnum")>=500));
                intent3.putExtra("isoil",getIntent().getExtras().getBoolean("isoil"));
                intent3.putExtra("issmall",getIntent().getExtras().getInt("unit")==2&&(getIntent().getExtras().getFloat("goodsnum")<500));
                intent3.putExtra("price",price);
                intent3.putExtra("fre",fre);
                intent3.putExtra("cou",cou);
                startActivityForResult(intent3,0);
                break;
            // The coupon screen gets the quoted total; its choice comes back with result code
            // 90010.
            case R.id.view3:
                Intent intent4 = new Intent(this,FavorableActivity.class);
                intent4.putExtra("price",price);
                startActivityForResult(intent4, 0);
                break;
        }

    }

    /**
     * With isAfter set, every slot passes. For a same-day order, slot 0, 1 or 2 is refused once
     * the hour reaches 9, 16 or 19 respectively, and a dialog explains why. At 17:00, for example,
     * option 1 is refused and option 2 is allowed.
     */
    private boolean ableToSend(int option){
        boolean ab ;
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        // HH yields the hour 0–23 in the default time zone.
        int hour = Integer.valueOf(sdf.format(date));
        if(isAfter)
            ab = true;
        else if (hour>= 9 && option == 0 ) {
            makeDiaLog(0);
            ab = false;
        } else if (hour >= 16 && option == 1 ) {
            makeDiaLog(1);
            ab = false;
        } else if (hour >= 19 && option == 2) {
            makeDiaLog(2);
            ab = false;
        } else
            ab = true;
        return ab;
    }

    /**
     * Both buttons only dismiss, so the dialog is a notice; an option other than 0 to 2 leaves the
     * message empty.
     */
    private void makeDiaLog(int option){
        final IOSDialog ios;
        String str = "";
        if(option==0){str="无法选择当天0-12点送货";}
        if(option==1){str="无法选择当天12点至19点送货";}
        if(option==2){str="无法选择当天19点至0点送货";}
        ios = new IOSDialog(this);
        ios.builder().setTitle("通知")
                .setMsg(str)
                .setCancelable(true).setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ios.dismiss();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ios.dismiss();
            }
        }).show();
    }

    /**
     * Builds the group order request from the current choices. Type 1 asks the server for a quote
     * and shows it; type 2 passes the request to PayUtil.pay with category code 1. The delivery
     * time sent is the shown date plus finTimes, so slot 2 appends 15:00:00, and isBal travels as
     * "0" when true.
     */
    private void setGroupPrice(final int type){
        InsertgroupPostBean insertgroupPostBean = new InsertgroupPostBean(UserData.getToken(this), type, send, coup,provinceid,cityid,countryid,addr ,
                goodsid , getIntent().getExtras().getFloat("goodsnum"), pay+"", dateText.getText().toString()+finTimes(), time+"" ,taketime,
                name, phone, remark, head,billtype,billcontentname,billaddr, isBal?"0":"1");
        if(type==1) {
            HttpService.insertgroup(this, new ShowData<InsertgroupBean>() {
                @Override
                public void showData(InsertgroupBean data) {

                    if (data.isSuccess()) {
                        if (data.getData() != null && data.getData().size() != 0) {
                            goodsSum.setText("￥" + df1.format(Double.valueOf(data.getData().get(0).getGoodsSum())));
                            cou = Double.valueOf(data.getData().get(0).getCoupon());
                            coupon.setText("-￥" +  df1.format(Double.valueOf(data.getData().get(0).getCoupon())));
                            // A zero freight keeps the earlier fre. A freight of "-1" is shown as
                            // the failure text, while fre takes -1.
                            fre = Double.valueOf(data.getData().get(0).getFreight()) == 0 ? fre: Double.valueOf(data.getData().get(0).getFreight());
                            freight.setText("-1".equals(data.getData().get(0).getFreight())?"运费获取失败" : "+￥" + df1.format(Double.valueOf(data.getData().get(0).getFreight())));
                            sum.setText("￥" +  df1.format(Double.valueOf(data.getData().get(0).getSum())));
                            // The sum becomes price, which confirm and PayUtil.pay use, so the
                            // amount charged is the last quoted one.
                            price = Double.valueOf(data.getData().get(0).getSum());
                        }
                    } else {
                        ToastTools.show(settlementActivity.this, data.getMsg());
                    }
                }
            }, insertgroupPostBean);
        } else {
            PayUtil.pay(1,this, insertgroupPostBean,price,!billtype.equals("0"));
        }
    }

    /**
     * Maps the slot to a clock time appended to the date: 1 gives 10:00:00, 2 gives 15:00:00, 3
     * gives 21:00:00, and -1 or any other value gives 00:00:00.
     */
    private String finTimes(){
        String str= " 00:00:00";
        switch (time){
            case 1 :str =" 10:00:00";break;
            case 2 :str =" 15:00:00";break;
            case 3 :str =" 21:00:00";break;
        }
        return str  ;
    }

    /**
     * Same quote-or-pay flow for cart orders, with category code 2 for PayUtil.pay. Unlike the
     * group and oil requests, it sends neither send, the goods count nor taketime.
     */
    private void setGoodsPrice(final int type){
        InsergoodsPostBean insergoodsPostBean = new InsergoodsPostBean(UserData.getToken(this), goodsid, type, coup,provinceid,cityid,countryid,addr ,
                 pay+"", dateText.getText().toString()+finTimes(), time+"" , name, phone,  head,billtype,billcontentname,billaddr, isBal?"0":"1");
        if(type==1) {
            HttpService.insergoods(this, new ShowData<InsergoodsBean>() {
                @Override
                public void showData(InsergoodsBean data) {

                    if (data.isSuccess()) {
                        if (data.getData() != null && data.getData().size() != 0) {
                            goodsSum.setText("￥" + df1.format(Double.valueOf(data.getData().get(0).getGoodsSum())));
                            cou = Double.valueOf(data.getData().get(0).getCoupon());
                            coupon.setText("-￥" +  df1.format(Double.valueOf(data.getData().get(0).getCoupon())));
                            // Freight handling matches setGroupPrice: zero keeps fre, and "-1"
                            // shows the failure text.
                            fre = Double.valueOf(data.getData().get(0).getFreight()) == 0 ? fre: Double.valueOf(data.getData().get(0).getFreight());
                            freight.setText("-1".equals(data.getData().get(0).getFreight())?"运费获取失败" : "+￥" + df1.format(Double.valueOf(data.getData().get(0).getFreight())));
                            sum.setText("￥" +  df1.format(Double.valueOf(data.getData().get(0).getSum())));
                            price = Double.valueOf(data.getData().get(0).getSum());

                        }
                    } else {
                        ToastTools.show(settlementActivity.this, data.getMsg());
                    }
                }
            }, insergoodsPostBean);
        } else {
            PayUtil.pay(2,this, insergoodsPostBean,price,!billtype.equals("0"));
        }
    }

    /**
     * Oil orders use category code 3 and also send the unit and count from the Intent, together
     * with send and taketime; reply handling matches the other categories.
     */
    private void setOilPrice(final int type){
        InsertoilPostBean insertoilPostBean = new InsertoilPostBean(UserData.getToken(this),  type ,  getIntent().getExtras().getInt("unit")
        , send, coup,provinceid,cityid,countryid,addr , goodsid , getIntent().getExtras().getFloat("goodsnum"), pay+"",
        dateText.getText().toString()+finTimes(), time+"" ,taketime
        , name, phone,   head,billtype,billcontentname,billaddr, isBal?"0":"1");
        if(type==1) {
            HttpService.insertoil(this, new ShowData<InsertoilBean>() {
                @Override
                public void showData(InsertoilBean data) {

                    if (data.isSuccess()) {
                        if (data.getData() != null && data.getData().size() != 0) {
                            goodsSum.setText("￥" + df1.format(Double.valueOf(data.getData().get(0).getGoodsSum())));
                            cou = Double.valueOf(data.getData().get(0).getCoupon());
                            coupon.setText("-￥" +  df1.format(Double.valueOf(data.getData().get(0).getCoupon())));
                            fre = Double.valueOf(data.getData().get(0).getFreight()) == 0 ? fre: Double.valueOf(data.getData().get(0).getFreight());
                            freight.setText("-1".equals(data.getData().get(0).getFreight())?"运费获取失败" : "+￥" + df1.format(Double.valueOf(data.getData().get(0).getFreight())));
                            sum.setText("￥" +  df1.format(Double.valueOf(data.getData().get(0).getSum())));
                            price = Double.valueOf(data.getData().get(0).getSum());
                        }
                    } else {
                        ToastTools.show(settlementActivity.this, data.getMsg());
                    }
                }
            }, insertoilPostBean);
        } else {
            PayUtil.pay(3,this, insertoilPostBean,price, !billtype.equals("0"));
        }
    }

    /**
     * Seckill orders use category code 4. Type and goods count travel as strings, so a count of
     * 2.0f is sent as "2.0".
     */
    private void setKillPrice(final int type){
        InserseckillPostBean inserseckillPostBean = new InserseckillPostBean(UserData.getToken(this), goodsid, type+"",coup,getIntent().getExtras().getFloat("goodsnum")+""
        ,provinceid,cityid,countryid,addr ,pay+"", dateText.getText().toString()+finTimes(), time+"",name, phone,
                head,billtype,billcontentname,billaddr, isBal?"0":"1");
        if(type==1) {
            HttpService.inserseckill(this, new ShowData<InserseckillBean>() {
                @Override
                public void showData(InserseckillBean data) {

                    if (data.isSuccess()) {
                        if (data.getData() != null && data.getData().size() != 0) {
                            goodsSum.setText("￥" + df1.format(Double.valueOf(data.getData().get(0).getGoodsSum())));
                            cou = Double.valueOf(data.getData().get(0).getCoupon());
                            coupon.setText("-￥" +  df1.format(Double.valueOf(data.getData().get(0).getCoupon())));
                            fre = Double.valueOf(data.getData().get(0).getFreight()) == 0 ? fre: Double.valueOf(data.getData().get(0).getFreight());
                            freight.setText("-1".equals(data.getData().get(0).getFreight())?"运费获取失败" : "+￥" + df1.format(Double.valueOf(data.getData().get(0).getFreight())));
                            sum.setText("￥" +  df1.format(Double.valueOf(data.getData().get(0).getSum())));
                            price = Double.valueOf(data.getData().get(0).getSum());
                        }
                    } else {
                        ToastTools.show(settlementActivity.this, data.getMsg());
                    }
                }
            }, inserseckillPostBean);
        } else {
            PayUtil.pay(4,this, inserseckillPostBean , price,!billtype.equals("0"));
        }
    }

    /**
     * Requests the coupon list with the fixed argument "1" and shows only how many came back, so
     * three entries show 有3张可用; an empty or null list shows the no-coupon text.
     */
    private void setKims(){
        HttpService.getCouponApp(this, new ShowData<GetCouponAppBean>() {
            @Override
            public void showData(GetCouponAppBean data) {
                if(data.isSuccess()) {
                    if (data.getData() != null && data.getData().size() != 0) {
                        kims.setText("有"+ data.getData().size() +"张可用");
                    } else {
                        kims.setText("无可用优惠券");
                    }
                } else {
                    ToastTools.show(settlementActivity.this, data.getMsg());
                }
            }
        }, new GetCouponAppPostBean(UserData.getToken(this),"1"));
    }
}
