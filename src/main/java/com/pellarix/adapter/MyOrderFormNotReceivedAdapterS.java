/*
 * Binds order rows from a shared list of PagelistorderAppDataBean into the not-received item
 * layout, with follow and confirm buttons whose visibility depends on each order's state and type.
 * notReceivedRefresh calls HttpService.pageListOrderApp with the token and the arguments 2, 1, 10.
 * On success with data, it clears and refills the same list and notifies the ListView. The list
 * object stays the same because every listener built in getView holds that list together with a
 * position. The other refresh callbacks are empty.
 */
package com.pellarix.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.PagelistorderAppBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.postbean.PagelistorderAppPostBean;
import com.pellarix.listener.MyOrderFormActivityListener;
import com.pellarix.listener.OrderFormListViewListener;
import com.pellarix.utils.ImageLoader;
import com.pellarix.utils.RefreshInterface;

import java.util.List;

public class MyOrderFormNotReceivedAdapterS extends BaseAdapter implements RefreshInterface {

    /**
     * Shared with the listeners created in getView. It must not be null, since getCount calls
     * size() on it without a check.
     */
    private List<PagelistorderAppDataBean> data;
    private Activity activity;
    /**
     * Scratch arrays reused by getView while building the quantity text of the row being bound.
     */
    private String[] nums;
    private String[] units;

    public MyOrderFormNotReceivedAdapterS(Activity activity, List<PagelistorderAppDataBean> data) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void allRefresh() {

    }

    @Override
    public void notPayRefresh() {

    }

    @Override
    public void notReceivedRefresh() {
        HttpService.pageListOrderApp(activity, new ShowData<PagelistorderAppBean>() {
            @Override
            public void showData(PagelistorderAppBean payModeAppBean) {
                // A failed response only shows its message, and a successful one with null data
                // keeps the old rows.
                if (payModeAppBean.isSuccess()) {
                    if (payModeAppBean.getData() != null) {
                        data.clear();
                        for (PagelistorderAppDataBean beans : payModeAppBean.getData()) {
                            data.add(beans);
                        }
                        notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(activity, payModeAppBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new PagelistorderAppPostBean(UserData.getToken(activity), 2, 1, 10));
    }


    @Override
    public void notCommentRefresh() {

    }


    @SuppressWarnings("ResourceType")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.activity_order_form_not_received_item, null);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.activity_order_form_not_received_relative);
            holder.textView = (TextView) convertView.findViewById(R.id.activity_order_form_not_received_item_follow_textView);
            holder.imageView = (ImageView) convertView.findViewById(R.id.activity_order_form_not_received_item_imageView);
            holder.labelImageView = (ImageView) convertView.findViewById(R.id.activity_order_form_not_received_item_label_imageView);
            holder.numberTextView = (TextView) convertView.findViewById(R.id.activity_order_form_not_received_item_number_textView);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.activity_order_form_not_received_item_name_textView);
            holder.followButton = (Button) convertView.findViewById(R.id.activity_order_form_not_received_item_follow_form_button);
            holder.confirmButton = (Button) convertView.findViewById(R.id.activity_order_form_not_received_item_confirm_received_button);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Rebuilt on every bind so a recycled row opens its current position.
        holder.relativeLayout.setOnClickListener(new OrderFormListViewListener(activity, position, data));
        holder.textView.setVisibility(View.INVISIBLE);

        ImageLoader.displayImage(data.get(position).getImg(), holder.imageView);

        // Both branches set the visibility, so the label state of a previous order never carries
        // over to a recycled row.
        if (data.get(position).getIsoil() == 0) {
            holder.labelImageView.setVisibility(View.GONE);
        } else {
            holder.labelImageView.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(data.get(position).getLogourl(), holder.labelImageView);
        }

        // Appending "" turns a null goods name into the text "null" instead of passing null to
        // setText.
        holder.nameTextView.setText(data.get(position).getGoodsname() + "");

        String num = "";
        // Here the catch only logs, so num keeps whatever was built before the failure. Example:
        // buynum "2,5" with units "a" appends "2a" and ",", then fails on units[1], leaving "2a,".
        try {
            nums = data.get(position).getBuynum().split(",");
            units = data.get(position).getBuynum_unit().split(",");
            // Pair each amount with its unit, comma-separated
            for (int i = 0;i < nums.length;i++) {
                num += nums[i] + units[i];
                if (i != nums.length - 1) {
                    num += ",";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error!!!!!!!!!", "");
        }


        // Visibility is decided from buynum itself, null included, and the text is cleared so a
        // recycled row shows nothing stale.
        if (data.get(position).getBuynum() == null || data.get(position).getBuynum().equals("")) {
            holder.numberTextView.setVisibility(View.INVISIBLE);
            holder.numberTextView.setText("");
        } else {
            holder.numberTextView.setVisibility(View.VISIBLE);
            holder.numberTextView.setText("数量：" + num);
        }

        holder.confirmButton.setOnClickListener(new MyOrderFormActivityListener(activity, position, data));

        // This block runs after the quantity block and can override it. Type 2 hides the quantity,
        // and the last branch shows it even when buynum was empty, which then shows the empty text
        // set above.
        if (data.get(position).getState() == 2) {
            holder.followButton.setVisibility(View.INVISIBLE);
        } else if (data.get(position).getType() == 2) {
            holder.followButton.setVisibility(View.INVISIBLE);
            holder.numberTextView.setVisibility(View.INVISIBLE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.numberTextView.setVisibility(View.VISIBLE);
        }

        // Confirm visibility depends only on type: hidden for 1 and shown for any other value,
        // whatever the state check above decided.
        if (data.get(position).getType() == 1) {
            holder.confirmButton.setVisibility(View.INVISIBLE);
        } else {
            holder.confirmButton.setVisibility(View.VISIBLE);
        }

        // Built with the same three arguments as the confirm button's listener.
        holder.followButton.setOnClickListener(new MyOrderFormActivityListener(activity, position, data));


        return convertView;
    }


    class Holder {
        RelativeLayout relativeLayout;

        TextView textView;
        ImageView imageView;
        ImageView labelImageView;
        TextView numberTextView;
        TextView nameTextView;
        Button followButton;
        Button confirmButton;
    }
}
