/*
 * Binds GoodsData rows into the order-detail item layout. Each row shows the picture, the label
 * image, the name, the quantity with a unit word mapped from a numeric code, and the shopping-cart
 * id as the order number. Rows are recycled through a Holder kept in each view's tag.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellarix.R;
import com.pellarix.data.GoodsData;
import com.pellarix.utils.ImageLoader;

import java.util.List;

public class OrderFormDetailListAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsData> data;

    public OrderFormDetailListAdapter(Context context, List<GoodsData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The list must not be null, because size() is called on it without a check.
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
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null parent, so the root's layout parameters are not resolved
            // against the ListView.
            convertView =LayoutInflater.from(context).inflate(R.layout.activity_order_form_detail_list_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.activity_order_form_detail_imageView);
            holder.labelImageView = (ImageView) convertView.findViewById(R.id.activity_order_form_detail_label_imageView);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.activity_order_form_detail_name_textView);
            holder.numberTextView = (TextView) convertView.findViewById(R.id.activity_order_form_detail_number_textView);
            holder.orderFromNoTextView = (TextView) convertView.findViewById(R.id.activity_order_form_detail_order_form_number_textView);
            holder.dateTextView = (TextView) convertView.findViewById(R.id.activity_order_form_detail_date_textView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ImageLoader.displayImage(data.get(position).getPicture(), holder.imageView);
        // The label is loaded for every row, and its visibility is never changed here.
        ImageLoader.displayImage(data.get(position).getLabel(), holder.labelImageView);

        holder.nameTextView.setText(data.get(position).getName());

        String units;
        // Codes 1, 2 and 3 each map to their own word. Every other code, including 0 or a negative
        // value, falls to the default word.
        switch (data.get(position).getUnits()) {
            case 1:
                units = "吨";
                break;
            case 2:
                units = "升";
                break;
            case 3:
                units = "件";
                break;
            default:
                units = "桶";
                break;
        }

        // Example: number 5 with unit code 2 shows "数量:5升", and code 7 would show "数量:5桶".
        holder.numberTextView.setText("数量:" + data.get(position).getNumber() + units);
        holder.orderFromNoTextView.setText("订单号:" + data.get(position).getShoppingcarid());

        return convertView;
    }

    class Holder {
        ImageView imageView;
        ImageView labelImageView;
        TextView nameTextView;
        TextView numberTextView;
        TextView orderFromNoTextView;
        TextView dateTextView;
    }
}
