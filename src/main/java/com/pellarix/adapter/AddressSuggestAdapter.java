/*
 * Lists map search results (PoiInfo) by name and address, and turns a tapped result into a
 * province, city and district choice that is returned to the hosting activity. A tap
 * reverse-geocodes the result's location through one shared GeoCoder. The callback stores the
 * three place names in fields and starts checkProvinceAndCity with parent id "0". That method
 * fetches the child areas of a parent through HttpService.sysArea, matches names by their first
 * two characters, and for each match asks for the next level down, recording area ids in fields.
 * At the district level it packs the ids, the names and the address into an Intent, sets it as the
 * activity result and finishes the activity.
 */
package com.pellarix.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.R;
import com.pellarix.activity.AutoLocationActivity;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.ChooseAreaBean;
import com.pellarix.http.bean.ChooseAreaDataBean;
import com.pellarix.http.postbean.ChooseAreaPostBean;

import java.util.List;

public class AddressSuggestAdapter extends ArrayAdapter<PoiInfo> {
	/**
	 * The rows come from this field, not from the ArrayAdapter superclass (no list is passed to
	 * super), so the count, item and view methods below all read it.
	 */
	private List<PoiInfo> list;
	/**
	 * One coder serves every row; each click registers a new result listener on it.
	 */
	private GeoCoder filterCoder = GeoCoder.newInstance();
	/**
	 * Set by the reverse-geocode callback and read later by the asynchronous area lookups, so they
	 * hold the names from the most recent tap.
	 */
	private String provBDLocName, cityBDLocName, distBDLocName;
	/**
	 * Area ids found level by level; they keep values from an earlier tap until a new match
	 * overwrites them.
	 */
	private String mProvLocCode, mCityLocCode, mDistLocCode;
	private String strAddress;
	private AutoLocationActivity activity;
	public AddressSuggestAdapter(AutoLocationActivity activity, int res, List<PoiInfo> list) {
		super(activity, res);
		this.list = list;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list gives an empty view instead of an exception.
		return list == null ? 0 : list.size();
	}

	@Override
	public PoiInfo getItem(int position) {
		// The index wraps with modulo, e.g. position 7 of a 5-item list returns item 2; with an
		// empty list the modulo throws ArithmeticException.
		return list.get(position % list.size());
	}

