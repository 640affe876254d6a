/*
 * Shows the user's orders as a pull-to-refresh list, fetched ten rows at a time through
 * HttpService.pageListOrderApp with fixed arguments apart from the page number. Page 1 is loaded,
 * replacing the rows, on every onResume (through setData), on a pull down, and through allRefresh.
 * A pull up fetches page pageIndex and appends it. Both pull gestures send their replies to this
 * fragment's showData, which closes the refresh indicator and moves pageIndex forward, while
 * setData and allRefresh handle replies in their own callbacks.
 */
package com.pellarix.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.bm.base.BaseFragment;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.MyOrderFormAllOrderAdapterS;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.PagelistorderAppBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.postbean.PagelistorderAppPostBean;
import com.pellarix.utils.RefreshInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单
 */
public class AllOrderFragment extends BaseFragment implements
        ShowData<PagelistorderAppBean>, RefreshInterface {

    /**
     * The next page a pull up will request. It starts at 2 because each reload fetches page 1, and
     * it is reset to 2 whenever page 1 is requested again.
     */
    private int pageIndex = 2;
    private Context context;
    private PullToRefreshListView listView;
    private List<PagelistorderAppDataBean> list;
    private MyOrderFormAllOrderAdapterS adapter;
    /**
     * isAdd marks a pending pull up whose reply may advance pageIndex.
     */
    private boolean isAdd;
    private boolean isComplete = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_fragment_all_order;
    }

    @Override
    public void createView(View layout) {
        context = layout.getContext();
        initWidget(layout);
        setListener();
    }

    @Override
    public void refreshData(View layout) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment comes back to the foreground, page 1 is reloaded, so rows added
        // by earlier pull ups are dropped.
        setData();
    }

    private void initWidget(View layout) {
        list = new ArrayList<>();
        listView = (PullToRefreshListView) layout.findViewById(R.id.activity_my_order_fragment_all_order_listView);
        listView.setEmptyView(layout.findViewById(R.id.view_empty));
        // The fragment passes itself to the adapter together with the list. From here on it only
        // clears and refills this same list object.
        adapter = new MyOrderFormAllOrderAdapterS(getActivity(), list, this);
        listView.setAdapter(adapter);
    }

    public void setData() {
        // Scrolls to the first row before reloading. The reply replaces all rows only when it
        // carries data; a failed reply keeps the current rows and shows the message.
        listView.getRefreshableView().setSelection(0);
        pageIndex = 2;
        HttpService.pageListOrderApp(getActivity(), new ShowData<PagelistorderAppBean>() {
            @Override
            public void showData(PagelistorderAppBean bean) {
                if (bean.isSuccess()) {
                    if (bean.getData() != null) {
                        list.clear();
                        for (PagelistorderAppDataBean allOrderListData : bean.getData()) {
                            list.add(allOrderListData);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastTools.show(getActivity(), bean.getMsg());
                }

            }
        }, new PagelistorderAppPostBean(UserData.getToken(getActivity()), 4, 1, 10));
    }

    private void setListener() {
        // BOTH enables the pull-down reload and the pull-up next-page load below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Rows are cleared before the request is sent, so the list is empty until the
                // reply arrives and showData refills it from page 1. Setting isAdd to false keeps
                // that reply from advancing pageIndex.
                list.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 2;
                isAdd = false;
                HttpService.pageListOrderApp(getActivity(), AllOrderFragment.this, new PagelistorderAppPostBean(UserData.getToken(getActivity()), 4, 1, 10));
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // isComplete is reset so that the indicator is closed only after this request
                // is answered.
                isAdd = true;
                isComplete = false;
                HttpService.pageListOrderApp(getActivity(), AllOrderFragment.this, new PagelistorderAppPostBean(UserData.getToken(getActivity()), 4, pageIndex, 10));
            }
        });
    }

    @Override
    public void showData(PagelistorderAppBean bean) {
        // The row count before this reply, used below to tell whether a pull up actually added
        // rows.
        int length = list.size();
        if (bean.isSuccess()) {
            // Replies are always appended here. A pull down has already cleared the list, so for
            // it this appending amounts to a replacement.
            for (PagelistorderAppDataBean allOrderListData : bean.getData()) {
                list.add(allOrderListData);
            }
            adapter.notifyDataSetChanged();
            isComplete = true;
        } else {
            ToastTools.show(context, bean.getMsg());
            isComplete = true;
        }
        // The refresh indicator is closed once a request has been answered.
        if (isComplete && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
        // pageIndex advances only when a pull up added rows. With pageIndex 2, a reply of 10 rows
        // takes the list from 10 to 20 and pageIndex to 3. An empty page leaves pageIndex at 2 and
        // isAdd true, so the next pull up asks for page 2 again.
        if (isAdd && list.size() > length) {
            pageIndex++;
            isAdd = false;
        }
    }


    @Override
    public void allRefresh() {
        // The same page 1 request as setData, but the scroll position is left as it is.
        pageIndex = 2;
        // This callback does not touch the refresh indicator or isAdd, so a pull gesture in
        // progress is still closed only by showData.
        HttpService.pageListOrderApp(getActivity(), new ShowData<PagelistorderAppBean>() {
            @Override
            public void showData(PagelistorderAppBean bean) {
                if (bean.isSuccess()) {
                    if (bean.getData() != null) {
                        list.clear();
                        for (PagelistorderAppDataBean allOrderListData : bean.getData()) {
                            list.add(allOrderListData);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastTools.show(getActivity(), bean.getMsg());
                }

            }
        }, new PagelistorderAppPostBean(UserData.getToken(getActivity()), 4, 1, 10));
    }

    @Override
    public void notPayRefresh() {

    }

    @Override
    public void notReceivedRefresh() {
    }

    @Override
    public void notCommentRefresh() {
    }
}
