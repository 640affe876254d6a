/*
 * Shows the people the user has referred in a pull-to-refresh list that loads 20 entries per
 * request. pageIndex is the shared paging state. Pulling down resets it to 1 and reloads; pulling
 * up asks for the current page. Each successful, non-empty response appends its entries and moves
 * pageIndex forward. The adapter holds the same data list, so the list is changed in place and
 * followed by notifyDataSetChanged.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.RecommendDetailAdapter1;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.MyReferrerListBean;
import com.pellarix.http.bean.MyReferrerListDataBean;
import com.pellarix.http.postbean.MyReferrerListPostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐详情--------我推荐的
 */
public class RecommendDetailActivity1 extends BaseActivity {
    private PullToRefreshListView mListView;
    private int pageIndex = 1;
    private RecommendDetailAdapter1 mAdapter;
    private List<MyReferrerListDataBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_detail1);

        setTitle(R.string.recommend_detail1);

        data = new ArrayList<>();
        initFindView();
        setListener();
        setData();
    }

    private void setData() {
        System.out.println("pageIndex ==" + pageIndex);
        ShowData<MyReferrerListBean> showData = new ShowData<MyReferrerListBean>() {
            @Override
            public void showData(MyReferrerListBean myReferrerListBean) {
                // A response while pageIndex is 1 clears the list first, so a pull-down refresh
                // replaces the old entries instead of adding to them.
                if(pageIndex == 1){
                    data.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // The refresh indicator is stopped on every response, whether the request
                // succeeded or not.
                mListView.onRefreshComplete();
                if(myReferrerListBean.isSuccess()){
                    List<MyReferrerListDataBean> dataBeen = myReferrerListBean.getData();
                    // An empty page leaves pageIndex unchanged, so the next pull-up asks for the
                    // same page again.
                    if(dataBeen != null && dataBeen.size() > 0){
                        pageIndex++;
                        data.addAll(dataBeen);
                        mAdapter.notifyDataSetChanged();
                    }
                } else{
                    Toast.makeText(RecommendDetailActivity1.this, myReferrerListBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        };

        HttpService.getMyReferrerList(this, showData, new MyReferrerListPostBean(UserData.getToken(this), pageIndex, 20));
    }

    private void setListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                setData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                setData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initFindView() {
        mListView = (PullToRefreshListView) findViewById(R.id.lv_ptr);
        // BOTH turns on pull-down refresh and pull-up loading together.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setEmptyView(findViewById(R.id.view_empty));
        initHeadFoot(mListView);

        // The adapter gets the data list itself, which is why setData changes that list instead of
        // replacing it.
        mAdapter = new RecommendDetailAdapter1(this, data, R.layout.item_recommend_detail1);
        mListView.setAdapter(mAdapter);
    }
}
