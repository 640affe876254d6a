/*
 * Shows MyOilTypeData entries as fixed-width cells of a RecyclerView, each with a title, an amount
 * and a picture. onCreateViewHolder sizes each cell, and the Holder looks up its three views once.
 * onBindViewHolder fills them and sets a click handler that forwards to the listener if one is
 * set.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellarix.R;
import com.pellarix.data.MyOilTypeData;
import com.pellarix.utils.ImageLoader;

import java.util.List;

/**
 * The person tab's horizontal row of stored oil kinds. Each cell is a third of the width given
 * (the screen width), and a tap is reported to the OnItemClickListener with the cell's position.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.Holder> {

    private Context context;
    private List<MyOilTypeData> list;
    private int width;
    /**
     * Null until setOnItemClickListener is called; until then, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerViewAdapter(Context context, List<MyOilTypeData> list, int width) {
        this.context = context;
        this.list = list;
        this.width = width;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_oil_type, parent, false);
        // Integer division: a width of 1080 gives cells of 360, and 1000 gives 333, so three cells
        // never exceed the given width.
        view.getLayoutParams().width = width / 3;
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        MyOilTypeData data = list.get(position);
        holder.titleText.setText(data.getTitle());
        holder.countText.setText(data.getCount());
        ImageLoader.displayImage(data.getUrl(), holder.imageView);
        // A new listener is set on every bind, replacing the one left from this view's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the holder's position at tap time rather than the bound position, so
                    // it stays right after items move; it can be RecyclerView.NO_POSITION while
                    // the item is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleText;
        TextView countText;

        Holder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_my_oil_type_image);
            titleText = (TextView) itemView.findViewById(R.id.item_my_oil_type_title);
            countText = (TextView) itemView.findViewById(R.id.item_my_oil_type_count);
        }
    }
}
