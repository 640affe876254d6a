/*
 * Binds each referrer record's name, masked phone number and registration time into a row, using
 * empty text for any empty field.
 */
package com.pellarix.adapter;

import android.app.Activity;

import com.pellarix.R;
import com.pellarix.http.bean.MyReferrerListDataBean;
import com.pellarix.utils.StringUtils;

import java.util.List;

public class RecommendDetailAdapter1 extends CommonAdapter<MyReferrerListDataBean> {

	private Activity activity;

	public RecommendDetailAdapter1(Activity context, List mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.activity = context;
	}

	@Override
	public void convert(ViewHolder holder, MyReferrerListDataBean item) {
		holder.setText(R.id.tv_name, StringUtils.isEmpty(item.getMyReferrerName()) ? "" : item.getMyReferrerName());
		holder.setText(R.id.tv_account, StringUtils.isEmpty(item.getMyReferrerPhone()) ? "" : hidePhone(item.getMyReferrerPhone()));
		holder.setText(R.id.tv_regist_time, StringUtils.isEmpty(item.getMyReferrerTime()) ? "" : item.getMyReferrerTime());
	}

	/**
	 * Characters 3 to 6 become four asterisks, e.g. "12345678901" gives "123****8901" and "12345"
	 * gives "123****"; input shorter than three characters throws.
	 */
	public String hidePhone(String phoneNum) {
		StringBuilder temp = new StringBuilder(phoneNum);
		temp.replace(3, 7, "****");
		return temp.toString();
	}

}
