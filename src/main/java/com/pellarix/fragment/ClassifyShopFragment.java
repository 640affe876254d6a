/*
 * Shows the goods-category screen inside MainActivity as a pull-to-refresh list. Its adapter works
 * from two lists: the self-support items (mFristList) and the other items (mSecondList).
 * createView picks the city id, builds the list and adapter, and installs the pull listeners. Data
 * is loaded through getClassilyData, which is called by refreshData, by the pulls, and when the
 * fragment becomes visible before any request has succeeded. The callback clears both lists for
 * page 1, fills the first list only once, appends other items and moves the page forward. Page
 * analytics start and end with resume, pause and visibility changes, but only while the fragment
 * is visible.
 */
package com.pellarix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.base.BaseFragment;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.pellarix.MainActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.adapter.ClassifyShopAdapter;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.ClassilyBean;
import com.pellarix.http.bean.ClassilyDataBean;
import com.pellarix.http.postbean.ClassilyPostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面名称：商品分类fragment类，继承BaseFragment类
 */
public class ClassifyShopFragment extends BaseFragment implements ClassifyShopAdapter.ItemClickListener {

    /**
     * The list runs in BOTH mode; both pulls go through getClassilyData.
     */
    private PullToRefreshListView mListView;//商品分类列表（下拉刷新，上拉加载）、
    /**
     * The next page to request. It starts at 1, goes back to 1 on pull-down or a forced refresh,
     * and grows only when a response carries other-list items.
     */
    private int mCurrentPage = 1;
    private ClassifyShopAdapter mClassifyShopAdapter;
    /**
     * Filled only while empty, so it keeps the self-support items of the first response after a
     * clear.
     */
    private List<ClassilyBean.SlefSupportlistBean> mFristList;
    /**
     * Collects other-list items across pages until a page-1 response clears it.
     */
    private List<ClassilyBean.OtherlistBean> mSecondList;
    /**
     * The city sent with each request; every getClassilyData call overwrites it.
     */
    private String mCityid;
    /**
     * Set on the first successful response and never reset; after that, becoming visible no longer
     * triggers a fetch.
     */
    private boolean isSucceed = false;//是否请求成功

    /**
     * Set in onAttach and used as the context for the adapter, requests and intents.
     */
    private MainActivity mMainActivity;//主界面

    /**
     * 初始化操作
     *
     * @param activity 依附父类对象
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to MainActivity hosts.
        mMainActivity = (MainActivity) activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_classify;
    }

    /**
     * 功能描述：初始化控件.
     *
     * @param view 填充的布局对象
     */
    @Override
    public void createView(View view) {
        ((TextView) view.findViewById(R.id.head_title)).setText("商品");
        if (UserData.getInstance() != null) {
            mCityid = UserData.getInstance().getCityid(mMainActivity);
        } else {
            mCityid = "6";
        }
        initView(view);
        mCityid = UserData.getInstance().getCityid(mMainActivity);
        setListener();//设置下拉刷新，上拉加载监听
    }

