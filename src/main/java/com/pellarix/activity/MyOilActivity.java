/*
 * Loads every page of the user's oil records into one list and shows one row per record. Each
 * onResume clears the list and starts a request chain in findOil: a page with data is appended and
 * the next page is requested, until an empty page or a failure ends the chain and refreshes the
 * adapter. loadGeneration tags each chain so that responses from an older chain are dropped. Row
 * buttons open AddOilActivity with the record's level, number and brand ids, or GetOilActivity
 * with its user petro id.
 */
package com.pellarix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.bm.base.widget.ProgressDialog;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.PellaRixApp;
import com.pellarix.adapter.CommonViewHolder;
import com.pellarix.adapter.MyCommonAdapter;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.ListappBean;
import com.pellarix.http.bean.ListappDataBean;
import com.pellarix.http.postbean.ListappPostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的用油页面
 */
public class MyOilActivity extends BaseActivity {

    private int pageIndex = 1;
    /**
     * Incremented on each onResume; a response whose captured generation differs from this value
     * belongs to a superseded load and is ignored.
     */
    private int loadGeneration;
    private Dialog dialog;

    private List<ListappDataBean> list;
    private ListView mListView;
    private MyCommonAdapter<ListappDataBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oil);
        setTitle(R.string.my_oil);
        list = new ArrayList<>();
        initFindView();
    }

    /**
     * findViewById
     */
    private void initFindView() {
        mListView = (ListView) findViewById(R.id.lv_ptr);
        mListView.setEmptyView(findViewById(R.id.view_empty));
        // The adapter wraps the same list that findOil appends to, so new rows appear only after
        // notifyDataSetChanged is called.
        mAdapter = new MyCommonAdapter<ListappDataBean>(this, list, R.layout.item_my_oil) {
            @Override
            public void convert(final CommonViewHolder holder, final ListappDataBean listappDataBean) {
                // The two image URLs already carry the prefix that findOil prepends from the
                // response's msg field.
                holder.setText(R.id.tv_oil_name, listappDataBean.getPetrolevelname() + listappDataBean.getPetronumname()).setText(R.id.tv_oil_number, "存油量：" + listappDataBean.getCount() + "吨")
                        .setImageURI(R.id.iv_my_oil, listappDataBean.getHeadurl()).setImageURI(R.id.iv_my_oil_br, listappDataBean.getBrandurl());
                Button addOil = (Button) holder.getView(R.id.btn_add_oil);
                addOil.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加油品信息
                        Intent intent = new Intent(MyOilActivity.this, AddOilActivity.class);
                        intent.putExtra("levelid", listappDataBean.getPetrolevelid());
                        intent.putExtra("numid", listappDataBean.getPetronumid());
                        intent.putExtra("brandid", listappDataBean.getBrandid());
                        startActivity(intent);
                    }
                });
                Button getOil = (Button) holder.getView(R.id.btn_get_oil);
                getOil.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyOilActivity.this, GetOilActivity.class);
                        // The record is read from list at the holder's current position instead of
                        // from the bound bean.
                        intent.putExtra("id", list.get(holder.getPosition()).getUserpetroid());
                        startActivity(intent);
                    }
                });
            }
        };
        mListView.setAdapter(mAdapter);

        dialog = new ProgressDialog(this);
        // Shown once at creation and dismissed when an empty page or a failure ends the loading loop.
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        list.clear();
        mAdapter.notifyDataSetChanged();
        pageIndex = 1;
        // Resetting the page and raising the generation together means a chain still running from
        // an earlier resume stops at its next response instead of appending into the cleared list.
        loadGeneration++;
        findOil();
    }

    /**
     * 我的用油信息
     */
    private void findOil() {
        // Captures the generation at request time. For example, it is 2 after the second resume;
        // if a third resume happens before the response, loadGeneration is 3 and this response
        // returns early.
        final int generation = loadGeneration;
        // pageIndex++ sends the current page and then advances it, so the first call requests page
        // 1 and the next call requests page 2.
        HttpService.listapp(this
                , new ShowData<ListappBean>() {
                    @Override
                    public void showData(ListappBean listappBean) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (listappBean.isSuccess()) {
                            if (listappBean.getData() != null && listappBean.getData().size() != 0) {
                                // On success, msg carries an address prefix that is prepended to
                                // both image URLs of each record. After the loop, findOil is
                                // called again with the advanced pageIndex.
                                for (ListappDataBean oiLData : listappBean.getData()) {
                                    //拼接图片地址
                                    oiLData.setHeadurl(listappBean.getMsg() + oiLData.getHeadurl());
                                    oiLData.setBrandurl(listappBean.getMsg() + oiLData.getBrandurl());
                                    list.add(oiLData);
                                }
                                //加载下一页
                                findOil();
                            } else {
                                // An empty page ends the chain. Only at this point is the adapter
                                // told about all appended rows and the dialog dismissed.
                                mAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        } else {
                            // A failure on any page stops the chain but keeps the pages already
                            // appended and shows them.
                            ToastTools.show(MyOilActivity.this, listappBean.getMsg());
                            mAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                }
                , new ListappPostBean(UserData.getToken(this), pageIndex++));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared pointIndex to -1, as MyGradeActivity does when it is destroyed.
        PellaRixApp.pointIndex = -1;
    }
}
