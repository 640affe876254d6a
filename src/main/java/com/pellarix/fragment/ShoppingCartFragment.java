/*
 * Shows the cart of the user whose token UserData holds, as a list of rows with a footer grid of
 * goods from a second request. It keeps a total price, two select-all boxes and the settle and
 * delete buttons in step with each row's checked flag. Every resume or re-show runs setData, which
 * rebuilds shopList from findShoppingApp and comList from findGoodsRelApp. The row adapter reports
 * check changes back through onCheckChange and selectAll. The head-right label switches between a
 * normal mode, where selection changes are sent with updateIsselect, and an edit mode, where
 * selection stays local and checked rows can be deleted.
 */
package com.pellarix.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.BaseFragment;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.ShopCartGridViewAdapter;
import com.pellarix.adapter.ShoppingCarAdapter;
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
import com.pellarix.utils.ShoppingCarCheckChangeInterface;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车Fragment
 **/
public class ShoppingCartFragment extends BaseFragment implements ShoppingCarCheckChangeInterface {

    private CheckBox selectAllCheckBox; // 全选按钮
    private CheckBox deleteAllCheckBox; // 删除全选按钮
    private ImageView emptyImageView; // 空布局界面
    private TextView editTextView; // 编辑按钮
    private TextView totalPriceTextView; // 合计多少钱
    /**
     * 结算按钮
     */
    private Button settleButton;

    /**
     * Cart rows, shown through shoppingCarAdapter over shopList.
     */
    private ListView listView;
    /**
     * Grid inside the footer view parent, filled from comList.
     */
    private GridView gridView;
    /**
     * Footer layout inflated on its own rather than found in the root view, so the same instance
     * can be removed from listView on entering edit mode and added back on leaving it.
     */
    private View parent;
    /**
     * Cart rows in display order. Every listener reads and changes the isChecked flags here, and
     * each adapter is built on this list and notified after it changes.
     */
    private List<GoodsData> shopList; //用于装数据的集合
    /**
     * Goods from findGoodsRelApp shown in the footer grid.
     */
    private List<GoodsData> comList;
    /**
     * Replaced with a new instance on entering edit mode and on each reload from the edit toggle,
     * so the check-change callback is set again on every new one.
     */
    private ShoppingCarAdapter shoppingCarAdapter; //适配器
    private ShopCartGridViewAdapter shopCartGridViewAdapter;
    private RelativeLayout settleRelative, deleteRelative; //删除结算的切换
    private Button deleteButton; // 底部删除按钮
    /**
     * df groups thousands and pads to four integer digits, so it is used only for totals of 1000
     * or more: 1234.5 gives "1,234.50" with the default grouping sign. Below that df1 is used, so
     * 12 gives "12.00" rather than "0,012.00".
     */
    private DecimalFormat df, df1; //用来格式化小数的对象
    /**
     * Taken from the root view and cast to Activity for the updateIsselect calls, so that view
     * must carry an Activity context.
     */
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    /**
     * Sets up the shared header, then runs init before setListener, because the listeners are
     * attached to views that init looks up.
     */
    @Override
    public void createView(View view) {
        context = getRootView().getContext();

        // The shared header's back arrow is hidden and its title is set for this screen.
        view.findViewById(R.id.head_back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.head_title)).setText("购物车");

