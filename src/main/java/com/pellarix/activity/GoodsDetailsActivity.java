/*
 * Shows one product's detail screen in seven variants chosen by an int intent extra, and lets the
 * user pick a quantity, add it to the cart, check out or redeem points. onCreate reads the variant
 * and goods id, then findId inflates and wires the price rows for that variant, initView sets
 * visibility and default values, initListener attaches clicks, and setData issues two HttpService
 * requests: one fills the name, prices and HTML description, the other fills the image pager. Many
 * view fields exist only for some variants, so every later method branches on type and touches
 * only that variant's fields. The quantity steppers, cart and checkout handlers in onClick read
 * those fields back and pass the values to HttpService or LoginInterceptor.
 */
package com.pellarix.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.PellaRixApp;
import com.pellarix.adapter.CommonViewHolder;
import com.pellarix.adapter.MyCommonAdapter;
import com.pellarix.data.GoodsDetailsData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FinIntegralPicAppBean;
import com.pellarix.http.bean.FinIntegralPicAppDataBean;
import com.pellarix.http.bean.FindGoodsAppBean;
import com.pellarix.http.bean.FindGoodsAppListBean;
import com.pellarix.http.bean.FindGoodsPicAppBean;
import com.pellarix.http.bean.FindGoodsPicAppListBean;
import com.pellarix.http.bean.FindIntegralBean;
import com.pellarix.http.bean.FindIntegralDataBean;
import com.pellarix.http.bean.FindgroupAppBean;
import com.pellarix.http.bean.FindgroupAppListBean;
import com.pellarix.http.bean.FindgroupPicAppBean;
import com.pellarix.http.bean.FindgroupPicAppDataBean;
import com.pellarix.http.bean.FindseckillAppBean;
import com.pellarix.http.bean.FindseckillAppListBean;
import com.pellarix.http.bean.FindseckillPicAppBean;
import com.pellarix.http.bean.FindseckillPicAppListBean;
import com.pellarix.http.bean.InsertShopBean;
import com.pellarix.http.postbean.FinIntegralPicAppPostBean;
import com.pellarix.http.postbean.FindGoodsAppPostBean;
import com.pellarix.http.postbean.FindGoodsPicAppPostBean;
import com.pellarix.http.postbean.FindIntegralPostBean;
import com.pellarix.http.postbean.FindgroupAppPostBean;
import com.pellarix.http.postbean.FindgroupPicAppPostBean;
import com.pellarix.http.postbean.FindseckillAppPostBean;
import com.pellarix.http.postbean.FindseckillPicAppPostBean;
import com.pellarix.http.postbean.InsertShopPostBean;
import com.pellarix.utils.CharacterJoint;
import com.pellarix.utils.LoginInterceptor;
import com.pellarix.view.MyToast;
import com.pellarix.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsDetailsActivity extends BaseActivity implements OnClickListener {
	private TextView nameTextView;
	private TextView priceTextView;
	/**
	 * priceTextView1 and priceTextView2 hold the litre and ton price rows of the oil variants; for
	 * GROUP_GOODS findId points the "2" fields at the single row, so they stay null only where no
	 * such row is built.
	 */
	private TextView priceTextView1;
	private TextView priceTextView2;
	private TextView oldPriceTextView;
	private TextView oldPriceTextView2;
	private TextView numberTextView;
	private TextView freightTextView;
	private TextView markTextView;
	private WebView webView;
	private LinearLayout parentLayout;

	/**
	 * The plain field is for piece goods, field 1 for litres and field 2 for tons; only the fields
	 * findId assigns for the current type are non-null.
	 */
	private EditText goodsNumberEditText;
	private EditText goodsNumberEditText1;
	private EditText goodsNumberEditText2;
	/**
	 * The plain row's steppers keep their layout ids and are dispatched on those in onClick, while
	 * the 1 and 2 buttons get litre_ and ton_ ids in findId so the same onClick can tell the rows
	 * apart.
	 */
	private View addButton;
	private View subtractButton;
	private View addButton1;
	private View subtractButton1;
	private View addButton2;
	private View subtractButton2;

	private MyViewPager myViewPager;

	private View addCarView;
	private View goToCarView;

	private View exchangeButton;

	private MyCommonAdapter<GoodsDetailsData> adapter;
	private List<GoodsDetailsData> list;

	/**
	 * One of the seven constants below, assigned only in onCreate, and read by every setup method
	 * and by onClick.
	 */
	private int type;
	/**
	 * Stays -1 until the normal goods detail response sets it; only the NORMAL_GOODS cart checks
	 * in onClick compare against it.
	 */
	private int stock = -1;
	/**
	 * Scratch values for the oil steppers: the parsed field value and its truncation, compared to
	 * tell fractional amounts from whole ones.
	 */
	private double quantity;
	private int wholeQuantity;
	/**
	 * Point cost of a MARK_GOODS item, set from the point detail response and compared with the
	 * user's points when the exchange button is pressed.
	 */
	private int mark;

	private String goodsid;

	/**
	 * Variant codes read from the intent_goods_details_key extra; KILL_GOODS is used when that
	 * extra is absent.
	 */
	public static final int NORMAL_GOODS = 1;
	public static final int NORMAL_OIL = 2;
	public static final int KILL_GOODS = 3;
	public static final int KILL_OIL = 4;
	public static final int GROUP_GOODS = 5;
	public static final int GROUP_OIL = 6;
	public static final int MARK_GOODS = 7;
	/**
	 * Smallest order quantities in tons and litres. The steppers reset to these, and
	 * httpInsertShop checks the tons against MIN_QUANTITY_TON.
	 */
	public static final int MIN_QUANTITY_TON = 3;
	public static final int MIN_QUANTITY_LITRE = 500;

	/**
	 * Becomes true after the first cart request from this screen; httpInsertShop takes a different
	 * branch from then on.
	 */
	private boolean isAdd = false;


	/**
	 * The order of calls matters: initView and initListener use views that findId assigns, and
	 * setData runs last so its response handlers have views to fill.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_details);
		type = getIntent().getIntExtra("intent_goods_details_key", KILL_GOODS);
		if (type == MARK_GOODS) {
			setTitle(getResources().getString(R.string.sure_to_exchange));
		} else {
			setTitle(getResources().getString(R.string.goods_details));
		}
		// An empty goods id is replaced by "0"; a missing extra leaves null, which goes as it is
		// into every request bean.
		goodsid = getIntent().getStringExtra("intent_goods_id_key");
		if ("".equals(goodsid)) {
			goodsid = "0";
		}
		findId();
		initView();
		initListener();
		setData();
	}

	/**
	 * Each case issues a detail request and a picture request that write to different views.
	 * NORMAL_OIL shares the normal loaders, and KILL_OIL shares the group loaders with GROUP_OIL.
	 */
	private void setData(){
		switch (type){
		case NORMAL_GOODS:
			initDataForNormalGoods();
			initViewPagerForNormalGoods(UserData.getToken(this), goodsid);
			break;
		case NORMAL_OIL:
			initDataForNormalGoods();
			initViewPagerForNormalGoods(UserData.getToken(this), goodsid);
			break;
		case KILL_GOODS:
			initDataForKillGoods();
			initViewPagerForKillGoods(UserData.getToken(this), goodsid);
			break;
		case KILL_OIL:
		case GROUP_OIL:
			initDataForGroupGoods();
			initViewPagerForGroupGoods();
			break;
		case GROUP_GOODS:
			initDataForGroupGoods();
			initViewPagerForGroupGoods();
			break;
		case MARK_GOODS:
			initDataForPointGoods();
			initViewPagerForPointGoods(UserData.getToken(this),
					goodsid);
			break;
		}
	}

	/**
	 * Copies each picture url into an array in list order and hands it, with the dot container and
	 * two dot drawables, to the pager before calling startThread. When the list is empty, neither
	 * initImage nor startThread is called.
	 */
	private void initViewPagerForPointGoods(String token, String goodsid) {
		HttpService.finIntegralPicApp(this, new ShowData<FinIntegralPicAppBean>() {

			@Override
			public void showData(FinIntegralPicAppBean data) {
				if (data.isSuccess()) {
					String[] url = new String[data.getData().size()];
					int i = 0;
					for (FinIntegralPicAppDataBean bean : data.getData()) {
						url[i++] = bean.getPicurl();
					}
					if (url.length != 0) {
						myViewPager.initImage((LinearLayout) findViewById(R.id.activity_goods_details_dots), url, new int[] { R.drawable.dot_white, R.drawable.dot });
						myViewPager.startThread(3000);
					}
				} else {
					ToastTools.show(GoodsDetailsActivity.this, data.getMsg());
				}
			}
		}, new FinIntegralPicAppPostBean(goodsid, token));
	}

	/**
	 * Shows only the first element of the response list; a null or empty list returns before any
	 * view changes. The integral value is stored in mark for the exchange check in onClick.
	 */
	private void initDataForPointGoods() {
		HttpService.findIntegralApp(this, new ShowData<FindIntegralBean>() {

			@Override
			public void showData(FindIntegralBean data) {
				if (data.isSuccess()) {
					if ((data.getData() == null) || (data.getData().size() == 0)) {
						return;
					}
					nameTextView.setText(data.getData().get(0).getGoodsname());
					CharacterJoint.characterNoContent("积分", data.getData().get(0).getIntegral() + "", 12, 16, R.color.red_color, R.color.red_color, priceTextView, GoodsDetailsActivity.this);
					mark = data.getData().get(0).getIntegral();
					oldPriceTextView.setText(data.getData().get(0).getPrice() + "/升");
					// A null stored point count is shown as "0", the same default the exchange
					// check uses.
					CharacterJoint.characterHaveContent("我的积分：", UserData.getInstance().getIntegralnum(GoodsDetailsActivity.this) == null ? "0" : UserData.getInstance().getIntegralnum(GoodsDetailsActivity.this), " (需要积分" + data.getData().get(0).getIntegral() + ")", 14, 14, R.color.text_color, R.color.red_color, markTextView, GoodsDetailsActivity.this);
					// Point items are redeemed one at a time: initView hides the stepper for
					// MARK_GOODS and shows this fixed count instead.
					numberTextView.setText("1件");
					// Stretch description images to the WebView width
					String patString = "\\<img";
					Pattern pattern = Pattern.compile(patString);
					Matcher matcher = pattern.matcher(data.getData().get(0).getDescription());
					// replaceAll inserts the attribute into every image tag, for example "<img
					// src='a'>" becomes "<img width='100%' src='a'>".
					String newStr = matcher.replaceAll("\\<img width='100%'");
					webView.loadDataWithBaseURL(null, newStr, "text/html", "utf-8", null);
				} else {
					ToastTools.show(GoodsDetailsActivity.this, data.getMsg());
				}
			}
		}, new FindIntegralPostBean(UserData.getToken(this), goodsid));
	}

	/**
	 * Same url-to-pager flow as the point loader, reading getImageurl from the group pictures;
	 * GROUP_GOODS, GROUP_OIL and KILL_OIL all use it.
	 */
	private void initViewPagerForGroupGoods() {
		HttpService.findgroupPicApp(this, new ShowData<FindgroupPicAppBean>() {

			@Override
			public void showData(FindgroupPicAppBean data) {
				if (data.isSuccess()) {
					String[] url = new String[data.getData().size()];
					int i = 0;
					for (FindgroupPicAppDataBean bean : data.getData()) {
						url[i++] = bean.getImageurl();
					}
					if (url.length != 0) {
						myViewPager.initImage((LinearLayout) findViewById(R.id.activity_goods_details_dots), url, new int[] { R.drawable.dot_white, R.drawable.dot });
						myViewPager.startThread(3000);
					}
				} else {
					ToastTools.show(GoodsDetailsActivity.this, data.getMsg());
				}
			}
		}, new FindgroupPicAppPostBean(goodsid, UserData.getToken(this)));
	}

	/**
	 * Writes to the "2" price views, which findId points at the single row for GROUP_GOODS and at
	 * the ton row for the oil variants, so one handler serves all three; both prices carry the
	 * per-ton suffix.
	 */
	private void initDataForGroupGoods() {
		HttpService.findgroupApp(this, new ShowData<FindgroupAppBean>() {

			@Override
			public void showData(FindgroupAppBean data) {
				if (data.isSuccess()) {
					if ((data.getList() == null) || (data.getList().size() == 0)) {
						return;
					}
					nameTextView.setText(data.getList().get(0).getGoodsname());
					CharacterJoint.characterHaveContent(getResources().getString(R.string.rmb), data.getList().get(0).getGroupprice(), "/吨", 12, 14, R.color.red_color, R.color.text_black, priceTextView2, GoodsDetailsActivity.this);
					oldPriceTextView2.setText("￥" + data.getList().get(0).getPrice() + "/吨");
					// Stretch description images to the WebView width
					String patString = "\\<img";
					Pattern pattern = Pattern.compile(patString);
					Matcher matcher = pattern.matcher(data.getList().get(0).getDescription());
					String newStr = matcher.replaceAll("\\<img width='100%'");
					webView.loadDataWithBaseURL(null, newStr, "text/html", "utf-8", null);
				} else {
					ToastTools.show(GoodsDetailsActivity.this, data.getMsg());
				}
			}
		}, new FindgroupAppPostBean(UserData.getToken(this), goodsid));
	}

	/**
	 * Fills the single price row with the seckill price and the list price, both with the
	 * per-piece suffix; initView has set the list price view to draw struck through.
	 */
	private void initDataForKillGoods() {
		HttpService.findseckillApp(this, new ShowData<FindseckillAppBean>() {

			@Override
			public void showData(FindseckillAppBean data) {
				if (data.isSuccess()) {
					if ((data.getList() == null) || (data.getList().size() == 0)) {
						return;
					}
					nameTextView.setText(data.getList().get(0).getGoodsname());
					CharacterJoint.characterHaveContent(getResources().getString(R.string.rmb), data.getList().get(0).getKillprice(), "/件", 12, 14, R.color.red_color, R.color.text_black, priceTextView, GoodsDetailsActivity.this);
					oldPriceTextView.setText("￥" + data.getList().get(0).getPrice() + "/件");
					// Stretch description images to the WebView width
					String patString = "\\<img";
					Pattern pattern = Pattern.compile(patString);
					Matcher matcher = pattern.matcher(data.getList().get(0).getDescription());
					String newStr = matcher.replaceAll("\\<img width='100%'");
					webView.loadDataWithBaseURL(null, newStr, "text/html", "utf-8", null);
				} else {
					ToastTools.show(GoodsDetailsActivity.this, data.getMsg());
				}
			}
		}, new FindseckillAppPostBean(UserData.getToken(this), goodsid));
	}

	/**
	 * Besides the price rows it stores the stock used by the cart checks and empties the freight
	 * text. Unlike the other loaders, the request bean carries only the goods id and no token.
	 */
	private void initDataForNormalGoods() {
		HttpService.findGoodsApp(this, new ShowData<FindGoodsAppBean>() {

			@Override
			public void showData(FindGoodsAppBean data) {
				if (data.isSuccess()) {
					if ((data.getList() == null) || (data.getList().size() == 0)) {
						return;
					}
					nameTextView.setText(data.getList().get(0).getGoodsname());
					// Normal goods show one per-piece price. NORMAL_OIL fills both the litre
					// and ton rows, which findId creates only for that type.
					if (type == NORMAL_GOODS){
					CharacterJoint.characterHaveContent(getResources().getString(R.string.rmb), data.getList().get(0).getGoodsprice(), "/件", 12, 14, R.color.red_color, R.color.text_black, priceTextView, GoodsDetailsActivity.this);
					}
					if (type == NORMAL_OIL){
					CharacterJoint.characterHaveContent(getResources().getString(R.string.rmb), data.getList().get(0).getGoodsprice(), "/升", 12, 14, R.color.red_color, R.color.text_black, priceTextView1, GoodsDetailsActivity.this);
					CharacterJoint.characterHaveContent(getResources().getString(R.string.rmb), data.getList().get(0).getGoodspricedon(), "/吨", 12, 14, R.color.red_color, R.color.text_black, priceTextView2, GoodsDetailsActivity.this);
					}
					// Stretch description images to the WebView width
					String patString = "\\<img";
					Pattern pattern = Pattern.compile(patString);
					Matcher matcher = pattern.matcher(data.getList().get(0).getDescription());
					String newStr = matcher.replaceAll("\\<img width='100%'");
					webView.loadDataWithBaseURL(null, newStr, "text/html", "utf-8", null);
					freightTextView.setText("");
					stock = data.getList().get(0).getStock();
				} else {
					ToastTools.show(GoodsDetailsActivity.this, data.getMsg());
				}
			}
		}, new FindGoodsAppPostBean(goodsid));
	}

	/**
	 * Same url-to-pager flow as the other picture loaders, used only for KILL_GOODS.
	 */
	private void initViewPagerForKillGoods(String token, String goodsid) {
		HttpService.findseckillPicApp(GoodsDetailsActivity.this, new ShowData<FindseckillPicAppBean>() {

			@Override
			public void showData(FindseckillPicAppBean data) {
				if (data.isSuccess()) {
					String[] url = new String[data.getList().size()];
					int i = 0;
					for (FindseckillPicAppListBean bean : data.getList()) {
						url[i++] = bean.getImageurl();
					}
					if (url.length != 0) {
						myViewPager.initImage((LinearLayout) findViewById(R.id.activity_goods_details_dots), url, new int[] { R.drawable.dot_white, R.drawable.dot });
						myViewPager.startThread(3000);
					}
				} else {
					ToastTools.show(GoodsDetailsActivity.this, data.getMsg());
				}
			}
		}, new FindseckillPicAppPostBean(token, goodsid));
	}

	/**
	 * Picture loader shared by NORMAL_GOODS and NORMAL_OIL; it uses the same url-to-pager flow as
	 * the others.
	 */
	private void initViewPagerForNormalGoods(String token, String goodsid) {
		HttpService.findGoodsPicApp(GoodsDetailsActivity.this, new ShowData<FindGoodsPicAppBean>() {

			@Override
			public void showData(FindGoodsPicAppBean data) {
				if (data.isSuccess()) {
					String[] url = new String[data.getList().size()];
					int i = 0;
					for (FindGoodsPicAppListBean bean : data.getList()) {
						url[i++] = bean.getImageurl();
					}
					if (url.length != 0) {
						myViewPager.initImage((LinearLayout) findViewById(R.id.activity_goods_details_dots), url, new int[] { R.drawable.dot_white, R.drawable.dot });
						myViewPager.startThread(3000);
					}
				} else {
					ToastTools.show(GoodsDetailsActivity.this, data.getMsg());
				}
			}
		}, new FindGoodsPicAppPostBean(UserData.getToken(GoodsDetailsActivity.this), goodsid));
	}

	/**
	 * Sets per-variant visibility, input types and starting values on the views findId assigned;
	 * each case touches only the fields that exist for its type.
	 */
	private void initView() {
		list = new ArrayList<GoodsDetailsData>();
		adapter = new MyCommonAdapter<GoodsDetailsData>(this, list, R.layout.item_goods_details_image) {

			@Override
			public void convert(CommonViewHolder holder, GoodsDetailsData t) {
				holder.setImageResource(R.id.item_goods_image, t.getUrl());
			}
		};

		switch (type) {
		case NORMAL_GOODS:
			nameTextView.setCompoundDrawables(null, null, null, null);
			freightTextView.setVisibility(View.VISIBLE);
			goodsNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case NORMAL_OIL:
			freightTextView.setVisibility(View.VISIBLE);
			// Only one of the two oil fields is meant to be non-zero at a time, so litres start at
			// MIN_QUANTITY_LITRE and tons at 0; the focus listeners and the steppers keep it that
			// way.
			goodsNumberEditText1.setText("500");
			goodsNumberEditText2.setText("0");
			break;
		case KILL_GOODS:
		case GROUP_GOODS:
		case MARK_GOODS:
			nameTextView.setCompoundDrawables(null, null, null, null);
			goodsNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			oldPriceTextView.setVisibility(View.VISIBLE);
			// setPaintFlags replaces all paint flags with strike-through, so the old price is
			// drawn crossed out.
			oldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			if (type != MARK_GOODS) {
				freightTextView.setVisibility(View.VISIBLE);
			} else {
				numberTextView.setVisibility(View.VISIBLE);
				addButton.setVisibility(View.GONE);
				subtractButton.setVisibility(View.GONE);
				goodsNumberEditText.setVisibility(View.GONE);
			}
			break;
		case KILL_OIL:
		case GROUP_OIL:
			// The single ton row of these two variants starts at 1 and accepts only number input.
			goodsNumberEditText2.setText("1");
			goodsNumberEditText2.setInputType(InputType.TYPE_CLASS_NUMBER);
			oldPriceTextView2.setVisibility(View.VISIBLE);
			oldPriceTextView2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			break;
		default:
			break;
		}

	}

	/**
	 * Inflates two copies of the shared price row and inserts one into parentLayout at child index
	 * 2, or both for NORMAL_OIL with the second at index 4. Both copies carry the same ids, so
	 * views are looked up through the inflated row and not the activity; the oil rows then give
	 * their price text, buttons and so on new litre_ or ton_ ids.
	 */
	private void findId() {
		webView = (WebView) findViewById(R.id.activity_goods_details_web);
		myViewPager = (MyViewPager) findViewById(R.id.activity_goods_details_viewPager);
		nameTextView = (TextView) findViewById(R.id.activity_goods_details_name);
		parentLayout = (LinearLayout) findViewById(R.id.activity_goods_details_parent);
		View view1 = LayoutInflater.from(this).inflate(R.layout.view_goods_details_price, null);
		View view2 = LayoutInflater.from(this).inflate(R.layout.view_goods_details_price, null);
		switch (type) {
		case NORMAL_GOODS:
			parentLayout.addView(view1, 2);
			priceTextView = (TextView) view1.findViewById(R.id.activity_goods_details_price);

			subtractButton = view1.findViewById(R.id.activity_goods_details_add_subtract);
			addButton = view1.findViewById(R.id.activity_goods_details_add_top);
			view1.findViewById(R.id.activity_goods_details_unit).setVisibility(View.GONE);
			goodsNumberEditText = (EditText) view1.findViewById(R.id.activity_goods_details_editText);
			freightTextView = (TextView) findViewById(R.id.activity_goods_details_freight);
			findViewById(R.id.activity_goods_details_normal_bar).setVisibility(View.VISIBLE);
			goToCarView = findViewById(R.id.activity_goods_details_goto_car);
			addCarView = findViewById(R.id.activity_goods_details_add_car);
			break;
		case NORMAL_OIL:
			parentLayout.addView(view1, 2);
			priceTextView1 = (TextView) view1.findViewById(R.id.activity_goods_details_price);
			// Distinct ids on each row's views let onClick route litre and ton buttons to separate
			// handlers.
			priceTextView1.setId(R.id.litre_price_textView);
			subtractButton1 = view1.findViewById(R.id.activity_goods_details_add_subtract);
			subtractButton1.setId(R.id.litre_subtract_button);
			addButton1 = view1.findViewById(R.id.activity_goods_details_add_top);
			addButton1.setId(R.id.litre_add_button);
			goodsNumberEditText1 = (EditText) view1.findViewById(R.id.activity_goods_details_editText);
			// This key listener accepts only digit keys, so typed litres are whole numbers; the
			// ton field gets no key listener and may hold a decimal.
			goodsNumberEditText1.setKeyListener(new NumberKeyListener() {
				
				@Override
				public int getInputType() {
					return InputType.TYPE_CLASS_NUMBER;
				}
				
				@Override
				protected char[] getAcceptedChars() {
					return new char[] {'0','1','2','3','4','5','6','7','8','9','0'};
				}
			});
			// Focusing one oil field zeroes the other, so httpInsertShop finds at most one
			// non-zero amount.
			goodsNumberEditText1.setOnFocusChangeListener(new OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus){
						goodsNumberEditText2.setText("0");
					}
					
				}
			});
			findViewById(R.id.activity_goods_details_view).setVisibility(View.VISIBLE);
			parentLayout.addView(view2, 4);
			priceTextView2 = (TextView) view2.findViewById(R.id.activity_goods_details_price);
			priceTextView2.setId(R.id.ton_price_textView);
			subtractButton2 = view2.findViewById(R.id.activity_goods_details_add_subtract);
			subtractButton2.setId(R.id.ton_subtract_button);
			addButton2 = view2.findViewById(R.id.activity_goods_details_add_top);
			addButton2.setId(R.id.ton_add_button);
			TextView unit = (TextView) view2.findViewById(R.id.activity_goods_details_unit);
			unit.setText(getResources().getString(R.string.ton));
			goodsNumberEditText2 = (EditText) view2.findViewById(R.id.activity_goods_details_editText);
			// Mirror of the litre focus listener: entering the ton field clears the litres.
			goodsNumberEditText2.setOnFocusChangeListener(new OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus){
						goodsNumberEditText1.setText("0");
					}
					
				}
			});
			freightTextView = (TextView) findViewById(R.id.activity_goods_details_freight);
			findViewById(R.id.activity_goods_details_normal_bar).setVisibility(View.VISIBLE);
			goToCarView = findViewById(R.id.activity_goods_details_goto_car);
			addCarView = findViewById(R.id.activity_goods_details_add_car);
			break;
		case KILL_GOODS:
		case GROUP_GOODS:
		case MARK_GOODS:
			parentLayout.addView(view1, 2);
			priceTextView = (TextView) view1.findViewById(R.id.activity_goods_details_price);

			subtractButton = view1.findViewById(R.id.activity_goods_details_add_subtract);
			addButton = view1.findViewById(R.id.activity_goods_details_add_top);
			view1.findViewById(R.id.activity_goods_details_unit).setVisibility(View.GONE);
			goodsNumberEditText = (EditText) view1.findViewById(R.id.activity_goods_details_editText);
			oldPriceTextView = (TextView) view1.findViewById(R.id.activity_goods_details_price_old);
			freightTextView = (TextView) findViewById(R.id.activity_goods_details_freight);
			if (type == GROUP_GOODS) {
				View payView = findViewById(R.id.activity_goods_details_pay);
				payView.setVisibility(View.VISIBLE);
				payView.setOnClickListener(this);
				// The group loader and the pay button use the "2" fields; here they are this single
				// row's.
				priceTextView2 = priceTextView;
				oldPriceTextView2 = oldPriceTextView;
				goodsNumberEditText2 = goodsNumberEditText;
			} else if (type == KILL_GOODS) {
				// Seckill reuses the pay button with its own label and routes it to the same
				// onClick case as group buys.
				TextView payView = (TextView) findViewById(R.id.activity_goods_details_pay);
				payView.setText("立即秒杀");
				payView.setVisibility(View.VISIBLE);
				payView.setOnClickListener(this);
			} else {
				findViewById(R.id.activity_goods_details_exchange).setVisibility(View.VISIBLE);
				// For MARK_GOODS the count text comes from the inflated row, while the points line
				// and exchange button come from the activity layout.
				markTextView = (TextView) findViewById(R.id.activity_goods_details_mark);
				exchangeButton = findViewById(R.id.activity_goods_details_sure);
				numberTextView = (TextView) view1.findViewById(R.id.activity_goods_details_text);
			}
			break;
		case KILL_OIL:
		case GROUP_OIL:
			parentLayout.addView(view1, 2);
			priceTextView2 = (TextView) view1.findViewById(R.id.activity_goods_details_price);
			priceTextView2.setId(R.id.ton_price_textView);
			subtractButton2 = view1.findViewById(R.id.activity_goods_details_add_subtract);
			subtractButton2.setId(R.id.ton_subtract_button);
			addButton2 = view1.findViewById(R.id.activity_goods_details_add_top);
			addButton2.setId(R.id.ton_add_button);
			TextView unit2 = (TextView) view1.findViewById(R.id.activity_goods_details_unit);
			unit2.setText(getResources().getString(R.string.ton));
			goodsNumberEditText2 = (EditText) view1.findViewById(R.id.activity_goods_details_editText);
			oldPriceTextView2 = (TextView) view1.findViewById(R.id.activity_goods_details_price_old);
			// GROUP_OIL checks out through the pay button, while KILL_OIL shows the cart bar
			// instead.
			if (type == GROUP_OIL) {
				View payView = findViewById(R.id.activity_goods_details_pay);
				payView.setVisibility(View.VISIBLE);
				payView.setOnClickListener(this);
			} else {
				findViewById(R.id.activity_goods_details_normal_bar).setVisibility(View.VISIBLE);
				goToCarView = findViewById(R.id.activity_goods_details_goto_car);
				addCarView = findViewById(R.id.activity_goods_details_add_car);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Attaches this activity only to the buttons findId assigned for the type, since the rest are
	 * null; the pay buttons got their listener in findId.
	 */
	private void initListener() {
		switch (type) {
		case NORMAL_GOODS:
			addButton.setOnClickListener(this);
			subtractButton.setOnClickListener(this);
			goToCarView.setOnClickListener(this);
			addCarView.setOnClickListener(this);
			break;
		case NORMAL_OIL:
			addButton1.setOnClickListener(this);
			subtractButton1.setOnClickListener(this);
			addButton2.setOnClickListener(this);
			subtractButton2.setOnClickListener(this);
			goToCarView.setOnClickListener(this);
			addCarView.setOnClickListener(this);
			break;
		case KILL_GOODS:
			addButton.setOnClickListener(this);
			subtractButton.setOnClickListener(this);
			break;
		case GROUP_GOODS:
			addButton.setOnClickListener(this);
			subtractButton.setOnClickListener(this);
			break;
		case KILL_OIL:
			addButton2.setOnClickListener(this);
			subtractButton2.setOnClickListener(this);
			break;
		case GROUP_OIL:
			addButton2.setOnClickListener(this);
			subtractButton2.setOnClickListener(this);
			break;
		case MARK_GOODS:
			exchangeButton.setOnClickListener(this);
		}
	}

	/**
	 * Dispatches on the view id: renamed oil buttons arrive as litre_ or ton_ ids, the plain row's
	 * steppers with their layout ids.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.litre_add_button:
			litre_add_button_click();
			break;
		case R.id.litre_subtract_button:
			litre_subtract_button_click();
			break;
		case R.id.ton_add_button:
			ton_add_button_click();
			break;
		case R.id.ton_subtract_button:
			ton_subtract_button_click();
			break;
		case R.id.activity_goods_details_goto_car:
			// Stock is checked only for NORMAL_GOODS. Both cart buttons send only when
			// PellaRixApp.isLogin returns true.
			if (type == NORMAL_GOODS && !goodsNumberEditText.getText().toString().isEmpty() && stock < Integer.valueOf(goodsNumberEditText.getText().toString())){
				new MyToast(this, "库存不足", R.drawable.sad, Gravity.CENTER);
				return;
			}
			if (PellaRixApp.isLogin(this)) {
				httpInsertShop(2);
			}
			break;
		case R.id.activity_goods_details_add_car:
			if (type == NORMAL_GOODS && !goodsNumberEditText.getText().toString().isEmpty() && stock < Integer.valueOf(goodsNumberEditText.getText().toString())){
				new MyToast(this, "库存不足", R.drawable.sad, Gravity.CENTER);
				return;
			}
			if (PellaRixApp.isLogin(this)) {
				httpInsertShop(1);
			}
			break;
		case R.id.activity_goods_details_sure:
			// Points are compared as integers, with a null stored value counted as 0. Example: 120
			// stored points against a mark of 100 opens the confirm screen through
			// LoginInterceptor with the goods id, picture and mark.
			if (Integer.valueOf(UserData.getInstance().getIntegralnum(this) == null ? "0" : UserData.getInstance().getIntegralnum(this)) >= mark) {
				Bundle bundle = new Bundle();
				bundle.putString("goodsid", goodsid);
				bundle.putString("intent_goods_pic_key",
						getIntent().getStringExtra("intent_goods_pic_key"));
				bundle.putString("intent_goods_id_key", goodsid);
				bundle.putInt("mark", mark);
				LoginInterceptor.interceptor(this, "com.pellarix.activity.ConfirmChangeActivity", bundle);
			} else {
				new MyToast(this, "积分不足", R.drawable.sad, Gravity.CENTER);
			}
			break;
		case R.id.activity_goods_details_pay:
			// Group buys proceed only when the "isBefore" extra is true; otherwise it shows that
			// the group buy has not started.
			if (type == GROUP_OIL || type == GROUP_GOODS){
				if (getIntent().getBooleanExtra("isBefore", false)){
					if (goodsNumberEditText2.getText().toString().isEmpty()){
						ToastTools.show(this, "请输入数量");
						return;
					}
					Bundle bundle = new Bundle();
					bundle.putInt("type", 1);
					bundle.putString("goodsid", goodsid);
					bundle.putBoolean("isoil", type == GROUP_OIL);
					bundle.putString("pic", getIntent().getStringExtra("intent_goods_pic_key"));
					// The whole-number quantity is sent as a float under "goodsnum". Group buys
					// send settlement type 1, while seckill goods send 2.
					bundle.putFloat("goodsnum", Integer.valueOf(goodsNumberEditText2.getText().toString()));
					LoginInterceptor.interceptor(this, "com.pellarix.activity.settlementActivity", bundle);
				}else{
					new MyToast(this, "团购暂未开始", R.drawable.sad, Gravity.CENTER);
				}
			}
			// The "kill" extra picks the outcome: 3 and 1 show the not-started and ended toasts,
			// and any other value, including the default 0, goes on to settlement with the plain
			// field's quantity.
			if (type == KILL_GOODS) {
				switch (getIntent().getIntExtra("kill", 0)) {
				case 3:
					new MyToast(this, "秒杀未开始", R.drawable.sad, Gravity.CENTER);
					break;
				case 1:
					new MyToast(this, "秒杀已结束", R.drawable.sad, Gravity.CENTER);
					break;
				default:
					if (goodsNumberEditText.getText().toString().isEmpty()){
						ToastTools.show(this, "请输入数量");
						return;
					}
					Bundle bundle = new Bundle();
					bundle.putInt("type", 2);
					bundle.putString("goodsid", goodsid);
					bundle.putBoolean("isoil", false);
					bundle.putString("pic", getIntent().getStringExtra("intent_goods_pic_key"));
					bundle.putFloat("goodsnum", Integer.valueOf(goodsNumberEditText.getText().toString()));
					LoginInterceptor.interceptor(this, "com.pellarix.activity.settlementActivity", bundle);
				}
			}
			break;
		// The plain stepper never goes below 1, and an empty field is first set to "0". Example:
		// "3" becomes "2", "1" stays "1", and empty ends as "0".
		case R.id.activity_goods_details_add_subtract:
			if (goodsNumberEditText.getText().toString().isEmpty()){
				goodsNumberEditText.setText("0");
			}
			if (Integer.valueOf(goodsNumberEditText.getText().toString()) > 1) {
				goodsNumberEditText.setText(Integer.valueOf(goodsNumberEditText.getText().toString()) - 1 + "");
			}
			break;
		// An empty field counts as 0, so the first tap on an empty field shows "1".
		case R.id.activity_goods_details_add_top:
			if (goodsNumberEditText.getText().toString().isEmpty()){
				goodsNumberEditText.setText("0");
			}
			 goodsNumberEditText.setText(Integer.valueOf(goodsNumberEditText.getText().toString()) + 1 + "");
			break;
		default:
			break;
		}
	}

	/**
	 * Lowers tons by one but resets whole values at or below MIN_QUANTITY_TON to the minimum.
	 * Traces: 5 becomes "4", 2 becomes "3", and a fractional 5.5 keeps its fraction and becomes
	 * "4.5" because the double is printed as it is.
	 */
	private void ton_subtract_button_click() {
		if (goodsNumberEditText2.getText().toString().isEmpty()){
			goodsNumberEditText2.setText("0");
		}
		quantity = Double.valueOf(goodsNumberEditText2.getText().toString()).doubleValue();
		wholeQuantity = (int) quantity;
		if (quantity > MIN_QUANTITY_TON){
			if (quantity > wholeQuantity ){
				goodsNumberEditText2.setText("" + (quantity- 1));
			}else{
				goodsNumberEditText2.setText("" + (wholeQuantity-1)); 
			}
		}else{
			goodsNumberEditText2.setText(String.valueOf(MIN_QUANTITY_TON));
		}
		// The litre field only exists for NORMAL_OIL
		if(goodsNumberEditText1 != null && !goodsNumberEditText1.getText().toString().isEmpty() && Integer.valueOf(goodsNumberEditText1.getText().toString()) != 0){
			goodsNumberEditText1.setText("0");
		}
	}

	/**
	 * A whole value below MIN_QUANTITY_TON jumps to the minimum, and any other whole value grows
	 * by one: 0 becomes "3", 3 becomes "4". A fractional value grows only when its whole part is
	 * at least the minimum, so 4.5 becomes "5.5" while 2.5 is left unchanged.
	 */
	private void ton_add_button_click() {
		if (goodsNumberEditText2.getText().toString().isEmpty()){
			goodsNumberEditText2.setText("0");
		}
		quantity = Double.valueOf(goodsNumberEditText2.getText().toString()).doubleValue();
		wholeQuantity = (int) quantity;
		if (quantity > wholeQuantity){
			if (wholeQuantity >= MIN_QUANTITY_TON){
				goodsNumberEditText2.setText("" + (quantity + 1));
			}
		}else{
			if (wholeQuantity < MIN_QUANTITY_TON){
				goodsNumberEditText2.setText(String.valueOf(MIN_QUANTITY_TON));
			}else{
				goodsNumberEditText2.setText("" + (wholeQuantity + 1)); 
			}
		}
		// The litre field only exists for NORMAL_OIL
		if(goodsNumberEditText1 != null && !goodsNumberEditText1.getText().toString().isEmpty() && Double.valueOf(goodsNumberEditText1.getText().toString()).doubleValue() != 0){
			goodsNumberEditText1.setText("0");
		}
		
	}

	/**
	 * Same rules as the ton subtract with MIN_QUANTITY_LITRE: 600 becomes "599", and 500 or less
	 * resets to "500". The ton field is then zeroed so only the litre amount is non-zero.
	 */
	private void litre_subtract_button_click() {
		if (goodsNumberEditText1.getText().toString().isEmpty()){
			goodsNumberEditText1.setText("0");
		}
		quantity = Double.valueOf(goodsNumberEditText1.getText().toString()).doubleValue();
		wholeQuantity = (int) quantity;
		if (quantity > MIN_QUANTITY_LITRE){
			if (quantity > wholeQuantity ){
				goodsNumberEditText1.setText("" + (quantity- 1));
			}else{
				goodsNumberEditText1.setText("" + (wholeQuantity-1)); 
			}
		}else{
			goodsNumberEditText1.setText(String.valueOf(MIN_QUANTITY_LITRE));
		}
		if(!goodsNumberEditText2.getText().toString().isEmpty() && Double.valueOf(goodsNumberEditText2.getText().toString()).doubleValue() != 0){
			goodsNumberEditText2.setText("0");
		}
		
	}

	/**
	 * Same rules as the ton add with MIN_QUANTITY_LITRE: 0 becomes "500" and 500 becomes "501".
	 * The ton field is zeroed afterwards.
	 */
	private void litre_add_button_click() {
		if (goodsNumberEditText1.getText().toString().isEmpty()){
			goodsNumberEditText1.setText("0");
		}
		quantity = Double.valueOf(goodsNumberEditText1.getText().toString()).doubleValue();
		wholeQuantity = (int) quantity;
		if (quantity > wholeQuantity){
			if (wholeQuantity >= MIN_QUANTITY_LITRE){
				goodsNumberEditText1.setText("" + (quantity + 1));
			}
		}else{
			if (wholeQuantity < MIN_QUANTITY_LITRE){
				goodsNumberEditText1.setText(String.valueOf(MIN_QUANTITY_LITRE));
			}else{
				goodsNumberEditText1.setText("" + (wholeQuantity + 1)); 
			}
		}
		if(!goodsNumberEditText2.getText().toString().isEmpty() && Double.valueOf(goodsNumberEditText2.getText().toString()).doubleValue() != 0){
			goodsNumberEditText2.setText("0");
		}
	}
	
	/**
	 * Works out num and goodstype from the current type's fields, then sends the cart request. For
	 * NORMAL_OIL a non-zero litre field wins and sends goodstype "2"; otherwise a non-zero ton
	 * field sends "1" after the minimum check; with both empty or zero nothing is sent.
	 * NORMAL_GOODS sends an empty goodstype, and any other type reaches the request with num and
	 * goodstype still null. itype 1 comes from the add-car button and 2 from the goto-car button.
	 */
	private void httpInsertShop(final int itype) {
		String goodstype = null;
		String num = null;
		if (type == NORMAL_OIL) {
			if (!"".equals(goodsNumberEditText1.getText().toString()) && !goodsNumberEditText1.getText().toString().equals("0")) {
				goodstype = "2";
				num = goodsNumberEditText1.getText().toString();
			} else if (!"".equals(goodsNumberEditText2.getText().toString()) && !goodsNumberEditText2.getText().toString().equals("0")) {
				goodstype = "1";
				num = goodsNumberEditText2.getText().toString();
				// Tons below MIN_QUANTITY_TON are refused here with a toast. Litres get no such
				// check on this path.
				if (Float.parseFloat(num) < MIN_QUANTITY_TON){
					ToastTools.show(this, "油品购买量不能小于3吨");
					return;
				}
			}else{
				return;
			}
		}else if (type == NORMAL_GOODS && !"".equals(goodsNumberEditText.getText().toString()) && !"0".equals(goodsNumberEditText.getText().toString())) {
			goodstype = "";
			num = goodsNumberEditText.getText().toString();
		}else if (type == NORMAL_GOODS) {
			ToastTools.show(this, "请输入数量");
			return;
		}
		// The first call from this screen always sends the request. Later calls send it again only
		// for itype 1, and for itype 2 they open MainActivity with argument 3 without sending.
		if (!isAdd) {
			isAdd = true;
			HttpService.insertShop(GoodsDetailsActivity.this, new ShowData<InsertShopBean>() {

				@Override
				public void showData(InsertShopBean data) {
					if (data.isSuccess()) {
						if (itype == 1) {
							new MyToast(GoodsDetailsActivity.this, "加入购物车成功", R.drawable.happy, Gravity.CENTER);
						} else if (itype == 2) {
							// On a successful goto-car request the user is sent on to MainActivity
							// with argument 3 and gets no toast.
							MainActivity.startActivity(GoodsDetailsActivity.this, 3);
						}
					} else {
						ToastTools.show(GoodsDetailsActivity.this, data.getMsg());
					}
				}
			}, new InsertShopPostBean(UserData.getToken(GoodsDetailsActivity.this), goodsid, num, goodstype));
		} else {
			if (itype == 1) {
				HttpService.insertShop(GoodsDetailsActivity.this, new ShowData<InsertShopBean>() {

					@Override
					public void showData(InsertShopBean data) {
						if (data.isSuccess()) {
							new MyToast(GoodsDetailsActivity.this, "加入购物车成功", R.drawable.happy, Gravity.CENTER);
						} else {
							ToastTools.show(GoodsDetailsActivity.this, data.getMsg());
						}
					}
				}, new InsertShopPostBean(UserData.getToken(GoodsDetailsActivity.this), goodsid, num, goodstype));
			} else if (itype == 2) {
				MainActivity.startActivity(GoodsDetailsActivity.this, 3);
			}
		}

	}
}
