/*
 * Removes every goods item marked as checked from the list, then has the adapter refresh once.
 */
package com.pellarix.listener;

import android.view.View;

import com.pellarix.adapter.ShoppingCarAdapter;
import com.pellarix.data.GoodsData;

import java.util.Iterator;
import java.util.List;

/**
 * 购物车的删除按钮点击事件
 */
public class ShoppingCarDeleteListener implements View.OnClickListener {

    private List<GoodsData> goodsDataList;
    private ShoppingCarAdapter shoppingCarAdapter;

    public ShoppingCarDeleteListener(List<GoodsData> goodsDataList, ShoppingCarAdapter shoppingCarAdapter) {
        this.goodsDataList = goodsDataList;
        this.shoppingCarAdapter = shoppingCarAdapter;
    }

    @Override
    public void onClick(View v) {
        // Removing through the iterator lets items be dropped while looping without a
        // ConcurrentModificationException. An empty list or no checked items removes nothing.
        Iterator<GoodsData> goodsDataIterator = goodsDataList.iterator();
        while (goodsDataIterator.hasNext()) {
            if (goodsDataIterator.next().isChecked()) {
                goodsDataIterator.remove();
            }
        }

        shoppingCarAdapter.notifyDataSetChanged();
    }
}
