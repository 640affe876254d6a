/*
 * Lists the user's orders that the order request selects with the status argument 2, with
 * pull-down to reload and pull-up to load more. Each resume runs setData, which scrolls to the top
 * and replaces the rows with page 1 through its own callback. Both pull gestures send their
 * responses to showData, which appends the rows, ends the indicator and advances pageIndex only
 * after a pull-up that added rows. list is the object the adapter displays, so each change is
 * followed by notifyDataSetChanged.
 */
package com.pellarix.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.bm.base.BaseFragment;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.MyOrderFormNotReceivedAdapterS;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.PagelistorderAppBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.postbean.PagelistorderAppPostBean;

import java.util.ArrayList;
import java.util.List;

public class NotReceivedFragment extends BaseFragment implements ShowData<PagelistorderAppBean>{
	private PullToRefreshListView listView;
	private List<PagelistorderAppDataBean> list;
	private MyOrderFormNotReceivedAdapterS adapter;
	private Context context;
	/**
	 * Next page for a pull-up; it is 2 because page 1 always comes from setData or a pull-down.
	 */
	private int pageIndex = 2;
	/**
	 * Marks a pending pull-up; a pull-down clears it, so a page 1 response never moves pageIndex.
	 */
	private boolean isAdd;
	@Override
	public int getLayoutId() {
		return R.layout.activity_my_order_fragment_not_received;
	}

	@Override
	public void createView(View rootView) {
		context = rootView.getContext();
		initWidget(rootView);
		setListener();
	}
	private void setListener(){
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// The rows are emptied before the request, so the empty view shows while page 1
				// loads.
				list.clear();
				adapter.notifyDataSetChanged();
				pageIndex = 2;
				isAdd = false;
				HttpService.pageListOrderApp(getActivity(),NotReceivedFragment.this, new PagelistorderAppPostBean(UserData.getToken(getActivity()),2,1,10));
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				isAdd = true;
				HttpService.pageListOrderApp(getActivity(),NotReceivedFragment.this, new PagelistorderAppPostBean(UserData.getToken(getActivity()),2,pageIndex,10));
			}
		});
	}
	private void setData(){
		// The list restarts at page 1, so it scrolls to the top and pageIndex returns to 2.
		listView.getRefreshableView().setSelection(0);
		pageIndex = 2;
		HttpService.pageListOrderApp(getActivity(),new ShowData<PagelistorderAppBean>() {

			@Override
			public void showData(PagelistorderAppBean t) {
				if (t.isSuccess()) {
					if (t.getData() != null) {
						// A null payload leaves the current rows in place; a failure only shows
						// the server message.
						list.clear();
						for (PagelistorderAppDataBean order : t.getData()) {
							list.add(order);
						}
						adapter.notifyDataSetChanged();
					}
				}else {
					Toast.makeText(getActivity(), t.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}, new PagelistorderAppPostBean(UserData.getToken(getActivity()),2,1,10));
	}
	@Override
	public void refreshData(View rootView) {

	}
	@Override
	public void onResume() {
		super.onResume();
		setData();
	}
	private void initWidget(View rootView) {
		list = new ArrayList<PagelistorderAppDataBean>();
		listView = (PullToRefreshListView) rootView.findViewById(R.id.activity_my_order_fragment_not_received_listView);
		listView.setEmptyView(rootView.findViewById(R.id.view_empty));
		adapter = new MyOrderFormNotReceivedAdapterS(getActivity(),list);
		listView.setAdapter(adapter);
	}

	@Override
	public void showData(PagelistorderAppBean t) {
		// Row count before this response, compared after appending to detect that a pull-up added
		// rows.
		int index = list.size();
		if (t.isSuccess()) {
			if (t.getData() != null) {
				for (PagelistorderAppDataBean order : t.getData()) {
					list.add(order);
				}
			}
			adapter.notifyDataSetChanged();
		}else {
			ToastTools.show(context, t.getMsg());
		}
		// The refresh indicator ends either way so a failed load-more does not leave the list
		// stuck refreshing.
		if (listView.isRefreshing()) {
			listView.onRefreshComplete();
		}
		// Example: 10 rows, and a pull-up returns 10 more, so 20 > 10 and pageIndex moves from 2
		// to 3; a pull-up that adds nothing keeps pageIndex, so the next pull-up asks for the same
		// page.
		if (isAdd && list.size() > index) {
			pageIndex ++;
			isAdd = false;
		}
	}
}
