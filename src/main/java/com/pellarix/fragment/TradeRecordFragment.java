/*
 * Shows the user's trade records in a pull-to-refresh list, ten per page, loaded through
 * HttpService.getDealLog. createView builds the list and immediately loads page 1; pull-down
 * clears and reloads page 1, while pull-up requests pageIndex. findList's callback turns each
 * record's time string into a 年月日 date and its amount into an absolute value with a ￥ sign,
 * appends it to the shared list, and advances pageIndex only when a pull-up added rows.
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
import com.pellarix.adapter.TradeRecordAdapter;
import com.pellarix.data.TradeRecordData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.GetDealLogBean;
import com.pellarix.http.bean.GetDealLogDataBean;
import com.pellarix.http.postbean.GetDealLogPostBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 交易记录
 * 
 */
public class TradeRecordFragment extends BaseFragment {

	private Context context;

	private TradeRecordAdapter adapter;

	private List<TradeRecordData> list;

	private PullToRefreshListView listView;

	/**
	 * sdf parses the server's creation time and sdfP formats the date shown in each row.
	 */
	private SimpleDateFormat sdf;
	private SimpleDateFormat sdfP;
	private boolean isComplete;
	private boolean isAdd;

	/**
	 * Next page a pull-up requests; page 1 is loaded by createView and pull-down, so this starts
	 * at 2.
	 */
	private int pageIndex = 2;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_trade_record;
	}

	@Override
	public void createView(View view) {
		this.context = view.getContext();

		// 初始化控件
		initWidget(view);
		// 初始化数据
		initData();
	}

	@Override
	public void refreshData(View v) {

	}

	/**
	 * 初始化控件
	 * 
	 * @param view 容器
	 */
	private void initWidget(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.fragment_trade_record_list);
		listView.setEmptyView(view.findViewById(R.id.view_empty));
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Cleared first so the page 1 reply rebuilds the list from scratch.
				list.clear();
				adapter.notifyDataSetChanged();
				isAdd = false;
				pageIndex = 2;
				findList(1);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				isAdd = true;
				isComplete = false;
				findList(pageIndex);

			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The list and adapter are created here, after initWidget; the refresh listeners only use
		// them once the user pulls.
		list = new ArrayList<>();

		adapter = new TradeRecordAdapter(context, list);
		listView.setAdapter(adapter);
		sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdfP = new SimpleDateFormat("yyyy年MM月dd日");

		findList(1);
	}

	/**
	 * 查询交易记录
	 * 
	 * @param index 页码
	 */
	private void findList(int index) {
		HttpService.getDealLog(getActivity(), new ShowData<GetDealLogBean>() {

			@Override
			public void showData(GetDealLogBean data) {
				int l = list.size();

				if (data.isSuccess()) {
					// An empty page, or one whose first entry is null, ends the refresh without
					// adding rows and leaves pageIndex and isAdd unchanged.
					if(data.getData() == null || data.getData().size() == 0 || data.getData().get(0) == null){
						listView.onRefreshComplete();
						return;
					}

					for (GetDealLogDataBean b : data.getData()) {

						Date d = null;
						try {
							// A missing creation time is parsed as an empty string, which throws
							// ParseException; d stays null and the row's date is empty.
							d = sdf.parse(b.getCreatetime() == null ? "" : b.getCreatetime());
						} catch (ParseException e) {
							e.printStackTrace();
						}

						// Example: money "-25.5" is shown as ￥25.5 and null money as ￥0.0; the
						// last argument is true only for type 0.
						TradeRecordData recordData = new TradeRecordData(b.getPicurl(), b.getGoodsname() + "", "订单号"
								+ b.getOrderid(), d == null ? "" : sdfP.format(d), "￥"
								+ Math.abs(Float.valueOf(b.getMoney() == null ? "0" : b.getMoney())), b.getType() == 0);
						list.add(recordData);
					}

					adapter.notifyDataSetChanged();
					isComplete = true;
				} else {
					ToastTools.show(getActivity(), data.getMsg());
					listView.onRefreshComplete();
				}

				if (isComplete && listView.isRefreshing()) {
					listView.onRefreshComplete();
				}
				// Example: pageIndex 2 and a pull-up adds 10 rows, so the next pull-up asks for
				// page 3.
				if (isAdd && list.size() > l) {
					pageIndex++;
					isAdd = false;
				}

			}
		}, new GetDealLogPostBean(UserData.getToken(getActivity()), index, 10));

	}
}
