/*
 * Lists the user's orders that the order request selects with the status argument 3, in a
 * pull-to-refresh list that can load more at its end. onResume reloads the first page through a
 * private callback that replaces the rows. A pull-down clears the rows and requests page 1, and a
 * pull-up requests page pageIndex; both responses go to showData, which appends rows and ends the
 * refresh indicator. The adapter wraps the same list object, so every change to it is followed by
 * notifyDataSetChanged.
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
import com.pellarix.adapter.MyOrderFormNotCommentAdapterS;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.PagelistorderAppBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.postbean.PagelistorderAppPostBean;

import java.util.ArrayList;
import java.util.List;

public class NotCommentFragment extends BaseFragment implements ShowData<PagelistorderAppBean>{
	private PullToRefreshListView listView;

	private List<PagelistorderAppDataBean> list;
	private MyOrderFormNotCommentAdapterS adapter;
	private Context context;
	/**
	 * Page to request on the next pull-up; it starts at 2 because page 1 is loaded by setData or
	 * by a pull-down.
	 */
	private int pageIndex = 2;
	/**
	 * True while a pull-up is pending, so that only a load-more response can advance pageIndex.
	 */
	private boolean isAdd;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_my_order_fragment_not_comment;
	}

	@Override
	public void createView(View rootView) {
		context = rootView.getContext();
		initWidget(rootView);
		setListener();
	}

	@Override
	public void refreshData(View rootView) {
	
	}

	private void initWidget(View rootView) {

		list = new ArrayList<PagelistorderAppDataBean>();
		listView = (PullToRefreshListView) rootView.findViewById(R.id.activity_my_order_fragment_not_comment_listView);
		listView.setEmptyView(rootView.findViewById(R.id.view_empty));
		adapter = new MyOrderFormNotCommentAdapterS(list,getActivity());
		listView.setAdapter(adapter);
	}

	private void setData(){
		// Scrolls back to the top and resets pageIndex, because the list restarts from page 1.
		listView.getRefreshableView().setSelection(0);
		pageIndex = 2;
		HttpService.pageListOrderApp(getActivity(),new ShowData<PagelistorderAppBean>() {

			@Override
			public void showData(PagelistorderAppBean t) {
				if (t.isSuccess()) {
					if (t.getData() != null) {
						// Rows are replaced only when the data is non-null; a null payload keeps
						// the current rows.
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
		}, new PagelistorderAppPostBean(UserData.getToken(getActivity()),3,1,10));
	}
	private void setListener() {
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Clearing right away lets the empty view show until page 1 arrives; isAdd is set
				// false so that this response does not advance pageIndex.
				list.clear();
				adapter.notifyDataSetChanged();
				pageIndex = 2;
				isAdd = false;
				HttpService.pageListOrderApp(getActivity(),NotCommentFragment.this, new PagelistorderAppPostBean(UserData.getToken(getActivity()),3,1,10));
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				isAdd = true;
				HttpService.pageListOrderApp(getActivity(),NotCommentFragment.this, new PagelistorderAppPostBean(UserData.getToken(getActivity()),3,pageIndex,10));
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		setData();
	}
	@Override
	public void showData(PagelistorderAppBean t) {
		// Row count before appending, used below to tell whether a pull-up added anything.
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
		// The indicator is finished whether the response succeeded or failed.
		if (listView.isRefreshing()) {
			listView.onRefreshComplete();
		}
		// Example: with 10 rows, a pull-up that returns 10 more gives 20 > 10, so pageIndex goes
		// from 2 to 3; an empty response leaves pageIndex at 2, so the same page is requested
		// again.
		if (isAdd && list.size() > index) {
			pageIndex ++;
			isAdd = false;
		}
	}
	
}
