package com.pellarix.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellarix.utils.ImageLoader;

/**
 * Row holder of MyCommonAdapter. It keeps the row's views by id once looked up, and the position
 * the row is bound to; the setters return the holder so calls can be chained.
 */
public class CommonViewHolder {
    private final SparseArray<View> views;
    private final View convertView;
    private int position;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<View>();
        this.position = position;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * Returns the holder of a recycled row, moved to the given position, or inflates a new row.
     */
    static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public CommonViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    /**
     * Sets the text and adds the given paint flag, e.g. Paint.STRIKE_THRU_TEXT_FLAG for an old price.
     */
    public CommonViewHolder setFlagText(int viewId, String text, int flag) {
        TextView textView = (TextView) getView(viewId);
        textView.setText(text);
        textView.setPaintFlags(textView.getPaintFlags() | flag);
        return this;
    }

    /**
     * Loads the picture at the given address into the ImageView.
     */
    public CommonViewHolder setImageURI(int viewId, String url) {
        ImageLoader.displayImage(url, (ImageView) getView(viewId));
        return this;
    }

    /**
     * Loads the picture at the given address into the ImageView, as setImageURI does.
     */
    public CommonViewHolder setImageResource(int viewId, String url) {
        return setImageURI(viewId, url);
    }
}
