/*
 * Binds each TradeRecordData in the list to one row of R.layout.item_trade_record. When a row is
 * first built, its child views are looked up once and kept in a Holder that is stored as the
 * view's tag; recycled rows get that Holder back from the tag. Each bind fills the picture, title,
 * order number, time and amount. isItemClassify then picks the amount's sign and whether the order
 * number shows, and the row gets a TradeRecordAdapterListener for its position.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellarix.MyBaseAdapter;
import com.pellarix.R;
import com.pellarix.data.TradeRecordData;
import com.pellarix.listener.TradeRecordAdapterListener;
import com.pellarix.utils.ImageLoader;
import com.pellarix.utils.TextSetClass;

import java.util.List;

public class TradeRecordAdapter extends MyBaseAdapter<TradeRecordData> {

    /**
     * A single Holder shared by every call, reassigned on each getView, so it is only valid for
     * the row being bound at that moment.
     */
    private Holder holder;

    public TradeRecordAdapter(Context context, List<TradeRecordData> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new Holder();
            // The layout is inflated with no parent, and the Holder lookups run only for new
            // views, not for recycled ones.
            convertView = layoutInflater.inflate(R.layout.item_trade_record, null);

            holder.item = convertView.findViewById(R.id.item_trade_record_view);
            holder.itemPic = (ImageView) convertView.findViewById(R.id.item_trade_record_pic);
            holder.itemTitle = (TextView) convertView.findViewById(R.id.item_trade_record_title);
            holder.itemOrder = (TextView) convertView.findViewById(R.id.item_trade_record_order);
            holder.itemTime = (TextView) convertView.findViewById(R.id.item_trade_record_date);
            holder.itemMoney = (TextView) convertView.findViewById(R.id.item_trade_record_money);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        TradeRecordData data = list.get(position);

        ImageLoader.displayImage(list.get(position).getItemPic(), holder.itemPic);
        // 标题
        holder.itemTitle.setText(data.getItemTitle());
        // 订单号
        holder.itemOrder.setText(data.getItemOrder());
        // 时间
        holder.itemTime.setText(data.getItemTime());
        // 交易金额
        if (data.isItemClassify()) {
            // Items whose flag is true get a "+" and a styled amount built over the range 1 to the
            // amount's length, and their order number is hidden. getItemMoney must not be null
            // here, because length() is called on it.
            holder.itemMoney.setText(TextUtils.concat("+", TextSetClass.getDifferentSize(context, R.style.item_pay_money, data.getItemMoney(), 1, data.getItemMoney().length())));
            holder.itemOrder.setVisibility(View.GONE);
        } else {
            // Items whose flag is false show a plain "-" before the amount, and the order number
            // is made visible again, since a recycled row may have hidden it.
            holder.itemMoney.setText("-" + data.getItemMoney());
            holder.itemOrder.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind, so a recycled row always reports its current
        // position rather than an earlier one.
        holder.item.setOnClickListener(new TradeRecordAdapterListener(position));

        return convertView;
    }

    public class Holder {
        private View item;
        private ImageView itemPic;
        private TextView itemTitle;
        private TextView itemOrder;
        private TextView itemTime;
        private TextView itemMoney;
    }
}
