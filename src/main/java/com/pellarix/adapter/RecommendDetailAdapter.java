/*
 * Fills each recommendation-record row through CommonAdapter's convert hook. It shows the time,
 * the points with a leading plus sign, and a share-channel label chosen from the record's type.
 */
package com.pellarix.adapter;

import android.app.Activity;

import com.pellarix.R;
import com.pellarix.data.RecommendDetailData;
import com.pellarix.utils.StringUtils;

import java.util.List;

public class RecommendDetailAdapter extends CommonAdapter<RecommendDetailData> {
private Activity activity;
    public RecommendDetailAdapter(Activity activity, List mDatas, int itemLayoutId) {
        super(activity, mDatas, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder helper, final RecommendDetailData item) {

        // An empty time shows as an empty string rather than being passed through.
        helper.setText(R.id.tv_referrer, StringUtils.isEmpty(item.getTime()) ? "" : item.getTime());
        // An empty point still shows a lone "+".
        helper.setText(R.id.tv_referrer_point, "+" + (StringUtils.isEmpty(item.getPoint()) ? "" : item.getPoint()));
        // Types "1" to "4" each get their own channel label, and any other string gets the generic
        // label.
        if(item.getType().equals("1")){

            helper.setText(R.id.tv_referrer_type,"微信分享");

        }else if(item.getType().equals("2")){

            helper.setText(R.id.tv_referrer_type,"QQ分享");

        }else if(item.getType().equals("3")){

            helper.setText(R.id.tv_referrer_type,"微博分享");

        }else if(item.getType().equals("4")){

            helper.setText(R.id.tv_referrer_type,"短信分享");

        }else{

            helper.setText(R.id.tv_referrer_type,"其他分享");

        }

    }

}
