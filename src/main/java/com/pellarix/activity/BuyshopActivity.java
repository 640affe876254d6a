/*
 * Lists purchased goods. init requests findBuyGoodsApp with the user's token and turns each
 * returned item into a Userbyshop holding the name, a price prefixed with ￥, a count prefixed with
 * x and the image URL. It then hands the finished list to a new MyshopAdapter. The title text is
 * set in onCreate, and the list stays empty when the call succeeds with no data.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.MyshopAdapter;
import com.pellarix.data.Userbyshop;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FindBuyGoodsAppBean;
import com.pellarix.http.bean.FindBuyGoodsAppDataBean;
import com.pellarix.http.postbean.FindBuyGoodsAppPostBean;

import java.util.ArrayList;
import java.util.List;

public class BuyshopActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    private MyshopAdapter myshopAdapter;
    private List<Userbyshop> list;
    private Userbyshop userbyshop;
    private TextView title;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitybuyshop);
        listView = (ListView) findViewById(R.id.shop_listview);
        title = (TextView) findViewById(R.id.head_title);
        button = (Button) findViewById(R.id.image_sure);
        title.setText("购买商品");
        init();
    }

    public void init() {
        // A new list on each call, so calling init again does not append to rows from an earlier
        // load.
        list = new ArrayList<Userbyshop>();
        HttpService.findBuyGoodsApp(this, new ShowData<FindBuyGoodsAppBean>() {
            @Override
            public void showData(FindBuyGoodsAppBean findBuyGoodsAppBean) {
                if (findBuyGoodsAppBean.isSuccess()) {
                    // Returning here means no adapter is attached, so the ListView shows no rows.
                    if (findBuyGoodsAppBean.getData() == null || findBuyGoodsAppBean.getData().size() == 0) {
                        return;
                    } else {
                        for (FindBuyGoodsAppDataBean d : findBuyGoodsAppBean.getData()) {
                            // A new instance on each pass, so every list entry is distinct; the
                            // field only keeps the latest one. For example, price 12.5 and num 2
                            // become "￥12.5" and "x2".
                            userbyshop = new Userbyshop();
                            userbyshop.setName(d.getGoodsname());
                            userbyshop.setMonkey("￥" + d.getGoodsprice());
                            userbyshop.setCount("x" + d.getNum());
                            userbyshop.setUrl(d.getHeadurl());
                            list.add(userbyshop);
                        }
                        // The adapter is built once after the loop, so the ListView gets all rows
                        // together.
                        myshopAdapter = new MyshopAdapter(BuyshopActivity.this, list);
                        listView.setAdapter(myshopAdapter);
                    }

                } else {
                    ToastTools.show(BuyshopActivity.this, findBuyGoodsAppBean.getMsg());
                }
            }
        }, new FindBuyGoodsAppPostBean(UserData.getToken(BuyshopActivity.this)));
    }


    @Override
    public void onClick(View view) {

    }
}
