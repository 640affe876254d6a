/*
 * Binds each Userbyshop entry to an item_buy_shop row, loading its picture by address through
 * ImageLoader and setting the name, price and count texts. A recycled row keeps its four view
 * lookups in a Holder stored in the row tag, so only the data is rebound.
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
import com.pellarix.data.Userbyshop;
import com.pellarix.utils.ImageLoader;

import java.util.List;

/**
 * Bought goods, one row each: picture, name, price and count, shown as the caller built them.
 */
public class MyshopAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must not be null, because getCount reads its size directly. It is kept by reference, so the
     * caller's changes show after notifyDataSetChanged.
     */
    private List<Userbyshop> list;

    public MyshopAdapter(Context context, List<Userbyshop> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buy_shop, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_buy_shop_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_buy_shop_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.item_buy_shop_price);
            holder.countText = (TextView) convertView.findViewById(R.id.item_buy_shop_count);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Userbyshop userbyshop = list.get(position);
        // The picture is requested on every bind, so a recycled row asks for the new entry's image
        // instead of keeping the previous one.
        ImageLoader.displayImage(userbyshop.getUrl(), holder.imageView);
        holder.nameText.setText(userbyshop.getName());
        // Price and count are passed to setText as the entry returns them, with no formatting
        // here.
        holder.priceText.setText(userbyshop.getMonkey());
        holder.countText.setText(userbyshop.getCount());
        return convertView;
    }

    class Holder {
        ImageView imageView;
        TextView nameText;
        TextView priceText;
        TextView countText;
    }
}