	@Override
	public long getItemId(int position) {
		return position % list.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder h = null;
		if (convertView == null) {
			h = new Holder();
			// A row is inflated once and its child views are cached in a Holder tag, so recycled
			// rows skip findViewById.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_baidu_address_serchfilter, null);
			h.itemView = convertView.findViewById(R.id.ll_view_search);
			h.name = (TextView) convertView.findViewById(R.id.tv_baidu_name_search);
			h.address = (TextView)convertView.findViewById(R.id.tv_baidu_address_search);
			convertView.setTag(h);
		} else {
			h = (Holder) convertView.getTag();
		}
		h.name.setText(list.get(position).name);
		h.address.setText(list.get(position).address);
		// A new listener is made on each bind so that it captures this row's position, replacing
		// the listener from the view's previous row.
		h.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ReverseGeoCodeOption op = new ReverseGeoCodeOption();
				op.location(list.get(position).location);
				filterCoder.reverseGeoCode(op);
				// The result listener is attached right after the request is sent and replaces any
				// listener from an earlier tap.
				filterCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
					@Override
					public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {}
					@Override
					public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
						provBDLocName = result.getAddressDetail().province;
						cityBDLocName = result.getAddressDetail().city;
						distBDLocName = result.getAddressDetail().district;
						// All three names must be present to start matching; otherwise a toast is
						// shown and no result is returned.
						if (null != provBDLocName && cityBDLocName != null && distBDLocName != null) {
							// The returned address is the POI address, a space, then its name,
							// e.g. "12 Main St" and "Library" give "12 Main St Library".
							strAddress = getItem(position).address;
							strAddress+= " "+getItem(position).name;
					        // Level 0 with parent id "0" asks for the province list.
					        checkProvinceAndCity("0", 0);
						}else{
							ToastTools.show(activity, "位置还未返回！");
						}
					}
				});
			}
		});
		return convertView;
	}

	private class Holder {
		TextView name, address;
		View itemView;
	}

	// Walks the province (0), city (1) and district (2) levels, matching names by their first two characters.
	private void checkProvinceAndCity(String parentId, final int flag) {
        ShowData<ChooseAreaBean> showData = new ShowData<ChooseAreaBean>() {
            @Override
            public void showData(ChooseAreaBean data) {
                if(data.isSuccess()) {
                    if(data.getData() != null && data.getData().size() != 0) {
                        // i counts entries that matched this level's name; j counts every entry
                        // visited, including those skipped for a name shorter than two characters,
                        // so after the loop j equals the list size.
                        int i = 0;
                        int j = 0;
                        for(ChooseAreaDataBean bean: data.getData()) {
                            j++;
                            if(bean.getAreaname().length() < 2) {
                                continue;
                            }
                            switch(flag) {
                                case 0:
                                    // Both names are compared on their first two characters, e.g.
                                    // "ABC" and "ABxyz" match; a geocoded name shorter than two
                                    // characters never matches.
                                    if(provBDLocName.regionMatches(0, bean.getAreaname(), 0, 2)) {
                                    	mProvLocCode = bean.getAreaid();
                                        // Each match sends a new request one level down, so
                                        // several matches at one level start several separate
                                        // lookups.
                                        checkProvinceAndCity(mProvLocCode, 1);
                                        i++;
                                        continue;
                                    }
                                    break;
                                case 1:
                                    if(cityBDLocName.regionMatches(0, bean.getAreaname(), 0, 2)) {
                                    	mCityLocCode = bean.getAreaid();
                                        checkProvinceAndCity(mCityLocCode, 2);
                                        i++;
                                        continue;
                                    }
                                    break;
                                case 2:
                                    if(distBDLocName.regionMatches(0, bean.getAreaname(), 0, 2)) {
                                    	mDistLocCode = bean.getAreaid();
                                        Intent intent = new Intent();
                                        // These checks only show toasts; the Intent is still
                                        // returned with whatever ids are set.
                                        if (mProvLocCode == null || mProvLocCode.isEmpty()) ToastTools.show(activity, "省份有问题，联系客服或手工填写");
                                        if (mCityLocCode == null || mCityLocCode.isEmpty()) ToastTools.show(activity, "市区有问题，联系客服或手工填写");
                                        if (mDistLocCode == null || mDistLocCode.isEmpty()) ToastTools.show(activity, "区县有问题，联系客服或手工填写");
                                        intent.putExtra("proid", mProvLocCode);
                                        intent.putExtra("proname", provBDLocName);
                                        intent.putExtra("cityid", mCityLocCode);
                                        intent.putExtra("cityname", cityBDLocName);
                                        intent.putExtra("distid", mDistLocCode);
                                        intent.putExtra("distname", distBDLocName);
                                        intent.putExtra("address", strAddress);
                                        // The caller receives these extras with result code 8001.
                                        activity.setResult(8001, intent);
                                        activity.finish();
                                        i++;
                                        continue;
                                    }
                            }
                        }

                        // Because j always equals the size here, this toast appears whenever the
                        // match count at this level is not exactly one, both for zero matches and
                        // for several.
                        if(i != 1 && flag == 0 && data.getData().size() == j) {
                            ToastTools.show(activity,
                                    provBDLocName + "-" + cityBDLocName + "-"
                                            + distBDLocName + ": 该省份未开通配送服务");
                        }

                        if(i != 1 && flag == 1 && data.getData().size() == j) {
                            ToastTools.show(activity, provBDLocName + "-" + cityBDLocName +
                                    "-" + distBDLocName + ": 该市未开通配送服务");
                        }

                        if(i != 1 && flag == 2 && data.getData().size() == j) {
                            ToastTools.show(activity, provBDLocName + "-" + cityBDLocName +
                                    "-" + distBDLocName + ": 该地区未开通配送服务");
                        }
                    }
                } else {
                    // A failed response shows the server's message and stops the walk at this
                    // level.
                    ToastTools.show(activity, data.getMsg());
                }
            }
        };
        ChooseAreaPostBean postBean = new ChooseAreaPostBean(parentId);
        HttpService.sysArea(activity, showData, postBean);
	}
}
