/*
 * Shows the user's shopping cart in a list, with a grid of recommended goods as its footer, and
 * sends selected items either to settlement or to deletion. Both lists are filled from HttpService
 * callbacks: refreshShoppingData replaces the contents of shopList and refreshRecommendData
 * rebuilds comList, each followed by an adapter notification. Every change to an item's isselect
 * flag, whether from the adapter callbacks or the select-all box, is followed by initMoney for the
 * total label and by isSelectAll, which also enables or greys out the settle button. The type
 * field switches the bottom button between settling (1) and deleting (2), and tapping the header
 * text toggles it. The cart is loaded when the view is created and again each time the fragment is
 * shown.
 */
package com.pellarix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.BaseFragment;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.umeng.analytics.MobclickAgent;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.activity.RealNameAuthSucceedActivity;
import com.pellarix.adapter.ShopCartGridViewAdapter;
import com.pellarix.adapter.ShoppingCarAdapter1;
import com.pellarix.data.GoodsData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.DeleteShopBean;
import com.pellarix.http.bean.FindGoodsRelAppBean;
import com.pellarix.http.bean.FindGoodsRelAppDataBean;
import com.pellarix.http.bean.FindShoppingBean;
import com.pellarix.http.bean.FindShoppingDataBean;
import com.pellarix.http.bean.UpdateIsselectBean;
import com.pellarix.http.postbean.DeleteShopPostBean;
import com.pellarix.http.postbean.FindGoodsRelAppPostBean;
import com.pellarix.http.postbean.FindShoppingPostBean;
import com.pellarix.http.postbean.UpdateIsselectPostBean;
import com.pellarix.utils.LoginInterceptor;
import com.pellarix.utils.MyGridview;
import com.pellarix.utils.ShoppingCarCheckChangeInterface;
import com.pellarix.view.IOSDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Receives check changes from ShoppingCarAdapter1 through both implemented interfaces. The adapter
 * is registered for each in init, so these callbacks only fire after createView has run.
 */
public class ShoppingCartFragment1 extends BaseFragment implements   ShoppingCarCheckChangeInterface,ShoppingCarAdapter1.CheckBoxSelect {

    /**
     * Set in onAttach by a cast, so the host activity must be a MainActivity or attaching throws
     * ClassCastException.
     */
    private MainActivity mMainActivity;
    private MyGridview gridView;
    private Context context;
    private ListView listView;
    private TextView editTextView;
    private ShoppingCarAdapter1 shoppingCarAdapter;
    private List<FindShoppingDataBean> shopList;
    private List<GoodsData> comList;
    private CheckBox selectAllCheckBox;
    private TextView totalPriceTextView;
    private ShopCartGridViewAdapter shopCartGridViewAdapter;
    private Button settleButton;
    private Button deleteButton;
    private View mFootView;
    private LinearLayout ll_Price;
    /**
     * Mode of the bottom bar. In 1 it shows the price and settles the selected items; in 2 it
     * hides the price, shows the select-all box and deletes the selected items. Only the header
     * text listener changes it.
     */
    private int type = 1;
    private ImageView emptyImageView;//购物车为空时显示

    /**
     * Used by initMoney for totals of 1000 and up, so 1234.5 becomes "1,234.50". df1 is used below
     * that, so 12.3 becomes "12.30".
     */
    private DecimalFormat df = new DecimalFormat("0,000.00");
    private DecimalFormat df1 = new DecimalFormat("0.00");

    /**
     * Reused buffer for the comma-separated cart ids sent in a delete request; it is emptied
     * before each build.
     */
    private StringBuffer deleteStr;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mMainActivity = (MainActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_cart1;
    }

