/*
 * Renders FavourableData entries as rows with title and date text. Entries flagged out show the
 * outDateImg image and fade the whole row to 70% opacity.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellarix.MyBaseAdapter;
import com.pellarix.R;
import com.pellarix.data.FavourableData;

import java.util.List;

public class FavourableAdapter extends MyBaseAdapter<FavourableData> {

	/**
	 * Reassigned on each bind; it only refers to the row currently being drawn.
	 */
	private Holder holder;

	public FavourableAdapter(Context context, List<FavourableData> list) {
		super(context, list);
	}

	public View getView(final int position, View currentView,
			ViewGroup arg2) {
		if (null == currentView) {
			holder = new Holder();
			currentView = layoutInflater.inflate(R.layout.item_favourable_roll, null);
			holder.wallet = currentView.findViewById(R.id.my_wallet);
			holder.title = (TextView) currentView.findViewById(R.id.item_favourable_roll_title);
			holder.outDate = (TextView) currentView.findViewById(R.id.item_favourable_roll_date);
			holder.outDateImg = (ImageView) currentView.findViewById(R.id.my_wallet_out_date);
			currentView.setTag(holder);
		} else {
			holder = (Holder) currentView.getTag();
		}
		
		FavourableData data = list.get(position);
		
		holder.title.setText(data.getTitle());
		holder.outDate.setText(data.getOutDate());
		// Both branches reset visibility and alpha, so a recycled row never keeps the faded look
		// of a previous out entry.
		if (data.isOut()) {
			holder.outDateImg.setVisibility(View.VISIBLE);
			holder.wallet.setAlpha(0.7f);
		} else {
			holder.outDateImg.setVisibility(View.GONE);
			holder.wallet.setAlpha(1.0f);
		}
		
		return currentView;
	}
	
	public class Holder {
		private TextView outDate;
		private TextView title;
		private ImageView outDateImg;
		private View wallet;
	}

}
