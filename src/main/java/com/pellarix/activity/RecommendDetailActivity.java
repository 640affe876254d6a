/*
 * Shows a list of recommendation reward records fetched from the server for the logged-in user.
 * onCreate creates mList before initFindView, so the adapter is built on that same list. setData
 * later fills the list in place from the response and asks the adapter to redraw, and while the
 * list is empty the ListView shows view_empty.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.RecommendDetailAdapter;
import com.pellarix.data.RecommendDetailData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.SecondGetuserdevicelistBean;
import com.pellarix.http.bean.SecondGetuserdevicelistDataBean;
import com.pellarix.http.postbean.SecondGetuserdevicelistPostBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐大礼的明细
 * 
 */
public class RecommendDetailActivity extends BaseActivity {

	private RecommendDetailAdapter mAdapter;
	private ListView mListView;
	private List<RecommendDetailData> mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_detail);
		setTitle(R.string.recommend_detail);
		mList = new ArrayList<RecommendDetailData>();
		initFindView();
		setData();
	}

	private void setData() {
		// The request is authorized with the stored token taken from UserData.
		HttpService.getUserShareList(this, new ShowData<SecondGetuserdevicelistBean>() {

			@Override
			public void showData(SecondGetuserdevicelistBean data) {
				// On success the old entries are dropped and each returned bean becomes one row
				// holding its TYPE, score and create time. An unsuccessful response leaves the
				// list untouched and shows the server's message in a toast.
				if (data.isSuccess()) {
					mList.clear();
					if (data.getData() != null && data.getData().size() != 0) {
						for (SecondGetuserdevicelistDataBean bean : data.getData()) {
							RecommendDetailData recommendDetailData = new RecommendDetailData();
							recommendDetailData.setType(bean.getTYPE());
							recommendDetailData.setPoint(bean.getScore());
							recommendDetailData.setTime(bean.getCreatetime());
							mList.add(recommendDetailData);
						}
						mAdapter.notifyDataSetChanged();
					}
				} else {
					Toast.makeText(RecommendDetailActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}

		}, new SecondGetuserdevicelistPostBean(UserData.getToken(RecommendDetailActivity.this)));
	}

	private void initFindView() {
		mListView = (ListView) findViewById(R.id.lv_ptr);
		mListView.setEmptyView(findViewById(R.id.view_empty));
		mAdapter = new RecommendDetailAdapter(this, mList, R.layout.item_recommend_detail);
		mListView.setAdapter(mAdapter);
	}

}
