/*
 * Shows the user's coupons in a list, and in one mode lets the user tick several and reports the
 * choice to a listener. The mode comes from the int argument "intent_use_favorable_fragment" and
 * is stored in type. createView must run before refreshData, because refreshData fills list, the
 * adapter and the two date formats that createView sets up. refreshData sends the user token and
 * type to HttpService.getCouponApp and turns each returned coupon into a UseFavorableData row. In
 * mode 1 each tap flips a row's check flag and then sends the ids, the total and the single prices
 * of all checked rows to the listener.
 */
package com.pellarix.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bm.base.BaseFragment;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.adapter.CommonViewHolder;
import com.pellarix.adapter.MyCommonAdapter;
import com.pellarix.data.UseFavorableData;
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
 * 可使用的优惠券
 */

public class UseFavorableFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    /**
     * Rows behind the adapter; refreshData adds to it and onItemClick reads and flips the check
     * flags in place.
     */
    private List<UseFavorableData> list;
    private MyCommonAdapter<UseFavorableData> adapter;
    private OnSureToUseListener listener;
    /**
     * sdf reads the server end time in "yyyy-MM-dd HH:mm:ss" form and sdfP writes it back as year,
     * month and day with Chinese unit marks.
     */
    private SimpleDateFormat sdf, sdfP;
    /**
     * Mode 0 or 1, read in createView; it picks the row layout branch, decides whether taps are
     * handled and is sent to the server as a string.
     */
    private int type;

    /**
     * May stay null, in which case onItemClick still flips the row but reports nothing.
     */
    public void setListener(OnSureToUseListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_use_favorable;
    }

    @Override
    public void createView(View view) {
        // The arguments must not be null; if the key is missing, Bundle.getInt gives 0, which
        // selects mode 0.
        type = getArguments().getInt("intent_use_favorable_fragment");
        ListView listView = (ListView) view.findViewById(R.id.fragment_use_favorable_listView);
        list = new ArrayList<>();
        adapter = new MyCommonAdapter<UseFavorableData>(getActivity(), list, R.layout.item_favourable_use) {
            @Override
            public void convert(CommonViewHolder holder, UseFavorableData data) {
                // The price is joined with the "元" suffix, so a price of 5 is shown as "5元".
                holder.setText(R.id.item_favourable_price, data.getPrice()+"元")
                        .setText(R.id.item_favourable_time, data.getTime());
                // Any value other than 0 or 1 matches neither case and leaves the row as the
                // layout defines it.
                switch (type) {
                    case 0://无用
                        // Only rows whose isOut() is true get the out mark, a hidden checkbox and
                        // 0.7 alpha.
                        if (data.isOut()) {
                            holder.getView(R.id.item_favourable_out).setVisibility(View.VISIBLE);
                            holder.getView(R.id.item_favourable_check).setVisibility(View.GONE);
                            holder.getView(R.id.item_favourable_parent).setAlpha(0.7f);
                        }
                        break;
                    case 1://有用
                        // The checkbox only mirrors data.isCheck(); onItemClick changes the flag
                        // and redraws, so the checkbox's own state is never read back.
                        CheckBox cb = (CheckBox) holder.getView(R.id.item_favourable_check);
                        cb.setChecked(data.isCheck());
                        break;
                }
            }
        };
        listView.setAdapter(adapter);
        // Only mode 1 handles taps, so rows can be selected in that mode alone.
        if (type == 1) listView.setOnItemClickListener(this);
        // The empty view stays visible while list has no rows, which includes the time before the
        // server answer is added.
        listView.setEmptyView(view.findViewById(R.id.view_empty_view));
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdfP = new SimpleDateFormat("yyyy年MM月dd日");
    }

    @Override
    public void refreshData(View view) {
        // The request body carries the saved token and type as a string, so the server can return
        // a different coupon set for each mode.
        HttpService.getCouponApp(getActivity(), new ShowData<GetCouponAppBean>() {
            @Override
            public void showData(GetCouponAppBean bean) {
                if (bean.isSuccess()) {
                    // A null or empty data list leaves the rows as they were and does not redraw.
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        for (GetCouponAppDataBean dataBean : bean.getData()) {
                            Date dateTime = null;
                            try {
                                // If the end time is null or cannot be parsed, dateTime stays null
                                // and the label ends right after "有效期到：".
                                if (dataBean.getEndtime() != null) dateTime = sdf.parse(dataBean.getEndtime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            list.add(new UseFavorableData(dataBean.getPrice(), "", "有效期到："+(dateTime != null ? sdfP.format(dateTime) : ""), false, type == 0, dataBean.getCouponuserid()));
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure the server's message is shown as a toast and the list is left
                    // unchanged.
                    ToastTools.show(getActivity(), bean.getMsg());
                }
            }
        }, new GetCouponAppPostBean(UserData.getToken(getActivity()), ""+type));
        // Redraws with whatever list holds at this point; the callback redraws again after it adds
        // rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used as a direct index into list, so the ListView must have no header rows.
        list.get(position).setIsCheck(!list.get(position).isCheck());
        adapter.notifyDataSetChanged();

        // cp collects the total of the checked prices and pprice keeps each checked price in list
        // order.
        Double cp = 0.0;
        List<Double> pprice = new ArrayList<>();
        if (listener != null) {
            final StringBuffer sb = new StringBuffer();
            // Example: if the rows with id 3 and price 5 and id 7 and price 10 are checked, sb
            // becomes "3,7,", cp becomes 15.0 and pprice becomes [5.0, 10.0].
            for (UseFavorableData data : list) {
                if (data.isCheck()) {
                    sb.append(data.getId()+",");
                    cp += Double.valueOf(data.getPrice());
                    pprice.add(Double.valueOf(data.getPrice()));
                }
            }
            // Sent on every tap, even when nothing is checked; in that case the values are "", 0.0
            // and an empty list.
            listener.onSure(sb.toString(), cp, pprice);
        }
    }

    /**
     * 选择定后的监听  ids 结构"1,2,3," price 总价 pprice 对应id的价值
     */
    public interface OnSureToUseListener {
        /**
         * ids ends with a comma after the last id, and pprice follows the same order as the ids.
         */
        void onSure(String ids, double price, List<Double> pprice);
    }
}
