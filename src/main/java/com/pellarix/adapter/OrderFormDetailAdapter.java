/*
 * Binds order-detail rows into the detail item layout. Each row is a map keyed by strings such as
 * picurl, logo, goodsname, buynum, unit and type. Every row shows the same order number and
 * creation time given to the constructor. A state of 3 hides the quantity, order number and time
 * on all rows. The logo view's visibility follows its image load: hidden on failure, shown on
 * completion.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pellarix.R;
import com.pellarix.utils.ImageLoader;

import java.util.List;
import java.util.Map;

public class OrderFormDetailAdapter extends BaseAdapter {

    /**
     * Each map needs non-null picurl, logo and goodsname values, because getView calls toString()
     * on them without a check.
     */
    private List<Map<String, Object>> data;
    private Context context;
    private String orderId;
    private String createTime;
    private boolean isintegral;
    private int state;
    public OrderFormDetailAdapter(List<Map<String, Object>> data, Context context, String orderId, String createTime, int state, boolean isintegral) {
        this.data = data;
        this.context = context;
        this.orderId = orderId;
        this.createTime = createTime;
        this.state = state;
        this.isintegral = isintegral;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row gets a new Holder. The tag is then read back below for both fresh and
        // recycled rows.
        if (convertView == null) {
            Holder holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_form_detail_list_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.activity_order_form_detail_imageView);
            holder.logoImageView = (ImageView) convertView.findViewById(R.id.activity_order_form_detail_label_imageView);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.activity_order_form_detail_name_textView);
            holder.numberTextView = (TextView) convertView.findViewById(R.id.activity_order_form_detail_number_textView);
            holder.orderIdTextView = (TextView) convertView.findViewById(R.id.activity_order_form_detail_order_form_number_textView);
            holder.buyTimeTextView = (TextView) convertView.findViewById(R.id.activity_order_form_detail_date_textView);
            convertView.setTag(holder);
        }

        final Holder holder = (Holder) convertView.getTag();

        ImageLoader.displayImage(data.get(position).get("picurl").toString(), holder.imageView);

        final Holder finalHolder = holder;
        // The callbacks change only the logo view's visibility. Start and cancel leave it alone,
        // so a recycled row keeps the visibility from its last finished load until this load ends.
        ImageLoader.displayImage(data.get(position).get("logo").toString(), holder.logoImageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                finalHolder.logoImageView.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                finalHolder.logoImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

        holder.nameTextView.setText(data.get(position).get("goodsname").toString());
        // A null buynum hides the count. The else branch shows the count and sets its text.
        if (data.get(position).get("buynum") == null) {
            holder.numberTextView.setVisibility(View.INVISIBLE);
        } else {
            holder.numberTextView.setVisibility(View.VISIBLE);
            holder.numberTextView.setText("数量: " + data.get(position).get("buynum") + data.get(position).get("unit"));
        }

        // The first row's type, not this row's, decides the format for every row. With type "2",
        // buynum "3.0" is parsed and truncated to "数量: 3", and "2.7" becomes 2, dropping the unit.
        // Any exception, such as a missing type in the first row or a non-numeric buynum, goes to
        // the catch, which also shows buynum without its unit.
        try {
            if (data.get(0).get("type").toString().equals("2")) {

                holder.numberTextView.setText("数量: " + (int)Double.parseDouble(data.get(position).get("buynum").toString()));
            }
        } catch (Exception e) {
            holder.numberTextView.setText("数量: " + data.get(position).get("buynum"));
        }

        holder.orderIdTextView.setText("订单号: " + orderId);

        holder.buyTimeTextView.setText("下单时间: " + createTime);
        // state is fixed for the whole adapter, so every row is treated alike. The quantity is
        // hidden here even when the buynum check above showed it.
        if (state == 3) {
            holder.numberTextView.setVisibility(View.INVISIBLE);
            holder.orderIdTextView.setVisibility(View.INVISIBLE);
            holder.buyTimeTextView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class Holder {
        ImageView imageView;
        ImageView logoImageView;
        TextView nameTextView;
        TextView numberTextView;
        TextView orderIdTextView;
        TextView buyTimeTextView;
    }
}
