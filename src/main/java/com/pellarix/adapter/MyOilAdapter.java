/*
 * Binds each row of an oil list to two buttons, passing the list and row layout to CommonAdapter
 * and keeping the activity for launching screens. The add button opens GoodsDetailsActivity with
 * NORMAL_OIL under the intent_goods_details_key extra; the get button opens GetOilActivity with no
 * extras.
 */
package com.pellarix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.pellarix.R;
import com.pellarix.activity.GetOilActivity;
import com.pellarix.activity.GoodsDetailsActivity;

import java.util.List;

public class MyOilAdapter extends CommonAdapter<String> {

    /**
     * Kept separately because both click handlers need an Activity to build their intents and to
     * call startActivity.
     */
    private Activity activity;

    public MyOilAdapter(Activity context, List mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.activity = context;
    }

    @Override
    public void convert(ViewHolder helper, String item) {
        helper.getPosition();
        Button addBtn = (Button) helper.getView(R.id.btn_add_oil);
        Button getBtn = (Button) helper.getView(R.id.btn_get_oil);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_OIL);
                activity.startActivity(intent);
            }
        });
        getBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GetOilActivity.class);
                activity.startActivity(intent);
            }
        });

    }

}
