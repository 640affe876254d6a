/*
 * Shows a paged, pull-to-refresh list of orders fetched with HttpService.pageListOrderApp, ten
 * rows per page, all held in one shared list that the adapter displays. onResume calls setData,
 * which reloads page 1 and replaces the list through its own callback. Pull-down clears the list
 * and pull-up asks for page pageIndex; both answer through this fragment's showData, which
 * appends. pageIndex holds the next page to fetch, so it is set to 2 after a first-page load and
 * advances only when a pull-up actually added rows.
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
import com.pellarix.adapter.MyOrderFormNotPayAdapterS;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.PagelistorderAppBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.postbean.PagelistorderAppPostBean;

import java.util.ArrayList;
import java.util.List;

public class ObligationFragment extends BaseFragment implements ShowData<PagelistorderAppBean> {

	private PullToRefreshListView listView;
	private Context context;
	/**
	 * Set by pull-up so showData knows a page advance may be due; cleared by pull-down and once
	 * the page has advanced.
	 */
	private boolean isAdd;
	private boolean isComplete = false;
	/**
	 * Next page to request; page 1 is loaded by setData or pull-down, so this starts at 2.
	 */
	private int pageIndex = 2;
	private List<PagelistorderAppDataBean> list;
	private MyOrderFormNotPayAdapterS adapter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_my_order_fragment_obligation;
	}

	@Override
	public void createView(View view) {
		this.context = view.getContext();
		initWidget(view);
		setListener();
	}

	@Override
	public void refreshData(View v) {

	}

	/**
	 * 下拉刷新、上拉加载
	 */
	private void setListener() {
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Clearing before the request means showData's append rebuilds the list from page
				// 1 only.
				list.clear();
				adapter.notifyDataSetChanged();
				pageIndex = 2;
				isAdd = false;

				// Sends the token, 1, page 1 and page size 10; the second argument is 1 in every
				// request in this class.
				HttpService.pageListOrderApp(getActivity(), ObligationFragment.this, new PagelistorderAppPostBean(
						UserData.getToken(getActivity()), 1, 1, 10));
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				isAdd = true;
				isComplete = false;

				HttpService.pageListOrderApp(getActivity(), ObligationFragment.this, new PagelistorderAppPostBean(
						UserData.getToken(getActivity()), 1, pageIndex, 10));
			}

		});
	}

	public void setData(){
		listView.getRefreshableView().setSelection(0);
		pageIndex = 2;
		// Uses its own callback instead of this fragment's showData, so the reload replaces the
		// list rather than appending, and it never touches isAdd or the pull indicator.
		HttpService.pageListOrderApp(getActivity(), new ShowData<PagelistorderAppBean>() {
			@Override
			public void showData(PagelistorderAppBean data) {
				if(data.isSuccess()){
					if(data.getData() != null) {
						list.clear();
						for(PagelistorderAppDataBean b : data.getData()){
							list.add(b);
						}
						adapter.notifyDataSetChanged();
					}
				}else{
					// On failure the server message is shown and the current rows are kept.
					Toast.makeText(getActivity(),data.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}, new PagelistorderAppPostBean(UserData.getToken(getActivity()), 1, 1, 10));
	}

	@Override
	public void onResume() {
		super.onResume();
		setData();
	}

	/**
	 * 控件初始化
	 * 
	 * @param view 容器
	 */
	private void initWidget(View view) {
		list = new ArrayList<PagelistorderAppDataBean>();

		listView = (PullToRefreshListView) view.findViewById(R.id.activity_my_order_obligation_listView);
		listView.setEmptyView(view.findViewById(R.id.view_empty));
		adapter = new MyOrderFormNotPayAdapterS(getActivity(), list,this);
		listView.setAdapter(adapter);
	}

	@Override
	public void showData(PagelistorderAppBean data) {
		// Size before appending, compared afterwards to tell whether this page added rows.
		int l = list.size();
		if (data.isSuccess()) {
			if (data.getData() != null) {
				for (PagelistorderAppDataBean b : data.getData()) {
					list.add(b);
				}
			}
			adapter.notifyDataSetChanged();

			isComplete = true;
		} else {
			ToastTools.show(context, data.getMsg());
			isComplete = true;
		}

		if (isComplete && listView.isRefreshing()) {
			listView.onRefreshComplete();
		}
		// Example: pageIndex 2, list has 10 rows, pull-up returns 10 more, so the list grows to 20
		// and pageIndex becomes 3. An empty page leaves pageIndex at 2, so the next pull-up asks
		// for the same page again.
		if (isAdd && list.size() > l) {
			pageIndex++;
			isAdd = false;
		}
	}
}
