/*
 * Binds each string of the list to the single text view of one row, reusing recycled rows through
 * a Holder kept in the row's tag.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pellarix.R;

import java.util.List;

/**
 * Income and expense entries, one text row each. The list is kept by reference; the caller calls
 * notifyDataSetChanged after setting or changing it.
 */
public class BalanceOfPymentAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> list;

    public BalanceOfPymentAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> data) {
        this.list = data;
    }

    @Override
    public int getCount() {
        // Zero before setData is called, or after setData(null), so the list shows no rows instead
        // of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_balance_of_payment, parent, false);
            holder.textView = (TextView) convertView.findViewById(R.id.item_balance_of_payment_text);
            // Storing the holder in the tag lets a recycled row skip the findViewById lookup; the
            // else branch reads it back.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Each row shows the string exactly as given, with no formatting added here.
        holder.textView.setText(list.get(position));
        return convertView;
    }

    class Holder {
        TextView textView;
    }
}
