/*
 * Stores a row position; clicks currently do nothing.
 */
package com.pellarix.listener;

import android.view.View;

/**
 * 流水界面点击事件
 */
public class TradeRecordAdapterListener implements View.OnClickListener {

    private int position;

    public TradeRecordAdapterListener(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {

    }
}
