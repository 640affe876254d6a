/*
 * Lists group-buy offers for the user's city in a pull-to-refresh list that loads page by page.
 * setData requests one page and appends each offer, converted to display strings, to the shared
 * list the adapter draws. Pulling down clears the list and reloads page 1, and pulling up requests
 * the next page. pageIndex, isAdd and isComplete carry paging state between a pull and its
 * asynchronous reply. Tapping a row opens the goods detail screen for that offer, and the header
 * text opens a text screen.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.CommonViewHolder;
import com.pellarix.adapter.MyCommonAdapter;
import com.pellarix.data.GroupBuyListData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FindgroupListAppBean;
import com.pellarix.http.bean.FindgroupListAppDataBean;
import com.pellarix.http.postbean.FindgroupListAppPostBean;
import com.pellarix.utils.CharacterJoint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupBuyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private PullToRefreshListView listView;
    private MyCommonAdapter<GroupBuyListData> adapter;
    List<GroupBuyListData> list;
    /**
     * Next page a pull-up asks for; it starts at 2 because onCreate already loads page 1.
     */
    private int pageIndex=2;
    /**
     * isComplete marks that a reply has been handled; isAdd marks a pending pull-up whose page
     * number may advance.
     */
    private  boolean isComplete;
    private  boolean isAdd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy);
        setTitle(getResources().getString(R.string.group_buy_activity));
        init();
        setData(1);
    }


    /**
     * sdf and today are reset on every setData call, so "now" is taken when the request is sent,
     * not when the reply arrives.
     */
    private SimpleDateFormat sdf;
    private long today;
    private void setData(int page) {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        today = System.currentTimeMillis();
        final Date date = new Date(today);


        HttpService.findgroupListApp(this, new ShowData<FindgroupListAppBean>() {
            @Override
            public void showData(FindgroupListAppBean findgroupListAppBean) {
                // Size before appending, used to tell whether this page added any rows.
                int curDataSize=list.size();
                if (findgroupListAppBean.isSuccess()){
                    for (FindgroupListAppDataBean bean:findgroupListAppBean.getData()){
                        try {
                            // The last argument is true when the offer's start time is earlier
                            // than now. An item whose start time fails to parse is left out of the
                            // list.
                            list.add(new GroupBuyListData(bean.getGoodsgroupid(),bean.getPicurl(),0,bean.getGoodsname(),"已购买："+bean.getGoodssum()+"吨","团购目标:"+bean.getCon()+"吨",bean.getStarttime()+" 至 "+bean.getEndtime(),"￥"+bean.getGroupprice()+"/吨","￥"+bean.getPrice(),sdf.parse(bean.getStarttime()).before(date)));
                        } catch (ParseException e) {

                        }
                    }
                    adapter.notifyDataSetChanged();
                    isComplete = true;
                }else {
                    ToastTools.show(GroupBuyActivity.this,findgroupListAppBean.getMsg());
                    isComplete = true;
                }
                // Ends the pull animation once the reply is handled, whether or not it succeeded.
                if (isComplete && listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
                // pageIndex advances only when a pull-up actually added rows. Example: after page
                // 1, a pull-up asks for page 2; if it adds rows pageIndex becomes 3, but an empty
                // page leaves it at 2, so the next pull-up asks for page 2 again.
                if (isAdd && list.size() > curDataSize) {
                    pageIndex++;
                    isAdd = false;
                }
            }
        }, new FindgroupListAppPostBean(UserData.getInstance().getCityid(this),page+"",UserData.getToken(this)), new ErrorCallBack() {
            @Override
            public void onError(int code) {
                // On a network error the pull is ended and the paging state is left as it was.
                listView.onRefreshComplete();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void init() {
        TextView rightTextView = (TextView) findViewById(R.id.head_right_text);
        rightTextView.setText(R.string.group_buy_ex);
        rightTextView.setOnClickListener(this);

        listView = (PullToRefreshListView) findViewById(R.id.activity_group_buy_listView);
        listView.setEmptyView(findViewById(R.id.view_empty));
        list = new ArrayList<>();
        // Each row is bound from the display strings built in setData, and the old price is drawn
        // struck through.
        adapter = new MyCommonAdapter<GroupBuyListData>(this, list, R.layout.item_group_buy_list) {
            @Override
            public void convert(CommonViewHolder holder, GroupBuyListData groupBuyListData) {
                holder.setImageURI(R.id.item_group_buy_list_pic, groupBuyListData.getPic())
                        .setText(R.id.item_group_buy_list_number, groupBuyListData.getBuyNumber())
                        .setText(R.id.item_group_buy_list_objective, groupBuyListData.getObjective())
                        .setText(R.id.item_group_buy_list_time, groupBuyListData.getTime())
                        .setFlagText(R.id.item_group_buy_list_old_price, groupBuyListData.getOldPrice(),  Paint.STRIKE_THRU_TEXT_FLAG);
                TextView textView = (TextView) holder.getView( R.id.item_group_buy_list_name);
                textView.setText(groupBuyListData.getName());

                String price = groupBuyListData.getPrice();
                // The price string is split into its first character, its middle and its last two
                // characters, and each part is styled separately; "￥4500/吨" gives "￥", "4500" and
                // "/吨". The string needs at least three characters.
                CharacterJoint.characterHaveContent(price.substring(0, 1), price.substring(1, price.length() - 2), price.substring(price.length() - 2, price.length()), 12,  12, R.color.red_color, R.color.text_hint_color, (TextView) holder.getView(R.id.item_group_buy_list_price), GroupBuyActivity.this);
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
        // BOTH enables pull-down refresh and pull-up loading.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down discards the loaded rows and resets paging, so the list restarts at
                // page 1 and the next pull-up asks for page 2.
                list.clear();
                adapter.notifyDataSetChanged();
                isAdd = false;
                pageIndex=2;
                setData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isAdd = true;
                // Setting isAdd lets the reply advance pageIndex if rows arrive.
                isComplete = false;
                setData(pageIndex);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, AllTextActivity.class);
        intent.putExtra("for AllTextActivity Key", 2);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, GoodsDetailsActivity.class);
        intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.GROUP_OIL);
        // position counts the list's refresh header row, so the data index is position - 1. The
        // id, picture and start flag are sent only when the goods id is non-empty, while the
        // group-oil mode is sent for every row.
        if (!"".equals(list.get(position - 1).getGoodsid())) {
            intent.putExtra("intent_goods_id_key", list.get(position - 1).getGoodsid());
            intent.putExtra("intent_goods_pic_key", list.get(position - 1).getPic());
            intent.putExtra("isBefore", list.get(position - 1).getIsBefore());
        }
        startActivity(intent);
    }
}
