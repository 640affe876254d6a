/*
 * Screen for drawing oil out of the user's stored stock. It loads the held product, the first
 * saved address and a freight quote, and lets the user set tonnage, delivery date and slot, pickup
 * date and slot, payment method and invoice data. Loading is a chain that starts on each resume:
 * the goods request fills product and stock, its success calls setAddressData, and that success
 * calls getOil(1) for a quote. Later quantity and layout changes ask for a new quote through
 * getOil(1). Submission calls getOil(2), which builds the same request fields and hands them to
 * PayUtil.pay; it runs only when a quote exists, no quote is pending and apply2Commit is still
 * set.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.ExtractBean;
import com.pellarix.http.bean.FinIntegralAddressBean;
import com.pellarix.http.bean.GetpetroBean;
import com.pellarix.http.postbean.ExtractPostBean;
import com.pellarix.http.postbean.FinIntegralAddressPostBean;
import com.pellarix.http.postbean.GetpetroPostBean;
import com.pellarix.listener.DismissDialogListener;
import com.pellarix.utils.ImageLoader;
import com.pellarix.utils.PayUtil;
import com.pellarix.utils.UiUtils;
import com.pellarix.view.IOSDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//提油
public class GetOilActivity extends BaseActivity implements View.OnClickListener {

    private TextView goodsName, goodsNum;
    private ImageView goodsImageView;
    private EditText goodsEditText;
    /**
     * Tonnage to draw. It starts at 3, matching the text first put in the quantity field; plus
     * only raises it while it is below myOil_number, and minus only lowers it while it is above 3.
     */
    private int count = 3;
    private TextView yearTextView, timeOfDayTextView;
    private TextView deliveryWayTextView;
    private OptionsPopupWindow optionsPw, optionsPay, optionsget;
    private TextView receiveName, receivePhone, receiveAddress;
    /**
     * tpw picks the delivery date and gpw picks the pickup date.
     */
    private TimePopupWindow tpw, gpw;
    private RelativeLayout receiverRelativeLayout, deliveryTimeRelativeLayout;
    private LinearLayout deliveryTimeLinearLayout;
    private View dividerView;
    private TextView contactServiceTextView;
    private WebView disTextView;
    private TextView addPriceTextView, payTextView, addPrice, pay1TextView, payTextView1,
            getTextView, getDateTextView;
    private View getView;
    private View payView;
    private CheckBox payCheckBox;
    private OptionsPopupWindow optionsPopupWindow;
    /**
     * True when the chosen delivery date lies after now, which makes ableToSend skip the same-day
     * slot cut-offs; it is also set when the evening cut-off moves delivery to the next day.
     */
    private boolean isAfter;
    /**
     * Stays false until the pickup date picker is used, so the first pickup slot choice is bound
     * by today's cut-offs.
     */
    private boolean isGetAfter;
    /**
     * Tons in stock, taken from the goods request. It is zero until that answer arrives, so any
     * quantity typed earlier is capped to 0.
     */
    private int myOil_number;
    /**
     * Mirrors the balance check box; the last request field is "0" when it is set and "1"
     * otherwise.
     */
    private boolean balancePay = false;

    /**
     * Quoted freight. -1 means there is no usable quote, and submission is refused while it holds
     * that value; it is compared with the balance in the check box listener and passed to
     * PayUtil.pay.
     */
    private double sum = -1;
    private TextView billTextView;
    /**
     * Lets a submission start once; getOil(2) clears it and onRestart sets it again.
     */
    private boolean apply2Commit = true;
    /**
     * Delivery type sent with each request. It is assigned only here, so the 3-ton check on submit
     * always applies.
     */
    private int sentype = 1;
    /**
     * Payment code sent with each request. It starts at "2", the payment picker sets "4" for POS
     * and "5" for wire transfer, and the balance box and zero-freight paths set "6".
     */
    private String paytype = "2";
    /**
     * Receiver data from the first saved address. All of it becomes null when no address exists
     * and is sent as it stands with each request.
     */
    private String phoneNum;
    private String name;
    private String addr;
    /**
     * Two-decimal formatter for the freight label, e.g. 12.5 is shown as 12.50.
     */
    private DecimalFormat df1;
    /**
     * Product ids from the goods request, passed on to AddOilActivity.
     */
    private String levelid, numid, brandid;
    /**
     * Taken from the launching intent's "id" extra; it selects the goods record and goes into each
     * request.
     */
    private String goodsid;
    private String cityId, countyId, provinceId;
    /**
     * Delivery date as yyyy-MM-dd, sent with " 00:00:00" appended. onCreate copies it from the
     * date label and each delivery date choice replaces it.
     */
    private String send_time = "";
    /**
     * Delivery slot 1 to 3, equal to the slot picker index plus one; initFindView replaces this
     * starting 3 based on the hour.
     */
    private int times = 3;
    /**
     * One flag per getOil call, true while that request counts as pending. Entries are only added
     * or set, never removed, so the list grows by one per call.
     */
    private List<Boolean> isEnable = new ArrayList<Boolean>();
    /**
     * Position in isEnable of the newest freight request; answers from older requests are dropped
     * so a slow earlier quote cannot overwrite a later one.
     */
    private int lastQuoteIndex = -1;

    /**
     * Invoice data returned by InvoiceInfoActivity. billtype starts as "0", and any other value
     * makes the last PayUtil.pay argument true.
     */
    private String head = "";
    private String billtype = "0";
    private String billcontentname = "";
    private String billaddr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_oil);
        goodsid = getIntent().getStringExtra("id");
        df1 = new DecimalFormat("0.00");
        // Must run first: it binds every view the later steps use and seeds the delivery date and
        // slot labels from the clock.
        initFindView();
        setTitle(R.string.get_oil);
        initDatePicker();
        initOptionsPicker();
        initTimeOfDayPicker();
        // Copies the delivery date label seeded by initFindView into send_time, so the first quote
        // carries that date.
        setDefaultDateForTextView();
        // Overwrites the pickup date that initFindView set, moving it to tomorrow from 18:00.
        setDefaultDateForTake();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-arms submission after the activity was stopped and is shown again, because a started
        // submission clears the flag and nothing else sets it.
        apply2Commit = true;
    }

    /**
     * Seeds the pickup date and slot from the clock: from 18:00 tomorrow morning, from 12:00 today
     * afternoon, otherwise today morning. Example: at 13:30 the label shows today's date and the
     * afternoon slot.
     */
    private void setDefaultDateForTake() {
        Date nowDate = new Date(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.setTime(nowDate);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (hour >= 18) {
            // Adds 24 hours (86400000 ms) so the formatted date becomes tomorrow.
            nowDate.setTime(System.currentTimeMillis() + 86400000);
            getTextView.setText("上午(8点-12点)");
        } else if (hour >= 12) {
            getTextView.setText("下午(12点-18点)");
        } else {
            getTextView.setText("上午(8点-12点)");
        }
        getDateTextView.setText(new SimpleDateFormat("yyyy-MM-dd").format(nowDate));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads stock, product, address and freight on every resume, so changes made in the
        // address manager or in AddOilActivity show on return.
        setGoodsData();
    }

    /**
     * Needs yearTextView, which initFindView has already filled.
     */
    private void setDefaultDateForTextView() {
        send_time = yearTextView.getText().toString();
    }

    /**
     * Fetches saved addresses, keeps only the first entry and then requests a freight quote, which
     * reads the address fields filled here.
     */
    private void setAddressData() {
        HttpService.finIntegralAddressApp(this, new ShowData<FinIntegralAddressBean>() {
            @Override
            public void showData(FinIntegralAddressBean finIntegralAddressBean) {
                if (finIntegralAddressBean.isSuccess()) {
                    // No address: the labels keep only their prefixes and every address field
                    // becomes null, but the quote is still requested.
                    if (finIntegralAddressBean.getData() == null ||
                            finIntegralAddressBean.getData().size() == 0 ||
                            finIntegralAddressBean.getData().get(0) == null) {
                        receiveName.setText("收货人：");
                        receivePhone.setText("");
                        receiveAddress.setText("收货地址：");
                        addr = null;
                        provinceId = null;
                        cityId = null;
                        countyId = null;
                        name = null;
                        phoneNum = null;
                    } else {
                        receiveName.setText("收货人："+finIntegralAddressBean.getData().get(0).getName());
                        receivePhone.setText(finIntegralAddressBean.getData().get(0).getPhone());
                        receiveAddress.setText("收货地址："+finIntegralAddressBean.getData().get(0).getProvince()+
                                finIntegralAddressBean.getData().get(0).getCity()+finIntegralAddressBean.getData().get(0).getCounty()+
                                finIntegralAddressBean.getData().get(0).getAddr());
                        addr = finIntegralAddressBean.getData().get(0).getAddr();
                        provinceId = finIntegralAddressBean.getData().get(0).getProvinceid();
                        cityId = finIntegralAddressBean.getData().get(0).getCityid();
                        countyId = finIntegralAddressBean.getData().get(0).getCountyid();
                        name = finIntegralAddressBean.getData().get(0).getName();
                        phoneNum = finIntegralAddressBean.getData().get(0).getPhone();
                    }
                    // Requested only after the fields above are set, because getOil reads them
                    // when it builds the request. On an unsuccessful answer only a toast appears
                    // and no quote is asked for.
                    getOil(1);
                } else {
                    ToastTools.show(GetOilActivity.this, finIntegralAddressBean.getMsg());
                }
            }
        }, new FinIntegralAddressPostBean(UserData.getToken(this)));
    }

    /**
     * Sends a request built from the current screen state. Type 1 asks for a freight quote and
     * updates sum and the payment controls from the answer. Type 2 builds the same fields and
     * hands them to PayUtil.pay. Each call appends a pending flag to isEnable and keeps its index
     * so the callback can clear that flag.
     */
    private void getOil(final int type) {
        // The flag stays true until the answer is handled. An unsuccessful or empty answer leaves
        // it set, so isEnable() keeps reporting a pending request.
        isEnable.add(true);
        final int index = isEnable.size() - 1;
        if (type == 1) {
            lastQuoteIndex = index;
            // The request carries the delivery date at midnight and a pickup time taken from the
            // slot label: the morning label maps to 10:00:00 and any other label to 15:00:00, e.g.
            // "yyyy-MM-dd 15:00:00" for the afternoon slot.
            HttpService.extract(this, new ShowData<ExtractBean>() {
                @Override
                public void showData(ExtractBean extractBean) {
                    if (extractBean.isSuccess()) {
                        if (extractBean.getData() == null ||
                                extractBean.getData().size() == 0 ||
                                extractBean.getData().get(0) == null) {
                            addPrice.setText("获取运费失败");
                            // The -1 sentinel blocks submission until a later quote succeeds.
                            sum = -1;
                        } else {
                            // A newer quote started after this one, and only the newest answer
                            // counts, so this one just clears its flag. Example: quotes 4 and 5
                            // are in flight and 4 answers last; it is ignored because
                            // lastQuoteIndex is 5.
                            if (index != lastQuoteIndex) {
                                isEnable.set(index, false);
                                return;
                            }
                            addPrice.setText("运费: " + df1.format(Double.valueOf(extractBean.getData().get(0) == null ? "0" : extractBean.getData().get(0))));
                            sum = Double.valueOf(extractBean.getData().get(0));

                            // Zero freight needs no payment method. The balance box is forced on
                            // and locked, which runs its listener if it was unchecked, and paytype
                            // becomes "6".
                            if (sum == 0) {
                                paytype = "6";
                                payCheckBox.setChecked(true);
                                payCheckBox.setEnabled(false);
                                payTextView1.setText("");
                                balancePay = true;
                            } else {
                                // Any nonzero freight unlocks the box but keeps its checked state.
                                payCheckBox.setEnabled(true);
                            }
                            // Cleared only after sum holds this quote, so isEnable() reports
                            // pending until then.
                            isEnable.set(index, false);
                        }
                    } else {
                        // Server failure shows a toast only; sum and the flag keep their values.
                        ToastTools.show(GetOilActivity.this, extractBean.getMsg());
                    }
                }
            }, new ExtractPostBean(UserData.getToken(this), "" + type, sentype, provinceId, cityId, countyId, addr, goodsid, "" + count, paytype, send_time + " 00:00:00", times, getDateTextView.getText().toString() + " " + (getTextView.getText().toString().equals("上午(8点-12点)") ? "10:00:00" : "15:00:00"), name,
                    phoneNum, head, billtype, billcontentname, billaddr, balancePay ? "0" : "1"));
        }

        // Its flag is cleared at once, so a submission never counts as pending for a later submit
        // check.
        if (type == 2) {
            isEnable.set(index, false);
            ExtractPostBean bean = new ExtractPostBean(UserData.getToken(this), "" + type, sentype, provinceId,
                    cityId, countyId, addr, goodsid, "" + count, paytype, send_time + " 00:00:00", times,
                    getDateTextView.getText().toString() + " " + (getTextView.getText().toString().equals("上午(8点-12点)") ? "10:00:00" : "15:00:00"), name, phoneNum,
                    head, billtype, billcontentname, billaddr, balancePay ? "0" : "1");
            // Passes the fixed code 5, the request, the quoted freight and whether a billtype
            // other than "0" was chosen.
            PayUtil.pay(5, this, bean, sum, !billtype.equals("0"));
        }
    }

    /**
     * Opens AddOilActivity for the same product. levelid and numid are joined to an empty string,
     * so before the goods request answers they are sent as the text null; brandid is passed as it
     * is.
     */
    private void addOil() {
        Intent intent = new Intent(this, AddOilActivity.class);
        intent.putExtra("levelid", "" + levelid);
        intent.putExtra("numid", "" + numid);
        intent.putExtra("brandid", brandid);
        startActivity(intent);
    }

    /**
     * Loads the held product for goodsid and reads only the first data entry. It fills name,
     * stock, image, brand icon and the HTML description, then starts the address load. On an
     * unsuccessful answer nothing is shown and the chain stops, so no quote is requested.
     */
    private void setGoodsData() {
        HttpService.getpetro(this, new ShowData<GetpetroBean>() {
            @Override
            public void showData(GetpetroBean getpetroBean) {
                if (getpetroBean.isSuccess()) {
                    goodsNum.setText("当前存油" + getpetroBean.getData().get(0).getCount() + "吨");
                    myOil_number = getpetroBean.getData().get(0).getCount();
                    goodsName.setText(getpetroBean.getData().get(0).getPetrolevelname() + getpetroBean.getData().get(0).getPetronumname());
                    ImageLoader.displayImage(getpetroBean.getData().get(0).getHeadurl(),goodsImageView);
                    setDrawableLeft(getpetroBean.getData().get(0).getBrandurl());
                    levelid = getpetroBean.getData().get(0).getPetrolevelid();
                    numid = getpetroBean.getData().get(0).getPetronumid();
                    brandid = getpetroBean.getData().get(0).getBrandid();
                    // Adds width='100%' to every img tag so description images fit the WebView
                    // width. In both the pattern and the replacement the backslash only escapes
                    // the angle bracket, so "<img src=..." becomes "<img width='100%' src=...".
                    String regex = "\\<img";
                    String input = getpetroBean.getData().get(0).getDescription();
                    String replacement = "\\<img width='100%'";
                    String output = input.replaceAll(regex, replacement);
                    // With no base URL, relative links in the description have nothing to resolve
                    // against.
                    disTextView.loadDataWithBaseURL(null, output, "text/html", "utf-8", null);
                    // Chained here so the address and then the quote load only after a successful
                    // goods load.
                    setAddressData();
                }
            }
        }, new GetpetroPostBean(UserData.getToken(this), goodsid));
    }

    /**
     * Loads the brand image and, when it arrives, shows it 15 dp square to the left of the product
     * name. setCompoundDrawables needs explicit bounds, which is why they are set first. Failure
     * and cancel do nothing, which leaves the name without an icon.
     */
    private void setDrawableLeft(String oilImageUrl) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(oilImageUrl, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Drawable left = new BitmapDrawable(loadedImage);
                left.setBounds(0, 0, UiUtils.dipToPx(GetOilActivity.this, 15), UiUtils.dipToPx(GetOilActivity.this, 15));
                goodsName.setCompoundDrawables(left, null, null, null);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Binds views and listeners and seeds the delivery date and slot from the current hour: before
     * 9:00 today slot 1, from 9:00 slot 2, from 16:00 slot 3, and from 19:00 tomorrow slot 1 with
     * isAfter set. Example: at 17:05 the labels show today's date and 19-24, and times is 3.
     */
    private void initFindView() {
        goodsImageView = (ImageView) findViewById(R.id.iv_goods_img);
        goodsName = (TextView) findViewById(R.id.tv_goods_name);
        goodsNum = (TextView) findViewById(R.id.tv_goods_num);
        receiveName = (TextView) findViewById(R.id.tv_receiver);
        receivePhone = (TextView) findViewById(R.id.tv_receiver_phone);
        receiveAddress = (TextView) findViewById(R.id.tv_receiver_address);
        yearTextView = (TextView) findViewById(R.id.tv_year);
        timeOfDayTextView = (TextView) findViewById(R.id.tv_day_time);
        deliveryWayTextView = (TextView) findViewById(R.id.tv_delivery_way);
        goodsEditText = (EditText) findViewById(R.id.et_get_oil);
        // Set before the watcher is attached, so this default does not trigger a quote.
        goodsEditText.setText("3");
        receiverRelativeLayout = (RelativeLayout) findViewById(R.id.rl_receiver);
        deliveryTimeRelativeLayout = (RelativeLayout) findViewById(R.id.rl_delivery_address);
        deliveryTimeLinearLayout = (LinearLayout) findViewById(R.id.ll_delivery_time);
        dividerView = findViewById(R.id.view_divider);
        contactServiceTextView = (TextView) findViewById(R.id.tv_contact_service);
        addPriceTextView = (TextView) findViewById(R.id.tv_receiver_address_price);
        payTextView = (TextView) findViewById(R.id.textView1);
        disTextView = (WebView) findViewById(R.id.clv_get_oil);
        billTextView = (TextView) findViewById(R.id.bill);
        billTextView.setVisibility(View.GONE);
        pay1TextView = (TextView) findViewById(R.id.tv_delivery_pay1);
        addPrice = (TextView) findViewById(R.id.tv_receiver_address_price);

        getView = findViewById(R.id.ll_delivery_get);
        getTextView = (TextView) findViewById(R.id.tv_get);
        getDateTextView = (TextView) findViewById(R.id.tv_get_date);
        payCheckBox = (CheckBox) findViewById(R.id.checkbox1);
        payTextView1 = (TextView) findViewById(R.id.tv_delivery_pay);
        payView = findViewById(R.id.ll_delivery_pay);
        getTextView.setOnClickListener(this);
        payTextView1.setOnClickListener(this);
        // Shows the stored balance once at creation; resume does not refresh it.
        payTextView.setText("￥" + UserData.getInstance().getBalance(this));
        findViewById(R.id.btn_oil_submit).setOnClickListener(this);
        findViewById(R.id.btn_oil_add).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_minus).setOnClickListener(this);
        findViewById(R.id.btn_address_manage).setOnClickListener(this);
        yearTextView.setOnClickListener(this);
        getDateTextView.setOnClickListener(this);
        Date nowDate = new Date(System.currentTimeMillis());
        // The pickup date starts as today; setDefaultDateForTake adjusts it later.
        getDateTextView.setText(new SimpleDateFormat("yyyy-MM-dd").format(nowDate));
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(nowDate);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        if (hour >= 19) {
            // From 19:00 delivery moves to tomorrow's first slot, and isAfter lets ableToSend
            // accept any slot for that date.
            nowDate.setTime(System.currentTimeMillis() + 86400000);
            yearTextView.setText(s.format(nowDate));
            timeOfDayTextView.setText("0点-12点");
            times = 1;
            isAfter = true;
        } else if (hour >= 16) {
            yearTextView.setText(s.format(nowDate));
            timeOfDayTextView.setText("19点-24点");
            times = 3;
        } else if (hour >= 9) {
            yearTextView.setText(s.format(nowDate));
            timeOfDayTextView.setText("12点-19点");
            times = 2;
        } else {
            yearTextView.setText(s.format(nowDate));
            timeOfDayTextView.setText("0点-12点");
            times = 1;
        }

        timeOfDayTextView.setOnClickListener(this);

        goodsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored, so clearing the field keeps the last count.
                if (!s.toString().equals("")) {
                    // Caps the value at the stock. Setting the text runs this method again, where
                    // the capped value updates count and requests a quote; when the outer call
                    // resumes it reads the same text, finds it equal to count and sends nothing.
                    // Example: with stock 10, typing 15 gives text 10, count 10 and one quote.
                    if (Integer.valueOf(goodsEditText.getText().toString()) > myOil_number) {
                        goodsEditText.setText("" + myOil_number);
                    }
                    // Raises values under 3 to 3 only when the stock allows it. With less than 3
                    // tons in stock the smaller value is kept, and the submit check then refuses
                    // it.
                    if (Integer.valueOf(goodsEditText.getText().toString()) < 3 && myOil_number >= 3) {
                        goodsEditText.setText("3");
                    }
                    int typed = Integer.valueOf(goodsEditText.getText().toString());
                    // Skips the quote when the value already equals count, as happens after the
                    // plus and minus buttons set the text themselves.
                    if (typed != GetOilActivity.this.count) {
                        GetOilActivity.this.count = typed;
                        getOil(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Keeps balancePay in step with the box and decides whether another payment method is
        // still needed.
        payCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                balancePay = isChecked;
                // A null balance counts as 0. When the balance covers the freight, the method
                // label is cleared and locked and paytype becomes "6". Example: balance 500 and
                // freight 320 give "6"; balance 100 and freight 320 unlock the label.
                if (isChecked && (UserData.getInstance().getBalance(GetOilActivity.this) == null ? 0 : Double.valueOf(UserData.getInstance().getBalance(GetOilActivity.this))) >= sum) {
                    payTextView1.setEnabled(false);
                    payTextView1.setText("");
                    paytype = "6";
                } else {
                    payTextView1.setEnabled(true);
                    // With no method chosen, paytype stays "6"; a chosen POS or wire label keeps
                    // its own code.
                    if (payTextView1.getText().toString().isEmpty()) {
                        payTextView1.setText("");
                        paytype = "6";
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bill:
                Intent invoiceIntent = new Intent(this, InvoiceInfoActivity.class);
                // Invoice details come back through onActivityResult.
                startActivityForResult(invoiceIntent, 0);
                break;
            case R.id.btn_add:
                // The upper bound is the stock. The quote is sent before the text is set; the
                // watcher then sees an unchanged count and sends no second request.
                if (count < myOil_number) {
                    count++;
                    getOil(1);
                    goodsEditText.setText(String.valueOf(count));
                }
                break;
            case R.id.btn_minus:
                // Lower bound of 3 tons.
                if (count > 3) {
                    count--;
                    getOil(1);
                    goodsEditText.setText(String.valueOf(count));
                }
                break;
            case R.id.tv_delivery_way:
                optionsPw.showAtLocation(deliveryWayTextView, Gravity.BOTTOM, 0, 0);
                // Each picker dims the window on show, and its dismiss listener restores full
                // opacity.
                openPopupWindow();
                break;
            case R.id.tv_delivery_pay:
                optionsPay.showAtLocation(payTextView, Gravity.BOTTOM, 0, 0);
                openPopupWindow();
                break;
            case R.id.tv_year:
                tpw.showAtLocation(yearTextView, Gravity.BOTTOM, 0, 0);
                openPopupWindow();
                break;
            case R.id.tv_day_time:
                optionsPopupWindow.showAtLocation(timeOfDayTextView, Gravity.BOTTOM, 0, 0);
                openPopupWindow();
                break;
            case R.id.tv_get_date:
                gpw.showAtLocation(getDateTextView, Gravity.BOTTOM, 0, 0);
                openPopupWindow();
                break;
            case R.id.tv_get:
                optionsget.showAtLocation(payTextView, Gravity.BOTTOM, 0, 0);
                openPopupWindow();
                break;
            case R.id.btn_address_manage:
                goToNextActivity(Management_addressActivity.class);
                break;
            case R.id.btn_oil_add:
                addOil();
                break;
            case R.id.btn_oil_submit:
                // Checked in order: a quote must exist, the amount must be at least 3 tons, and no
                // freight request may be pending.
                if (sum == -1) {
                    ToastTools.show(this, "获取运费失败，无法提交订单");
                } else if (count < 3 && sentype == 1) {
                    ToastTools.show(this, "油品购买量不能小于3吨");
                } else {
                    // apply2Commit stops a second tap from starting another submission until
                    // onRestart.
                    if (!isEnable() && apply2Commit) {
                        apply2Commit = false;
                        getOil(2);
                    }
                }
                break;
            default:
                break;
        }
    }

    // true while any freight request has not completed successfully
    private boolean isEnable() {
        for (boolean enabled : isEnable) {
            if (enabled) return true;
        }
        return false;
    }

    /**
     * Takes invoice data only for result code 90008, whatever the request code was, and getOil
     * puts it into the next request it builds. Any other result keeps the previous invoice data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 90008) {
            head = data.getStringExtra("head");
            billtype = data.getStringExtra("billtype");
            billcontentname = data.getStringExtra("billcontentname");
            billaddr = data.getStringExtra("billaddr");
        }
    }

    /**
     * Picks the dialog by the delivery way label: merchant delivery shows the submitted-order
     * dialog and buyer pickup shows the pickup-location notice. Any other label shows nothing.
     */
    private void showAlertDialog() {
        if ("商家送货".equals(deliveryWayTextView.getText().toString())) {
            showSubmitDialog();
        } else if ("买家自提".equals(deliveryWayTextView.getText().toString())) {
            showSelfGetDialog();
        }
    }

    /**
     * Notice with a single button that only closes it.
     */
    private void showSelfGetDialog() {
        final IOSDialog selfGetDialog = new IOSDialog(this);
        selfGetDialog.builder().setTitle("自取地点").setMsg("请联系客服获取您的提货地址").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selfGetDialog.dismiss();
            }
        }).setPositiveButtonStyle(R.style.dialog_pos_btn_style)
                .setTitleStyle(R.style.dialog_title_style).setMsgStyle(R.style.dialog_msg_style)
                .show();
    }

    /**
     * Confirms submission. Cancel dismisses the dialog, and confirm opens MyOrderActivity with
     * my_order_form_key set to 0.
     */
    private void showSubmitDialog() {
        final IOSDialog submitDialog = new IOSDialog(this);
        submitDialog.builder().setTitle("提交成功").setMsg("正在为您调配油品").setNegativeButton("取消", new DismissDialogListener(submitDialog)).setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GetOilActivity.this, MyOrderActivity.class);
                intent.putExtra("my_order_form_key", 0);
                startActivity(intent);
            }
        }).setPositiveButtonStyle(R.style.dialog_pos_btn_style).setNegativeButtonStyle(R.style.dialog_neg_btn_style)
                .setTitleStyle(R.style.dialog_title_style).setMsgStyle(R.style.dialog_msg_style)
                .show();
    }

    /**
     * Builds the payment method and pickup slot pickers and sets the delivery way label to
     * merchant delivery, the label that showAlertDialog and changeLayout compare against.
     */
    private void initOptionsPicker() {
        deliveryWayTextView.setText("商家送货");
        final ArrayList<String> list1 = new ArrayList<>();
        list1.add("POS");
        list1.add("电汇");
        optionsPay = new OptionsPopupWindow(this);
        optionsPay.setPicker(list1);

        optionsPay.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                payTextView1.setText(list1.get(options1));
                // Index 0 (POS) sets paytype "4" and index 1 (wire transfer) sets "5".
                switch (options1) {
                    case 0:
                        paytype = "4";
                        break;
                    case 1:
                        paytype = "5";
                        break;
                }
                // Receives the payment label, which matches neither branch of changeLayout, so
                // only its freight re-quote takes effect.
                changeLayout(list1.get(options1));
            }
        });

        optionsPay.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });

        final ArrayList<String> list2 = new ArrayList<String>();
        list2.add("上午(8点-12点)");
        list2.add("下午(12点-18点)");
        optionsget = new OptionsPopupWindow(this);
        optionsget.setPicker(list2);
        // These labels must stay identical to the morning string tested in getOil, because that
        // comparison picks 10:00 or 15:00 for the request.
        optionsget.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Example: at 14:00 with today's date, morning is ignored and afternoon is
                // accepted; from 18:00 both are ignored. A rejected choice keeps the old label and
                // shows no message.
                Date nowDate = new Date(System.currentTimeMillis());
                Calendar c = Calendar.getInstance();
                c.setTime(nowDate);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                // isGetAfter is set by the pickup date picker. After a future date, any pickup
                // slot can be chosen.
                if (isGetAfter) {
                    getTextView.setText(list2.get(options1));
                } else {
                    // a slot that has already started today cannot be picked
                    if (hour >= 12 && options1 == 0){

                    }else if (hour >= 18 && options1 ==1){

                    }else {
                        getTextView.setText(list2.get(options1));
                    }
                }
            }
        });

        optionsget.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
    }

    /**
     * Switches rows by label. Merchant delivery shows the receiver, delivery time and payment
     * rows; buyer pickup shows the service contact and pickup rows instead; any other label
     * changes nothing visible. A freight quote follows in every case.
     */
    private void changeLayout(String way) {
        if ("商家送货".equals(way)) {
            receiverRelativeLayout.setVisibility(View.VISIBLE);
            deliveryTimeRelativeLayout.setVisibility(View.VISIBLE);
            deliveryTimeLinearLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.GONE);
            contactServiceTextView.setVisibility(View.GONE);
            payTextView.setVisibility(View.VISIBLE);
            getView.setVisibility(View.GONE);
            pay1TextView.setVisibility(View.VISIBLE);
            payView.setVisibility(View.VISIBLE);
        } else if ("买家自提".equals(way)) {
            receiverRelativeLayout.setVisibility(View.GONE);
            deliveryTimeRelativeLayout.setVisibility(View.GONE);
            deliveryTimeLinearLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.VISIBLE);
            contactServiceTextView.setVisibility(View.VISIBLE);
            payTextView.setVisibility(View.GONE);
            getView.setVisibility(View.VISIBLE);
            pay1TextView.setVisibility(View.GONE);
            payView.setVisibility(View.GONE);
        }
        getOil(1);
    }

    /**
     * Delivery slot picker. A choice applies only when ableToSend allows it and sets times to the
     * index plus one, e.g. 12-19 gives 2. The choice does not ask for a new quote; times is read
     * when the next request is built.
     */
    private void initTimeOfDayPicker() {
        final ArrayList<String> list = new ArrayList<String>();
        list.add("0-12点");
        list.add("12-19点");
        list.add("19-24点");
        optionsPopupWindow = new OptionsPopupWindow(this);
        optionsPopupWindow.setPicker(list);
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (ableToSend(options1)) {
                    timeOfDayTextView.setText(list.get(options1));
                    times = options1 + 1;
                }
            }
        });

        optionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
    }

    /**
     * Refuses today's slots that have reached their cut-off and shows a notice for them: slot 0
     * from 9:00, slot 1 from 16:00, slot 2 from 19:00. When isAfter is set the date is not today
     * and every slot passes. Example: at 10:00 today slot 0 is refused and slot 1 is accepted.
     */
    private boolean ableToSend(int option) {

        boolean temp = true;

        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        // Hour of day from 0 to 23 in the default time zone, parsed from the two-digit HH text.
        int hour = Integer.valueOf(sdf.format(date));

        if (!isAfter) {
            if (hour >= 9 && option == 0) {
                makeDiaLog(option);
                temp = false;
            } else if (hour >= 16 && option == 1) {
                makeDiaLog(option);
                temp = false;
            } else if (hour >= 19 && option == 2) {
                makeDiaLog(option);
                temp = false;
            } else {
                temp = true;
            }
        }
        return temp;
    }

    /**
     * Notice naming the refused slot; an index outside 0-2 leaves the message empty. Both buttons
     * only dismiss.
     */
    private void makeDiaLog(int option) {
        String str = "";
        if (option == 0) {
            str = "无法选择当天0-12点送货";
        }
        if (option == 1) {
            str = "无法选择当天12点至19点送货";
        }
        if (option == 2) {
            str = "无法选择当天19点至24点送货";
        }

        final IOSDialog ios = new IOSDialog(GetOilActivity.this);
        ios.builder().setTitle("通知").setMsg(str).setCancelable(true).setPositiveButton("确认", new View.OnClickListener() {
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
     * Sets up two date pickers, both starting at the current time and wrapping around: tpw for
     * delivery and gpw for pickup.
     */
    private void initDatePicker() {
        tpw = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);

        tpw.setRange(2016, 2050);

        tpw.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A chosen date after now is taken as it is. Otherwise today is used instead, or,
                // from 20:00, tomorrow with isAfter set and a notice that same-day delivery is
                // closed.
                Date nowDate = new Date(System.currentTimeMillis());
                isAfter = date.after(nowDate);
                if (isAfter) {
                    setDateForTextView(date);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH");
                    int hour = Integer.valueOf(sdf.format(nowDate));
                    if (hour > 19) {
                        nowDate.setTime(System.currentTimeMillis() + 86400000);
                        isAfter = true;
                        ToastTools.show(GetOilActivity.this, "无法选择当天送货");
                        setDateForTextView(nowDate);
                    } else {
                        setDateForTextView(nowDate);
                    }
                }
            }
        });

        tpw.setTime(new Date());
        tpw.setCyclic(true);
        tpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });

        // Pickup date picker. From 18:00 the earliest pickup date is tomorrow. A date after that
        // point is shown as chosen and sets isGetAfter, and any other date is replaced by the
        // earliest one. Each choice resets the slot label to afternoon.
        gpw = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        gpw.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Date nowDate = new Date(System.currentTimeMillis());
                Calendar c = Calendar.getInstance();
                c.setTime(nowDate);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                if (hour >= 18) {
                    nowDate = new Date(System.currentTimeMillis() + 86400000);
                }
                // Date.after compares full timestamps, so the result also depends on the time part
                // the picker returns.
                isGetAfter = date.after(nowDate);
                if (isGetAfter) {
                    getDateTextView.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
                } else {
                    getDateTextView.setText(new SimpleDateFormat("yyyy-MM-dd").format(nowDate));
                }
                getTextView.setText("下午(12点-18点)");
            }
        });

        gpw.setTime(new Date());
        gpw.setCyclic(true);
        gpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
    }

    /**
     * Keeps the label and send_time in step; the request carries send_time.
     */
    private void setDateForTextView(Date date) {
        yearTextView.setText(getTime(date));
        send_time = getTime(date);
    }

    /**
     * Writes only the pickup date label and leaves isGetAfter untouched.
     */
    private void setDateForTextView2(Date date) {
        getDateTextView.setText(getTime(date));
    }

    /**
     * Formats in the default time zone with a new formatter on each call.
     */
    private String getTime(Date date) {// 可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Dims the whole activity window to 70% opacity behind an open picker; the picker's dismiss
     * listener calls closePopupWindow.
     */
    private void openPopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
    }

    /**
     * Restores full opacity once a picker closes.
     */
    private void closePopupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }
}
