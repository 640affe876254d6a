/*
 * Lists flash-sale goods page by page and lets the user open a product or start buying one that is
 * on sale. init builds the row adapter, whose convert sets price, progress and button by sale
 * state, and wires pull-down and pull-up. initData then loads page 1. Each successful response
 * goes to showData, which converts items into the shared list, refreshes the adapter and ends the
 * refresh indicator, while failed requests end it through their error callbacks. pageIndex and
 * isAdd are shared by pull-up and showData, so the next page advances only when a page adds rows.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.pellarix.data.KillListData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FindseckillListAppBean;
import com.pellarix.http.bean.FindseckillListAppListBean;
import com.pellarix.http.postbean.FindseckillListAppPostBean;
import com.pellarix.utils.CharacterJoint;
import com.pellarix.utils.LoginInterceptor;
import com.pellarix.view.KillProgressBar;

import java.util.ArrayList;
import java.util.List;

public class KillListActivity extends BaseActivity implements View.OnClickListener ,ShowData<FindseckillListAppBean>{
    private PullToRefreshListView listView;
    private MyCommonAdapter<KillListData> adapter;
    List<KillListData> list;
    /**
     * Page requested by the next pull-up. Page 1 comes from initData and pull-down, and pull-down
     * also resets this to 2.
     */
    private int pageIndex=2;
    private boolean isAdd,isComplete=false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_kill);
        setTitle(getResources().getString(R.string.second_kill));
        init();
        // initData runs after init because its error callback uses listView and adapter.
        initData();

    }
    private void initData()
    {
        HttpService.findseckillListApp(this, this, new FindseckillListAppPostBean(UserData.getToken(this), 1), new ErrorCallBack() {
            @Override
            public void onError(int code) {
                listView.onRefreshComplete();
                adapter.notifyDataSetChanged();
            }
        });
    }
    private void init()
    {
        TextView rightTextView=(TextView)findViewById(R.id.head_right_text);
        rightTextView.setText(R.string.second_kill_ex);
        rightTextView.setOnClickListener(this);
        listView=(PullToRefreshListView)findViewById(R.id.activity_second_kill_list);
        listView.setEmptyView(findViewById(R.id.view_empty));
        list=new ArrayList<KillListData>();
        adapter = new MyCommonAdapter<KillListData>(this, list, R.layout.item_kill_list)
        {
            @Override
            public void convert(CommonViewHolder holder, final KillListData killListData)
            {
                // The old price is drawn with a strike-through flag.
                holder.setText(R.id.item_kill_list_name, killListData.getName())
                      .setFlagText(R.id.item_kill_list_old_price, killListData.getOldPrice(), Paint.STRIKE_THRU_TEXT_FLAG)
                        .setImageURI(R.id.item_kill_list_pic, killListData.getPic());
                                                                           //商品价格
                String price=killListData.getPrice();
                // Splits the price string built in showData by fixed positions into symbol, number
                // and unit. For "￥12.5/件" the parts are "￥", "12.5" and "/件". This relies on the
                // one-character prefix and two-character suffix that showData adds.
                CharacterJoint.characterHaveContent(price.substring(0,1),price.substring(1,price.length()-2),price.substring(price.length()-2,price.length()),12,12,R.color.red_color,R.color.text_hint_color,(TextView)holder.getView(R.id.item_kill_list_price),KillListActivity.this);
                RelativeLayout relativeLayout=(RelativeLayout)holder.getView(R.id.kill_list_relative);
                // Tapping anywhere on the row opens the goods detail screen in KILL_GOODS mode
                // with the id, the picture and the sale state under "kill".
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         Intent intent=new Intent(KillListActivity.this,GoodsDetailsActivity.class);
                         intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.KILL_GOODS);
                         intent.putExtra("intent_goods_id_key",killListData.getGoodsid());
                         intent.putExtra("intent_goods_pic_key",killListData.getPic());
                         intent.putExtra("kill",killListData.isBegin());
                         startActivity(intent);
                    }
                });
                Button button=(Button)holder.getView(R.id.item_kill_list_button);
                // The row position is stored on the button, and the click reads the list entry by
                // that index.
                button.setTag(holder.getPosition());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only state 2 starts a purchase. Clicks in the other states do nothing.
                        if(list.get(((int)v.getTag())).isBegin()==2)       //秒杀中可以抢购
                        {
                              Bundle bundle=new Bundle();
                              bundle.putInt("type",2);     //2代表秒杀
                              bundle.putBoolean("isoil",false);    //不是沙龙油
                              bundle.putString("goodsid",killListData.getGoodsid());
                              bundle.putString("pic",killListData.getPic());
                              bundle.putFloat("goodsnum",1);
                              // The bundle asks for one unit of this item and is handed to
                              // LoginInterceptor together with the settlement screen's class name.
                              LoginInterceptor.interceptor(KillListActivity.this,"com.pellarix.activity.settlementActivity",bundle);
                        }
                    }
                });
                KillProgressBar progressBar=(KillProgressBar)holder.getView(R.id.item_kill_list_progress);
                TextView time=(TextView)holder.getView(R.id.item_kill_list_time);
                // Each handled state sets text, color, background and whether time or progress is
                // shown, so a row's look depends only on its own state. A state other than 1 to 3
                // changes none of these.
                switch (killListData.isBegin())
                {
                    case 1:      //已结束
                        button.setText(R.string.is_end);
                        button.setTextColor(getResources().getColor(R.color.default_color));
                        button.setBackgroundResource(R.drawable.edit_text_org_bg);
                        time.setText(killListData.getTime());           //不显示进度条,显示时间
                        time.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        break;
                    case 2:    //进行中
                        button.setText(R.string.second_kill);
                        button.setTextColor(getResources().getColor(R.color.white_color));
                        button.setBackgroundResource(R.drawable.button_background_orange);
                        progressBar.setProgress(killListData.getSchedule());
                        progressBar.setVisibility(View.VISIBLE);
                        time.setVisibility(View.GONE);
                        break;
                    case 3:      //尚未开始
                        button.setText(R.string.not_begin);
                        button.setTextColor(getResources().getColor(R.color.default_color));
                        button.setBackgroundResource(R.drawable.edit_text_org_bg);
                        time.setText(killListData.getTime());
                        time.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        break;
                }
            }
        };
        listView.setAdapter(adapter);
        // BOTH enables pull-down and pull-up, which are routed to the two handlers below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Clearing first makes page 1 replace the rows instead of extending them.
                list.clear();
                adapter.notifyDataSetChanged();
                pageIndex=2;
                // Clearing isAdd keeps the page-1 response from advancing pageIndex.
                isAdd=false;
                HttpService.findseckillListApp(KillListActivity.this, KillListActivity.this, new FindseckillListAppPostBean(UserData.getToken(KillListActivity.this), 1), new ErrorCallBack() {
                    @Override
                    public void onError(int code) {
                        listView.onRefreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                isAdd=true;
                // isComplete is cleared so that only this page's response sets it again.
                isComplete=false;
                HttpService.findseckillListApp(KillListActivity.this, KillListActivity.this, new FindseckillListAppPostBean(UserData.getToken(KillListActivity.this), pageIndex), new ErrorCallBack() {
                    @Override
                    public void onError(int code) {
                        listView.onRefreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())   {
            case R.id.head_right_text:
                  Intent intent = new Intent(KillListActivity.this, AllTextActivity.class);
                  intent.putExtra("for AllTextActivity Key", 3);
                  startActivity(intent);
                  break;
        }
    }
    @Override
    public void showData(FindseckillListAppBean findseckillListAppBean)
    {
        // Row count before appending. It is compared at the end to decide whether pageIndex
        // advances.
        int num=list.size();
        if(findseckillListAppBean.isSuccess())
        {
            for(FindseckillListAppListBean findseckillListAppListBean : findseckillListAppBean.getList())
            {
               // Prices get a "￥" prefix and a "/件" suffix, the format that the price split in
               // convert depends on. Progress is bought over total as a truncated percent, so 30
               // of 120 gives 25.
               list.add(new KillListData(findseckillListAppListBean.getGoodsseckillid(), findseckillListAppListBean.getPicurl(), findseckillListAppListBean.getGoodsname(),
                       "￥" + findseckillListAppListBean.getKillprice() + "/件", "￥" + findseckillListAppListBean.getPrice() + "/件", findseckillListAppListBean.getState(), (int) (((float) findseckillListAppListBean.getBuynum() / findseckillListAppListBean.getKillnum()) * 100f), findseckillListAppListBean.getStarttime()));
            }
            adapter.notifyDataSetChanged();
            isComplete=true;
        }else
        {
            ToastTools.show(this,findseckillListAppBean.getMsg());
            if(listView.isRefreshing())
                listView.onRefreshComplete();
        }
        // On success the indicator is ended while isComplete is true. A failed result ends it
        // in the else branch above.
        if(isComplete)
            if(listView.isRefreshing())
                listView.onRefreshComplete();
        // Example: 8 rows plus a page of 8 gives 16 > 8, so pageIndex goes from 2 to 3 and isAdd
        // is cleared. An empty page leaves pageIndex as it is, so the next pull-up asks for the
        // same page.
        if(isAdd)
            if(list.size()>num)
            {
                pageIndex++;
                isAdd=false;
            }
    }
}
