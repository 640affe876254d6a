/*
 * Loads the user's coupons with two requests to the coupon service: first with flag "1" and then,
 * from the first response's callback, with "0". Both responses are appended to one list shown by
 * FavourableAdapter, and coupons from the "0" request are marked as out. Each coupon shows its
 * price as the title and its end time reformatted to a date.
 */
package com.pellarix.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.bm.base.BaseFragment;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.FavourableAdapter;
import com.pellarix.data.FavourableData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.GetCouponAppBean;
import com.pellarix.http.bean.GetCouponAppDataBean;
import com.pellarix.http.postbean.GetCouponAppPostBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 领取优惠券
 */
public class FavourableFragment extends BaseFragment {

    private Context context;
    private ListView listView;
    private List<FavourableData> list;
    private FavourableAdapter adapter;
    /**
     * Parses the server's date-time end time; sdfP formats the date that is shown.
     */
    private SimpleDateFormat sdf;
    private SimpleDateFormat sdfP;
    /**
     * True until the "0" request is sent, so only the first response chains it.
     */
    private boolean index = true;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_favourable;
    }

    @Override
    public void createView(View view) {
        context = view.getContext();
        initWidget(view);
        // Starts the chain with "1"; its callback requests "0".
        initData("1");
    }

    @Override
    public void refreshData(View view) {

    }

    private void initWidget(View view) {

        listView = (ListView) view.findViewById(R.id.fragment_favourable_list);
        list = new ArrayList<FavourableData>();
        adapter = new FavourableAdapter(context, list);
        listView.setAdapter(adapter);
        listView.setEmptyView(view.findViewById(R.id.view_empty_view));
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdfP = new SimpleDateFormat("yyyy年MM月dd日");
    }

    private void initData(final String date) {
        HttpService.getCouponApp(getActivity(), new ShowData<GetCouponAppBean>() {
            @Override
            public void showData(GetCouponAppBean beans) {
                if (beans.isSuccess()) {
                    // An empty response adds no coupons, but the follow-up "0" request below
                    // still runs.
                    if (beans.getData() != null) {
                        for (GetCouponAppDataBean bean: beans.getData()) {
                            Date d = null;
                            try {
                                // A null end time, or one that fails to parse, leaves d null, so
                                // the text after the prefix is empty.
                                if (bean.getEndtime() != null) d = sdf.parse(bean.getEndtime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            FavourableData data = new FavourableData();
                            // A price of 20 gives the title 20元.
                            data.setTitle(bean.getPrice() + "元");
                            // True only for coupons from the "0" request.
                            data.setIsOut(date.equals("0"));
                            data.setOutDate("有效期至：" + (d != null ? sdfP.format(d) : ""));
                            list.add(data);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastTools.show(getActivity(), beans.getMsg());
                }

                // Runs after success and failure alike, so a failed first request still leads to
                // the "0" request.
                if (index) {
                    initData("0");
                    index = false;
                }
            }
        }, new GetCouponAppPostBean(UserData.getToken(getActivity()), date));


    }

}
