/*
 * Backs a list view with a List: getCount and getItem read the list at call time, and getItemId
 * returns the position itself, so the adapter shows whatever the list holds when the view asks.
 */
package com.pellarix;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over the given list, which it keeps by reference; subclasses write getView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    protected LayoutInflater layoutInflater;

    public MyBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        // Built once here so that subclasses' getView can inflate rows without looking up an
        // inflater on each call.
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id changes whenever items before it are added or removed.
        return position;
    }
}