    private void initView(View view) {
        mFristList = new ArrayList<>();
        mSecondList = new ArrayList<>();
        mListView = (PullToRefreshListView) view.findViewById(R.id.listview_demo);
        // The adapter receives both list instances, and the callback refills those same lists.
        mClassifyShopAdapter = new ClassifyShopAdapter(mMainActivity, mFristList, mSecondList);
        // Item taps come back to onItemClickListener1 or onItemClickListener2, depending on which
        // list the item belongs to.
        mClassifyShopAdapter.setListener(this);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);//下拉刷新，上拉加载
        initHeadFoot(mListView);
        mListView.setAdapter(mClassifyShopAdapter);
    }

    private void setListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//下拉刷新
                // Resetting to page 1 makes the callback clear both lists before adding new rows.
                mCurrentPage = 1;
                getClassilyData(mCityid, false, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉加载
                // Asks for mCurrentPage, which a previous non-empty response has already advanced.
                getClassilyData(mCityid, false, false);
            }
        });

    }

    @Override
    public void refreshData(View view) {
        // Shows the loading dialog but keeps mCurrentPage, since isShuaxin is false.
        getClassilyData(mCityid, false, true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics are counted only when the fragment is visible, so a hidden fragment does not
        // record page views on resume or pause.
        if (!isHidden()) {
            MobclickAgent.onPageStart("ClassifyShopFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            MobclickAgent.onPageEnd("ClassifyShopFragment");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            // Fetches only if no request has succeeded yet, so showing the fragment again reuses
            // loaded data.
            if (!isSucceed) {
                getClassilyData(mCityid, false, true);
            }
            MobclickAgent.onPageStart("ClassifyShopFragment");
        } else {
            MobclickAgent.onPageEnd("ClassifyShopFragment");
        }
    }

    /**
     * 功能描述： 网络请求数据.
     *
     * @param cityId     城市ID
     * @param isShuaxin  是否强制刷新
     * @param isShowDiag 是否显示dialog
     */
    public void getClassilyData(String cityId, boolean isShuaxin, boolean isShowDiag) {
        // Stores the city so later pulls reuse it.
        mCityid = cityId;
        if (isShuaxin) {
            // The reset must happen before the request is built below, because mCurrentPage is
            // read then.
            mCurrentPage = 1;
        }
        HttpService.getClassily(mMainActivity, new ShowData<ClassilyDataBean>() {
                    @Override
                    public void showData(ClassilyDataBean status) {
                        // The indicator is stopped before any check, so failed or empty responses
                        // stop it too.
                        mListView.onRefreshComplete();
                        if (status.isSuccess()) {
                            // Set before the empty-data checks, so an empty success still counts
                            // as loaded.
                            isSucceed = true;
                            List<ClassilyBean> classilyBeans = status.getData();
                            if (classilyBeans == null || classilyBeans.size() <= 0)
                                return;
                            ClassilyBean classilyBean = classilyBeans.get(0);
                            if (classilyBean == null) {
                                return;
                            }

                            // A page-1 response replaces the lists instead of adding to them.
                            if (mCurrentPage == 1) {
                                mFristList.clear();
                                mSecondList.clear();
                            }
                            if (classilyBean.getSlefSupportlist() != null && classilyBean.getSlefSupportlist().size() > 0) {
                                // Later pages leave the self-support items alone, which keeps them
                                // from being duplicated.
                                if (mFristList != null && mFristList.size() == 0) {
                                    mFristList.addAll(classilyBean.getSlefSupportlist());
                                }
                            }

                            if (classilyBean.getOtherlist() != null && classilyBean.getOtherlist().size() > 0) {
                                // Example: page 1 returns other items, so mCurrentPage becomes 2
                                // and the next pull-up asks for page 2. If page 2 returns none,
                                // the page stays at 2 and is asked for again.
                                mCurrentPage++;
                                mSecondList.addAll(classilyBean.getOtherlist());
                            }
                            // The adapter is given this response's self-support list together with
                            // the accumulated other list.
                            mClassifyShopAdapter.setData(classilyBean.getSlefSupportlist(), mSecondList);
                            mClassifyShopAdapter.notifyDataSetChanged();
                        }
                    }
                }, new ClassilyPostBean(cityId, 1 + "", mCurrentPage),
                new ErrorCallBack() {
                    @Override
                    public void onError(int error) {//网络请求失败
                        // On failure only the indicator stops; the lists and the page stay
                        // unchanged.
                        mListView.onRefreshComplete();
                    }
                }, isShowDiag);
    }


    @Override
    public void onItemClickListener1(ClassilyBean.SlefSupportlistBean selfBean) {
        Intent intent = new Intent(mMainActivity, GoodsDetailsActivity.class);
        intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_OIL);
        // The goods id is sent as a string; the details open as NORMAL_OIL.
        intent.putExtra("intent_goods_id_key", selfBean.getGoodsid() + "");
        mMainActivity.startActivity(intent);
    }

    @Override
    public void onItemClickListener2(ClassilyBean.OtherlistBean otherBean) {
        // Builds the same intent as onItemClickListener1, for items from the other list.
        Intent intent = new Intent(mMainActivity, GoodsDetailsActivity.class);
        intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_OIL);
        intent.putExtra("intent_goods_id_key", otherBean.getGoodsid() + "");
        mMainActivity.startActivity(intent);
    }
}