    @Override
    public void createView(View rootView) {
        // Taken from the root view rather than from mMainActivity; the updateIsselect call later
        // casts it to Activity.
        context = getRootView().getContext();
        rootView.findViewById(R.id.head_back).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.head_title)).setText("购物车");
        // Views must be bound before setListener attaches handlers and before setData, whose
        // callbacks write to the list, the total and the checkbox.
        init(rootView);
        setListener();
        setData(true);
    }

    @Override
    public void refreshData(View rootView) {
    }

    private void init(View v) {
        deleteStr = new StringBuffer("");

        listView = (ListView) v.findViewById(R.id.activity_shop_cart_listView);
        // Inflated with no parent and then attached to the list as a footer, so the recommendation
        // grid scrolls below the cart items.
        mFootView = LayoutInflater.from(mMainActivity).inflate(R.layout.item_gridview, null);
        gridView = (MyGridview) mFootView.findViewById(R.id.activity_shop_cart_gridView);
        selectAllCheckBox = (CheckBox) v.findViewById(R.id.activity_shop_cart_select_all_checkBox);
        editTextView = (TextView) v.findViewById(R.id.head_right_text);
        totalPriceTextView = (TextView) v.findViewById(R.id.activity_shop_cart_total_price_textView);
        settleButton = (Button) v.findViewById(R.id.activity_shop_cart_settle_button);
        deleteButton = (Button) v.findViewById(R.id.activity_shop_cart_delete_button);
        emptyImageView = (ImageView) v.findViewById(R.id.activity_shop_cart_empty_imageView);
        emptyImageView.setImageResource(R.drawable.empty_image);
        ll_Price = (LinearLayout) v.findViewById(R.id.ll_price);
        // On older Android versions a ListView requires footers to be added before setAdapter,
        // which follows below.
        listView.addFooterView(mFootView);
        listView.setEmptyView(emptyImageView);
        shopList = new ArrayList<>();
        comList = new ArrayList<>();
        // shopList is the list handed to the adapter. refreshShoppingData mutates this same object
        // in place and then notifies, so the field must not be reassigned.
        shoppingCarAdapter = new ShoppingCarAdapter1(mMainActivity, shopList, editTextView);
        shoppingCarAdapter.setShoppingCarCheckChangeInterface(this);
        shoppingCarAdapter.setmCheckBoxSelectLisnter(this);
        shopCartGridViewAdapter = new ShopCartGridViewAdapter(context, comList);
        editTextView.setText("编辑");
        listView.setAdapter(shoppingCarAdapter);
        gridView.setAdapter(shopCartGridViewAdapter);
    }

    private void setListener() {
        // Copies the box's new checked state onto every item, then recomputes the total and the
        // settle button. The box is only visible in edit mode.
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FindShoppingDataBean> dataBeen = shoppingCarAdapter.getData();
                for (FindShoppingDataBean bean : dataBeen) {
                    bean.setIsselect(selectAllCheckBox.isChecked() ? 1 : 0);
                }
                shoppingCarAdapter.notifyDataSetChanged();
                String money = initMoney(shoppingCarAdapter.getData());
                totalPriceTextView.setText(String.valueOf(money));
                // isSelectAll re-derives the box from the item flags. An empty cart leaves the box
                // checked, because true is returned when no item is scanned.
                selectAllCheckBox.setChecked(isSelectAll(shopList));
            }
        });
        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode restores the price bar and the settle label. It then sends
                // updateIsselect with the fixed arguments shown and reloads the cart when the
                // server answers, so flags changed locally while editing are replaced by the
                // server's list.
                if (type == 2) {
                    type = 1;
                    editTextView.setText("编辑");
                    ll_Price.setVisibility(View.VISIBLE);
                    settleButton.setText("结算");
                    selectAllCheckBox.setVisibility(View.GONE);
                    selectAllCheckBox.setChecked(isSelectAll(shopList));
                    HttpService.updateIsselect((Activity) context, new ShowData<UpdateIsselectBean>() {
                                @Override
                                public void showData(UpdateIsselectBean updateIsselectBean) {
                                    refreshShoppingData(true);
                                }
                            }, new UpdateIsselectPostBean("",
                                    UserData.getToken(mMainActivity), "3"));
                } else if (type == 1) {
                    // Entering edit mode hides the price bar, relabels the button for deleting and
                    // shows the select-all box, synced from the current flags.
                    type = 2;
                    editTextView.setText("完成");
                    ll_Price.setVisibility(View.INVISIBLE);
                    settleButton.setText("删除");
                    selectAllCheckBox.setVisibility(View.VISIBLE);
                    shoppingCarAdapter.notifyDataSetChanged();
                    // The result is discarded here; the call only refreshes the settle button
                    // state, and the next line repeats it to set the box.
                    isSelectAll(shopList);
                    selectAllCheckBox.setChecked(isSelectAll(shopList));
                }
            }
        });
        settleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settling needs an isAuth value of 2. Any other value opens a dialog that offers
                // authentication or, through beforeData, a fallback path to settlement.
                if (type == 1) {
                    if (UserData.getInstance().getIsAuth(mMainActivity) == 2) {
                        goSettlmentActivity();
                    } else {
                        String msg = "为了保护您的账户及订单安全，我们于2016年12月1日起实行账户实名制，未通过实名认证的用户将无法提交订单，请您及时认证，如有任何疑问请联系客服4000000000。";
                        SpannableString sp = new SpannableString(msg);
                        // Colours characters 17 up to but not including 27 of the message red. The
                        // indices are fixed, so they must move with any change to the text.
                        sp.setSpan(new ForegroundColorSpan(mMainActivity.getResources().getColor(R.color.red_color)), 17, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        final IOSDialog iosDialog = new IOSDialog(mMainActivity);
                        iosDialog.builder().setMsg(sp).setCancelable(true)
                                .setPositiveButton("去认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mMainActivity, RealNameAuthSucceedActivity.class);
                                        startActivity(intent);
                                        iosDialog.dismiss();
                                    }
                                }).setNegativeButton("暂不认证", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without authentication, settlement goes ahead only while
                                // beforeData reports that the current time is not past its fixed
                                // cutoff. Otherwise the dialog just closes.
                                if (beforeData()) {
                                    goSettlmentActivity();
                                }
                                iosDialog.dismiss();
                            }
                        }).show();
                    }
                } else {
                    // Delete mode collects the shoppingcarid of every selected item into deleteStr
                    // with no leading comma. For example, selected ids 5 and 9 give "5,9".
                    final List<FindShoppingDataBean> dataBeen = shoppingCarAdapter.getData();
                    deleteStr.setLength(0);
                    for (FindShoppingDataBean goodsData : dataBeen) {
                        // Without braces, this if governs only the inner if/else that appends the
                        // id.
                        if (goodsData.isselect() == 1)
                            if (deleteStr.toString().equals("")) {
                                deleteStr.append(goodsData.getShoppingcarid());
                            } else {
                                deleteStr.append(",").append(goodsData.getShoppingcarid());
                            }
                    }
                    HttpService.deleteShop(mMainActivity, new ShowData<DeleteShopBean>() {
                                @Override
                                public void showData(DeleteShopBean deleteShopBean) {
                                    // On success the selected items are removed from the adapter
                                    // data through the iterator, which avoids a
                                    // ConcurrentModificationException during the loop.
                                    if (deleteShopBean.isSuccess()) {
                                        for (Iterator<FindShoppingDataBean> secondIterator = dataBeen.iterator(); secondIterator.hasNext(); ) {
                                            FindShoppingDataBean goodsData = secondIterator.next();
                                            if (goodsData.isselect() == 1) {
                                                secondIterator.remove();
                                            }
                                            shoppingCarAdapter.notifyDataSetChanged();
                                        }
                                        totalPriceTextView.setText(String.valueOf(initMoney(shopList)));
                                        selectAllCheckBox.setChecked(isSelectAll(shopList));
                                        // Simulates a header tap. With type still 2 this leaves
                                        // edit mode, which also sends updateIsselect and reloads
                                        // the cart.
                                        editTextView.callOnClick();
                                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, deleteShopBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },
                            new DeleteShopPostBean(deleteStr.toString(),
                                    UserData.getToken(mMainActivity)));
                }
            }
        });
    }

    /**
     * Sorts the selected items into oil (classid 1, counted in x) and other goods (counted in y).
     * Settlement opens through LoginInterceptor only for a single oil item or for goods alone.
     * Mixed or multiple-oil selections only show a toast, and an empty selection does nothing.
     */
    public void goSettlmentActivity() {
        int x = 0;//选中的油类商品数量
        int y = 0;
        FindShoppingDataBean oilData = null;
        StringBuilder ids = new StringBuilder();
        for (FindShoppingDataBean goodsData : shopList) {
            if (1 == goodsData.isselect()) {
                if (goodsData.getClassid() == 1) {
                    x++;
                    oilData = goodsData;
                } else {
                    y++;
                    // Each goods entry is "goodsid,count#", with the float num truncated to int.
                    // For example, ids 12 (num "3.0") and 15 (num "1") build "12,3#15,1#".
                    ids.append(goodsData.getGoodsid()).
                            append(",").append((int)Float.parseFloat(goodsData.getNum())).append("#");
                }
            }
        }
        //油与商品不可同时购买
        if (x != 0 && y != 0) {
            Toast.makeText(context, "油与商品不可同时购买", Toast.LENGTH_SHORT).show();
            //油类商品必须单项购买
        } else if (x > 1) {
            Toast.makeText(context, "油类商品必须单项购买", Toast.LENGTH_SHORT).show();
            //单购油
        } else if (x == 1) {
            // When units equals 1, an oil quantity under 3 is rejected before any bundle is built.
            if (oilData.getUnits() == 1 && Float.parseFloat(oilData.getNum() + "") < 3) {
                ToastTools.show(mMainActivity, "油品购买量不能小于3吨");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("goodsid", oilData.getGoodsid());
            bundle.putString("pic", oilData.getHeadurl());
            bundle.putInt("unit", oilData.getUnits());
            bundle.putBoolean("isoil", true);
            bundle.putFloat("goodsnum", Float.parseFloat(oilData.getNum()));
            bundle.putString("exportType", oilData.getUnloadingway());
            LoginInterceptor.interceptor(mMainActivity, "com.pellarix.activity.settlementActivity", bundle);
        } else if (y > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putBoolean("isoil", false);
            // Drops the trailing '#', so the example above sends "12,3#15,1". Because y > 0, ids
            // is never empty here.
            bundle.putString("goodsid", ids.toString().substring(0, ids.length() - 1));
            LoginInterceptor.interceptor(mMainActivity, "com.pellarix.activity.settlementActivity", bundle);
        }
    }

    /**
     * Issues the cart request and then the recommendation request. Each callback updates only its
     * own list and adapter; the cart callback also updates the total and the checkbox.
     */
    public void setData(final boolean isShowDialog) {
        refreshShoppingData(isShowDialog);
        refreshRecommendData(isShowDialog);
    }

    private void refreshRecommendData(final boolean isShowDialog) {
        HttpService.findGoodsRelApp(mMainActivity, new ShowData<FindGoodsRelAppBean>() {
                    @Override
                    public void showData(FindGoodsRelAppBean findGoodsRelAppBean) {
                        // A failed response leaves the current recommendations untouched. A
                        // successful one with no data, or with a null first element, empties the
                        // grid.
                        if (findGoodsRelAppBean.isSuccess()) {
                            if (findGoodsRelAppBean.getData() == null ||
                                    findGoodsRelAppBean.getData().size() == 0 ||
                                    findGoodsRelAppBean.getData().get(0) == null) {
                                comList.clear();
                                shopCartGridViewAdapter.notifyDataSetChanged();
                                return;
                            }
                            // A NullPointerException while filling is swallowed. Items added
                            // before it stay in comList, and the grid is notified of them.
                            try {
                                comList.clear();
                                shopCartGridViewAdapter.notifyDataSetChanged();
                                for (FindGoodsRelAppDataBean bean : findGoodsRelAppBean.getData()) {
                                    GoodsData goodsData = new GoodsData();
                                    goodsData.setName(bean.getGoodsname());
                                    goodsData.setId(bean.getGoodsid());
                                    goodsData.setPrice(Double.valueOf(bean.getGoodsprice()));
                                    goodsData.setPicture(bean.getHeadurl());
                                    goodsData.setUnits(Integer.valueOf(bean.getUnits()));
                                    goodsData.setGoodspricedon(bean.getGoodspricedon());
                                    comList.add(goodsData);
                                }
                                shopCartGridViewAdapter.notifyDataSetChanged();
                            } catch (NullPointerException e) {
                                shopCartGridViewAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                },
                new FindGoodsRelAppPostBean(UserData.getToken(mMainActivity)), isShowDialog);
    }

    private void refreshShoppingData(final boolean isShowDialog) {
        HttpService.findShoppingApp(mMainActivity, new ShowData<FindShoppingBean>() {
                    @Override
                    public void showData(FindShoppingBean findShoppingBean) {
                        // Only a successful response changes shopList. An empty or null data list
                        // clears it, which gives a total of "0.00".
                        if (findShoppingBean.isSuccess()) {
                            List<FindShoppingDataBean> dataList = findShoppingBean.getData();
                            if (dataList != null && dataList.size() > 0) {
                                shopList.clear();
                                shoppingCarAdapter.notifyDataSetChanged();
                                shopList.addAll(dataList);
                                shoppingCarAdapter.notifyDataSetChanged();
                            } else {
                                shopList.clear();
                                shoppingCarAdapter.notifyDataSetChanged();
                            }
                            // isSelectAll greys out and disables the settle button when no item is
                            // selected.
                            totalPriceTextView.setText(initMoney(shopList));
                            selectAllCheckBox.setChecked(isSelectAll(shopList));
                        }
                    }
                }, new FindShoppingPostBean(UserData.getToken(mMainActivity)),
                isShowDialog);
    }

    @Override
    public void selectAll() {

    }

    /**
     * 操作
     */
    private void operation() {
    }

    @Override
    public void onCheckChange() {
        // Recomputes the total and the select-all state from the items' current flags; this method
        // changes no flag itself.
        String money = initMoney(shoppingCarAdapter.getData());
        totalPriceTextView.setText(String.valueOf(money));
        selectAllCheckBox.setChecked(isSelectAll(shopList));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is reported to analytics only while the fragment is visible, so a hidden
        // fragment is not counted; onHiddenChanged covers show and hide.
        if (!isHidden()) {
            MobclickAgent.onPageStart("ShoppingCartFragment1");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            MobclickAgent.onPageEnd("ShoppingCartFragment1");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            // Showing the fragment again reloads both the cart and the recommendations with the
            // loading dialog flag set.
            setData(true);
            MobclickAgent.onPageStart("ShoppingCartFragment1");
        } else {
            MobclickAgent.onPageEnd("ShoppingCartFragment1");
        }
    }

    /**
     * Counts selected items to enable or disable the settle button as a side effect, and returns
     * false if any item has isselect 0. The parameter only gates the null-or-empty check; the loop
     * reads the field shopList. Flags other than 0 and 1 neither clear the result nor count. For
     * example, flags [1,0,1] return false with the button enabled, while an empty list returns
     * true with the button disabled.
     */
    public boolean isSelectAll(List<FindShoppingDataBean> shopList) {
        boolean isSelectAll = true;
        int canClick = 0;
        if (shopList != null && shopList.size() > 0) {
            for (FindShoppingDataBean dataBean : this.shopList) {
                if (dataBean.isselect() == 0) {
                    isSelectAll = false;
                } else if (1 == dataBean.isselect()) {
                    canClick++;
                }
            }
        }
        if (canClick == 0) {
            settleButton.setBackgroundColor(mMainActivity.getResources().getColor(R.color.alertdialog_line));
            //不可点击
            settleButton.setClickable(false);
        } else {
            settleButton.setClickable(true);
            settleButton.setBackgroundColor(mMainActivity.getResources().getColor(R.color.default_color));
        }
        return isSelectAll;
    }

    /**
     * Sums getMoney, parsed as double, over the items whose isselect is 1. For example, selected
     * "12.5" and "1000" give 1012.5, which df formats as "1,012.50". A non-numeric money string
     * throws NumberFormatException.
     */
    public String initMoney(List<FindShoppingDataBean> shopList) {
        String money;
        double totalMoney = 0;
        if (shopList != null && shopList.size() > 0) {
            for (FindShoppingDataBean dataBean : shopList) {
                if (1 == dataBean.isselect()) {
                    totalMoney += Double.parseDouble(dataBean.getMoney());
                }
            }
        }
        if (totalMoney >= 1000) {
            money = df.format(totalMoney);
        } else {
            money = df1.format(totalMoney);
        }
        return money;
    }

    @Override
    public void onCheckBoxSelect(int position, Object checked, TextView textView) {
        List<FindShoppingDataBean> dataBeen = shoppingCarAdapter.getData();
        for (int i = 0; i < dataBeen.size(); i++) {
            if (type == 1) {
                if(i==position) {
                    dataBeen.get(position).setIsselect("1".equals(textView.getTag()) ? 1 : 0);
                }else {
                    dataBeen.get(i).setIsselect(0);
                }
            }else if(i==position){
                dataBeen.get(i).setIsselect("1".equals(textView.getTag()) ? 1 : 0);
            }
        }
        String money = initMoney(shoppingCarAdapter.getData());
        totalPriceTextView.setText(String.valueOf(money));
        selectAllCheckBox.setChecked(isSelectAll(shopList));
        shoppingCarAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when the current time is at or before the moment in the literal below. It
     * returns false after that moment or if parsing fails.
     */
    public boolean beforeData() {
        SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            sp.parse("2016-12-01 00:00:00");
            // parse also sets the formatter's calendar to the parsed time, so the millis are read
            // from that calendar rather than from the returned Date.
            Calendar calendar = sp.getCalendar();
            long timeInMillis = calendar.getTimeInMillis();
            if (System.currentTimeMillis() <= timeInMillis) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