        init(view);
        setListener();
    }

    /**
     * Looks up every view, creates both lists, both adapters and the two formats, and attaches the
     * footer grid. It must run once before setData or any listener, since all of them use these
     * fields.
     */
    private void init(View rootView) {
        // Created here and reused by the delete listener, which empties it on each click.
        deleteStr=new StringBuffer("");
        listView = (ListView) rootView.findViewById(R.id.activity_shop_cart_listView);

        // Inflated with no parent, so the footer is attached nowhere until addFooterView is called
        // below.
        parent = LayoutInflater.from(getActivity()).inflate(R.layout.item_gridview, null);
        gridView = (GridView) parent.findViewById(R.id.activity_shop_cart_gridView);
        //全选按钮
        selectAllCheckBox = (CheckBox) rootView.findViewById(R.id.activity_shop_cart_select_all_checkBox);
        //删除中的全选
        deleteAllCheckBox = (CheckBox) rootView.findViewById(R.id.activity_shop_cart_delete_checkBox);
        //编辑切换按钮
        editTextView = (TextView) rootView.findViewById(R.id.head_right_text);
        //总共价格的布局
        totalPriceTextView = (TextView) rootView.findViewById(R.id.activity_shop_cart_total_price_textView);
        //全选和结算布局
        settleRelative = (RelativeLayout) rootView.findViewById(R.id.activity_shop_cart_bottom_relative);
        // 被编辑后的全选和删除布局
        deleteRelative = (RelativeLayout) rootView.findViewById(R.id.activity_shop_cart_bottom_second_relative);
        // 结算按钮
        settleButton = (Button) rootView.findViewById(R.id.activity_shop_cart_settle_button);
        // 编辑时的删除按钮
        deleteButton = (Button) rootView.findViewById(R.id.activity_shop_cart_delete_button);
        //空的时候的图片
        emptyImageView = (ImageView) rootView.findViewById(R.id.activity_shop_cart_empty_imageView);
        emptyImageView.setImageResource(R.drawable.empty_image);
        listView.setEmptyView(emptyImageView);

        //用来装数据的集合
        shopList = new ArrayList<>();
        comList = new ArrayList<>();
        // Starts in normal mode. selectAll and the select-all listener test for this exact label
        // to tell normal mode from edit mode.
        editTextView.setText("编辑");

        //适配器和数据绑定
        shoppingCarAdapter = new ShoppingCarAdapter(getActivity(), shopList, editTextView);
        //设置勾选变化的回调
        shoppingCarAdapter.setShoppingCarCheckChangeInterface(this);

        //加上适配器
        listView.setAdapter(shoppingCarAdapter);

        shopCartGridViewAdapter = new ShopCartGridViewAdapter(context,comList);
        gridView.setAdapter(shopCartGridViewAdapter);

        //用来格式化小数的
        df = new DecimalFormat("0,000.00");
        df1 = new DecimalFormat("0.00");
		
		/*
		 * 为listView添加底部的gridView
		 */
        listView.addFooterView(parent);
    }

    /**
     * Sends the selection request for one cart id and ignores the reply. The request holds only
     * the id and the token, not a wanted state.
     */
    private void update(String carid){
        HttpService.updateIsselect((Activity) context, new ShowData<UpdateIsselectBean>() {
            @Override
            public void showData(UpdateIsselectBean updateIsselectBean) {

            }
        },new UpdateIsselectPostBean(carid, UserData.getToken(getActivity())));
    }

    /**
     * Reloads both the cart and the footer goods with two independent requests. Each callback
     * touches only its own list and views.
     */
    private void setData() {
        // Shows select-all as checked before the cart reply arrives; the callback then sets it
        // from the loaded rows.
        selectAllCheckBox.setChecked(true);
        HttpService.findShoppingApp(getActivity(), new ShowData<FindShoppingBean>() {
            @Override
            public void showData(FindShoppingBean findShoppingBean) {
                // On a failed reply nothing changes, so the previous rows, total and buttons stay
                // as they were.
                if(findShoppingBean.isSuccess()){
                    // Cleared before rebuilding so that repeated loads from onResume and
                    // onHiddenChanged do not duplicate rows.
                    shopList.clear();
                    for(FindShoppingDataBean findShoppingDataBean:findShoppingBean.getData()){
                        GoodsData goodsData = new GoodsData();
                        goodsData.setShoppingcarid(findShoppingDataBean.getShoppingcarid());
                        goodsData.setId(findShoppingDataBean.getGoodsid());
                        goodsData.setNumber(findShoppingDataBean.getNum());
                        // Every loaded row is checked locally. A row the server holds as
                        // unselected (isselect 0) also gets an updateIsselect request for its cart
                        // id.
                        if(findShoppingDataBean.isselect()==0){
                            update(findShoppingDataBean.getShoppingcarid());
                        }
                        goodsData.setIsChecked(true);
                        goodsData.setName(findShoppingDataBean.getGoodsname());
                        goodsData.setPicture(findShoppingDataBean.getHeadurl());
                        goodsData.setPrice(Double.valueOf(findShoppingDataBean.getGoodsprice()));
                        goodsData.setUnits(findShoppingDataBean.getUnits());
                        goodsData.setLittleMark(findShoppingDataBean.getMoney());
                        goodsData.setLabel(findShoppingDataBean.getLogourl());
                        goodsData.setClassid(findShoppingDataBean.getClassid());
                        // State 0 marks a row as on shelf (isGrounding true); any other value
                        // marks it as off shelf.
                        if(findShoppingDataBean.getState()==0){
                            goodsData.setIsGrounding(true);
                        }
                        else{
                            goodsData.setIsGrounding(false);
                        }
                        shopList.add(goodsData);
                    }
                    shoppingCarAdapter.notifyDataSetChanged();
                    // num counts checked rows, state counts on-shelf rows, and money sums price
                    // times quantity over rows that are both. Since every row was just checked,
                    // num equals the row count. Example: rows at 20.00 x 3 on shelf and 50.00 x 1
                    // off shelf give num 2, state 1 and money 60.00.
                    int num=0;
                    int state=0;
                    double money=0.0;
                    for(GoodsData goodsData:shopList){
                        if(goodsData.isChecked()){
                            num++;
                        }
                        if(goodsData.isGrounding()){
                            state++;
                        }
                        if(goodsData.isChecked()&&goodsData.isGrounding()){
                            money=money+goodsData.getPrice()*goodsData.getNumber();
                        }
                    }
                    // Settle is enabled only if some row is checked. Otherwise it is greyed with
                    // the alertdialog_line colour, as for an empty cart.
                    if(num>0)
                    {
                        settleButton.setClickable(true);
                        settleButton.setBackgroundColor(getResources().getColor(R.color.default_color));
                    }
                    else
                    {
                        settleButton.setClickable(false);
                        settleButton.setBackgroundColor(getResources().getColor(R.color.alertdialog_line));
                    }
                    // With every row checked, num equals state only when no row is off shelf; in
                    // the example above, 2 against 1 leaves select-all unchecked.
                    if(num==state)
                    {
                        selectAllCheckBox.setChecked(true);
                    }
                    else
                    {
                        selectAllCheckBox.setChecked(false);
                    }
                    operation();
                    // At 1000 the grouped df takes over from df1.
                    if (money >= 1000) {
                        totalPriceTextView.setText(df.format(money));
                    } else {
                        totalPriceTextView.setText(df1.format(money));
                    }
                    // If select-all ended unchecked, it is forced back to checked and its click
                    // handler is run. In normal mode that handler sets every on-shelf row checked
                    // and sends updateIsselect only for rows whose flag differed. It then
                    // recomputes the total through onCheckChange and refreshes the list.
                    if(!selectAllCheckBox.isChecked())
                    {
                        selectAllCheckBox.setChecked(true);
                        selectAllCheckBox.callOnClick();
                    }
                }

            }
        },new FindShoppingPostBean(UserData.getToken(getActivity())));

        // Second request, for the footer grid. Its reply is used only when success is set and the
        // data list is non-empty with a non-null first entry; otherwise comList keeps its rows.
        HttpService.findGoodsRelApp(getActivity(), new ShowData<FindGoodsRelAppBean>() {
            @Override
            public void showData(FindGoodsRelAppBean findGoodsRelAppBean) {
                if(findGoodsRelAppBean.isSuccess()&&findGoodsRelAppBean.getData()!=null&&findGoodsRelAppBean.getData().size()!=0&&findGoodsRelAppBean.getData().get(0)!=null){
                    // A null field part-way through stops the loop; comList then keeps the rows
                    // from the last load.
                    try {
                        // Rows are built in a separate list and copied into comList in one step
                        // after the loop.
                        List<GoodsData> loaded = new ArrayList<>();
                        for (FindGoodsRelAppDataBean findGoodsRelAppDataBean : findGoodsRelAppBean.getData()) {
                            GoodsData goodsData = new GoodsData();
                            goodsData.setName(findGoodsRelAppDataBean.getGoodsname());
                            goodsData.setId(findGoodsRelAppDataBean.getGoodsid());
                            goodsData.setPrice(Double.valueOf(findGoodsRelAppDataBean.getGoodsprice()));
                            goodsData.setPicture(findGoodsRelAppDataBean.getHeadurl());
                            goodsData.setUnits(Integer.valueOf(findGoodsRelAppDataBean.getUnits()));
                            loaded.add(goodsData);
                        }
                        comList.clear();
                        comList.addAll(loaded);
                        shopCartGridViewAdapter.notifyDataSetChanged();
                    } catch (NullPointerException e) {

                    }
                }
            }
        },new FindGoodsRelAppPostBean(UserData.getToken(getActivity())));

    }


    @Override
    public void refreshData(View view) {

    }

    private void operation(){

    }

    /**
     * The cart is fetched anew on every resume rather than kept from a previous load.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show and hide do not resume, so the cart is also reloaded whenever
        // this one becomes visible again.
        if (!isHidden()) {
            setData();
        }
    }

    // 计算结算里面的钱
    private double mon = 0.00;

    //勾选状态变化时重新计算合计金额和按钮状态
    @Override
    public void onCheckChange() {
        // Recomputes from scratch, summing quantity times price over every checked row, on shelf
        // or not, and counting those rows. For example, checked rows at 12.50 x 2 and 100.00 x 10
        // give 1025.00, shown by df as "1,025.00".
        mon = 0.00;
        int checkedCount=0;
        for (int i = 0; i < shopList.size(); i++) {
            GoodsData goods = shopList.get(i);
            if (goods.isChecked()) {
                mon += goods.getNumber() * goods.getPrice();
                checkedCount++;
            }
        }
        if (mon >= 1000) {
            totalPriceTextView.setText(df.format(mon));
        } else {
            totalPriceTextView.setText(df1.format(mon));
        }
        // Settle and delete share one rule: they are enabled with default_color when any row is
        // checked, and otherwise made unclickable and greyed.
        if (checkedCount>0) {
            settleButton.setClickable(true);
            settleButton.setBackgroundColor(getResources().getColor(R.color.default_color));
            deleteButton.setClickable(true);
            deleteButton.setBackgroundColor(getResources().getColor(R.color.default_color));
        } else {
            settleButton.setClickable(false);
            settleButton.setBackgroundColor(getResources().getColor(R.color.alertdialog_line));
            deleteButton.setClickable(false);
            deleteButton.setBackgroundColor(getResources().getColor(R.color.alertdialog_line));

        }
        if(mon == 0){
            totalPriceTextView.setText("0.00");
        }


    }

    // 全选按钮的状态必须随着listView的单选状态而变化
    @Override
    public void selectAll() {
        // 表明没有编辑，正常的购物车界面
        if (editTextView.getText().toString().equals("编辑")) {
            // Both counts cover every row. With 3 rows of which 2 are on shelf, checking exactly 2
            // rows of any kind sets both boxes; an empty cart (0 equals 0) also sets them.
            int onShelfCount = 0;
            int selectCount = 0;
            for (int i = 0; i < shopList.size(); i++) {
                GoodsData goods = shopList.get(i);
                // 统计上架的商品
                if (goods.isGrounding()) {
                    onShelfCount++;
                }
                // 统计勾选上的商品
                if (shopList.get(i).isChecked()) {
                    selectCount++;
                }
            }
            // 勾选数量等于上架数量时视为全选
            if (onShelfCount == selectCount) {
                selectAllCheckBox.setChecked(true);
                deleteAllCheckBox.setChecked(true);
            } else {
                selectAllCheckBox.setChecked(false);
                deleteAllCheckBox.setChecked(false);
            }
        } else {
            // 表明是编辑状态的购物车，即多了删除按钮的购物车
            int selectCount = 0;
            // In edit mode every row, off-shelf rows included, must be checked. 3 rows with 2
            // checked clear both boxes.
            for (int i = 0; i < shopList.size(); i++) {
                if (shopList.get(i).isChecked()) {
                    selectCount++;
                }
            }
            if (selectCount == shopList.size()) {
                selectAllCheckBox.setChecked(true);
                deleteAllCheckBox.setChecked(true);
            } else {
                selectAllCheckBox.setChecked(false);
                deleteAllCheckBox.setChecked(false);
            }
        }
    }

    /**
     * Holds the checked rows' cart ids joined by commas, e.g. "11,15" for two rows.
     */
    private StringBuffer deleteStr;// 待删除的购物车id字符串

    // 点击监听器
    private void setListener() {
        // 全选监听器
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {

            // Reads the box's checked state after the click and applies it to the rows, branching
            // on the mode label.
            @Override
            public void onClick(View v) {
                // 非编辑状态

                if (editTextView.getText().toString().equals("编辑")) {

                    // Normal mode changes only on-shelf rows. updateIsselect is sent only for rows
                    // whose flag differs from the box, so rows already in the wanted state cause
                    // no request.
                    for (int i = 0; i < shopList.size(); i++) {
                        GoodsData goods = shopList.get(i);
                        if (goods.isGrounding()) {
                            if (goods.isChecked() != selectAllCheckBox.isChecked()) {
                                HttpService.updateIsselect((Activity) context,new ShowData<UpdateIsselectBean>() {
                                    @Override
                                    public void showData(UpdateIsselectBean updateIsselectBean) {
                                        if(!updateIsselectBean.isSuccess()){
                                            Toast.makeText(context,updateIsselectBean.getMsg(),Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                },new UpdateIsselectPostBean(goods.getShoppingcarid(),UserData.getToken(getActivity())));
                            }
                            // The local flag changes at once, before any reply; a failed request
                            // only shows the server's message.
                            goods.setIsChecked(selectAllCheckBox.isChecked());
                        }
                    }
                    // 编辑状态
                } else {
                    // Edit mode changes on-shelf rows locally and sends no request.
                    for (int i = 0; i < shopList.size(); i++) {
                        GoodsData goods = shopList.get(i);
                        // 只改变上架商品的勾选状态
                        if (goods.isGrounding()) {
                            goods.setIsChecked(selectAllCheckBox.isChecked());
                        }
                    }
                }

                // Total and button states are recomputed before the list redraws with the new
                // flags.
                onCheckChange();
                shoppingCarAdapter.notifyDataSetChanged();
            }
        });

        // 编辑与完成的切换
        editTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The label is compared here with the compile string resource, while other
                // handlers compare it with the literal label. The text set in each branch decides
                // which branch the next click takes.
                if (editTextView.getText().toString().equals(getString(R.string.compile))) {
                    editTextView.setText("完成");
                    listView.removeFooterView(parent);
                    settleRelative.setVisibility(View.GONE);
                    deleteRelative.setVisibility(View.VISIBLE);
                    deleteAllCheckBox.setChecked(false);
                    selectAllCheckBox.setChecked(false);
                    // 上架商品取消勾选，下架商品默认勾选
                    for (int i = 0; i < shopList.size(); i++) {
                        GoodsData goods = shopList.get(i);
                        if (goods.isGrounding()) {
                            goods.setIsChecked(false);
                        } else {
                            goods.setIsChecked(true);
                        }
                    }
                    // 进入编辑后结算和删除按钮不可点击
                    settleButton.setClickable(false);
                    settleButton.setBackgroundColor(getResources().getColor(R.color.alertdialog_line));
                    deleteButton.setClickable(false);
                    deleteButton.setBackgroundColor(getResources().getColor(R.color.alertdialog_line));
                    // 更新适配器内容
                    shoppingCarAdapter = new ShoppingCarAdapter(getActivity(), shopList, editTextView);

                    // The new adapter is given this fragment as its check-change callback, as the
                    // first one was in init.
                    shoppingCarAdapter.setShoppingCarCheckChangeInterface(ShoppingCartFragment.this);
                    listView.setAdapter(shoppingCarAdapter);
                } else {
                    // Leaving edit mode restores the normal layout and reloads the cart. Unlike
                    // setData, each row keeps the server's selection (isselect 0 means unchecked),
                    // and no update requests are sent.
                    editTextView.setText("编辑");
                    listView.addFooterView(parent);
                    settleRelative.setVisibility(View.VISIBLE);
                    deleteRelative.setVisibility(View.GONE);
                    HttpService.findShoppingApp(getActivity(), new ShowData<FindShoppingBean>() {
                        @Override
                        public void showData(FindShoppingBean findShoppingBean) {
                            if(findShoppingBean.isSuccess()){
                                shopList.clear();
                                for(FindShoppingDataBean findShoppingDataBean:findShoppingBean.getData()){
                                    GoodsData goodsData = new GoodsData();
                                    goodsData.setShoppingcarid(findShoppingDataBean.getShoppingcarid());
                                    goodsData.setId(findShoppingDataBean.getGoodsid());
                                    goodsData.setNumber(findShoppingDataBean.getNum());
                                    if(findShoppingDataBean.isselect()==0){
                                        goodsData.setIsChecked(false);
                                    }
                                    else{
                                        goodsData.setIsChecked(true);
                                    }
                                    goodsData.setName(findShoppingDataBean.getGoodsname());
                                    goodsData.setPicture(findShoppingDataBean.getHeadurl());
                                    goodsData.setPrice(Double.valueOf(findShoppingDataBean.getGoodsprice()));
                                    goodsData.setUnits(findShoppingDataBean.getUnits());
                                    goodsData.setLittleMark(findShoppingDataBean.getMoney());
                                    goodsData.setLabel(findShoppingDataBean.getLogourl());
                                    goodsData.setClassid(findShoppingDataBean.getClassid());
                                    if(findShoppingDataBean.getState()==0){
                                        goodsData.setIsGrounding(true);
                                    }
                                    else{
                                        goodsData.setIsGrounding(false);
                                    }
                                    shopList.add(goodsData);
                                }
                                // The reloaded rows get a fresh adapter with the callback set
                                // again, as on entering edit mode.
                                shoppingCarAdapter = new ShoppingCarAdapter(getActivity(), shopList, editTextView);
                                shoppingCarAdapter.setShoppingCarCheckChangeInterface(ShoppingCartFragment.this);
                                listView.setAdapter(shoppingCarAdapter);
                                int num=0;
                                int state=0;
                                double money=0.0;
                                for(GoodsData goodsData:shopList){
                                    if(goodsData.isChecked()){
                                        num++;
                                    }
                                    if(goodsData.isGrounding()){
                                        state++;
                                    }
                                    // Only rows both checked and on shelf add to the total, so a
                                    // checked off-shelf row counts toward num but not toward
                                    // money.
                                    if(goodsData.isChecked()&&goodsData.isGrounding()){
                                        money=money+goodsData.getPrice()*goodsData.getNumber();
                                    }
                                }
                                if(num>0)
                                {
                                    settleButton.setClickable(true);
                                    settleButton.setBackgroundColor(getResources().getColor(R.color.default_color));
                                }
                                else
                                {
                                    settleButton.setClickable(false);
                                    settleButton.setBackgroundColor(getResources().getColor(R.color.alertdialog_line));
                                }
                                // Select-all is only set here, never cleared. When the counts
                                // differ, it keeps the unchecked state it was given on entering
                                // edit mode.
                                if(num==state)
                                {
                                    selectAllCheckBox.setChecked(true);
                                }
                                operation();
                                if (money >= 1000) {
                                    totalPriceTextView.setText(df.format(money));
                                } else {
                                    totalPriceTextView.setText(df1.format(money));
                                }
                            }
                        }
                    },new FindShoppingPostBean(UserData.getToken(getActivity())));
                }
                operation();
            }
        });

        // 对删除按钮进行点击时的事件监听
        deleteButton.setOnClickListener(new View.OnClickListener() {
            // Deletes all checked rows in one request; the list changes only after the server
            // reports success.
            @Override
            public void onClick(View v) {
                // Reset so that ids from an earlier click are not sent again.
                deleteStr.setLength(0);
                for (int i = 0; i < shopList.size(); i++) {
                    GoodsData goods = shopList.get(i);
                    if (goods.isChecked() == true) {
                        // The first id goes in bare and later ones follow a comma.
                        if(deleteStr.toString().equals("")){
                            deleteStr.append(goods.getShoppingcarid());
                        }
                        else {
                            deleteStr.append(",").append(goods.getShoppingcarid());
                        }
                    }
                }
                // The request is built from deleteStr as it stands now, before the reply.
                HttpService.deleteShop(getActivity(),new ShowData<DeleteShopBean>() {
                    @Override
                    public void showData(DeleteShopBean deleteShopBean) {
                        if(deleteShopBean.isSuccess()){
                            // The iterator's remove drops rows while walking the list; calling
                            // shopList.remove inside a for-each loop would throw
                            // ConcurrentModificationException.
                            Iterator<GoodsData> iterator = shopList.iterator();
                            while (iterator.hasNext()) {
                                GoodsData goods = iterator.next();
                                if (goods.isChecked() == true) {
                                    iterator.remove();
                                }
                                shoppingCarAdapter.notifyDataSetChanged();
                            }
                            // Runs the mode toggle's click handler. While the label is not the
                            // compile string, this takes the leaving-edit branch, which restores
                            // the settle bar and footer and reloads the cart.
                            editTextView.callOnClick();
                            Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // On failure the rows stay checked and the server's message is shown.
                            Toast.makeText(context,deleteShopBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                },new DeleteShopPostBean(deleteStr.toString(), UserData.getToken(getActivity())));
                operation();
            }

        });

        // 删除按钮的全选监听器，即再一次单独设置监听器
        deleteAllCheckBox.setOnClickListener(new View.OnClickListener() {
            // Sets every row to the box's state, off-shelf rows included, and sends no request.
            // The select-all box, by contrast, touches only on-shelf rows.
            @Override
            public void onClick(View v) {
                // 只要点击就变化勾选情况
                for (int i = 0; i < shopList.size(); i++) {
                    GoodsData goods = shopList.get(i);
                    goods.setIsChecked(deleteAllCheckBox.isChecked());
                }

                onCheckChange();
                // 更新UI界面
                shoppingCarAdapter.notifyDataSetChanged();
            }
        });

        /**
         * 结算按钮监听
         */
        settleButton.setOnClickListener(new View.OnClickListener() {
            // Splits checked rows into oil (classid 1) and other goods. Only two orders pass:
            // exactly one oil row, or any number of other goods.
            @Override
            public void onClick(View view) {
                int oilNum = 0;
                int goodsNum = 0;
                GoodsData oils = null;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < shopList.size(); i++) {
                    if (shopList.get(i).isChecked()) {
                        if (shopList.get(i).getClassid() == 1) {
                            oilNum++;
                            oils = shopList.get(i);
                        } else {
                            goodsNum++;
                            // Each other good adds its id, its quantity truncated to int, and '#'.
                            // Goods a1 x 2 and b7 x 1 give "a1,2#b7,1#".
                            sb.append(shopList.get(i).getId() + "," + ((int) shopList.get(i).getNumber()) + "#");
                        }
                    }
                }
                if ((oilNum != 0) && (goodsNum != 0)) {

                    Toast.makeText(context, "油与商品不可同时购买", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (oilNum > 1) {
                    Toast.makeText(context, "油类商品必须单项购买", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (oilNum == 1) {
                    // For an oil row with units 1, a quantity under 3 is refused: 2.5 stops here,
                    // while 3 goes on. Other units have no minimum.
                    if ((oils.getUnits() == 1) && (Float.parseFloat("" + oils.getNumber()) < 3)) {
                        ToastTools.show(getActivity(), "油品购买量不能小于3吨");
                        return;
                    }
                    // Oil orders pass type 3, the goods id, the picture, the unit and the quantity
                    // as a float.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);//油品
                    bundle.putString("goodsid", oils.getId());
                    bundle.putString("pic", oils.getPicture());
                    bundle.putInt("unit", oils.getUnits());
                    bundle.putBoolean("isoil", true);
                    bundle.putFloat("goodsnum", oils.getNumber());
                    // Settlement starts through LoginInterceptor.interceptor, which is given the
                    // target activity's class name and the bundle.
                    LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.settlementActivity", bundle);
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);//商品
                    bundle.putBoolean("isoil", false);
                    // The trailing '#' is cut off, so the example above is sent as "a1,2#b7,1";
                    // this needs at least one entry in sb.
                    bundle.putString("goodsid", sb.toString().substring(0, sb.length() - 1));
                    LoginInterceptor.interceptor(getActivity(), "com.pellarix.activity.settlementActivity", bundle);
                }
            }
        });
    }

}
