/*
 * Renders IntegralExchangeData entries, each showing the head picture and the money text. The
 * entry's favour flag decides which of two text views shows the title, and whether the itemFavour
 * view is visible.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pellarix.MyBaseAdapter;
import com.pellarix.R;
import com.pellarix.data.IntegralExchangeData;
import com.pellarix.utils.ImageLoader;

import java.util.List;

public class IntegralExchangeAdapter extends MyBaseAdapter<IntegralExchangeData> {
	
	private Holder holder;

	public IntegralExchangeAdapter(Context context, List<IntegralExchangeData> list) {
		super(context, list);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new Holder();
			convertView = layoutInflater.inflate(R.layout.item_integral_exchange, null);
			holder.background = (ImageView) convertView.findViewById(R.id.item_integral_exchange_img);
			holder.itemTitle = (TextView) convertView.findViewById(R.id.item_integral_exchange_title);
			holder.itemName = (TextView) convertView.findViewById(R.id.item_integral_exchange_content);
			holder.itemMoney = (TextView) convertView.findViewById(R.id.item_integral_exchange_score);
			holder.itemFavour = (TextView) convertView.findViewById(R.id.item_integral_exchange_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		
		IntegralExchangeData data = list.get(position);
		
		// Favour entries put the title in itemTitle and show itemFavour; others put it in
		// itemName. INVISIBLE keeps the same layout size for both kinds.
		if (data.isFavour()) {
			holder.itemName.setVisibility(View.INVISIBLE);
			holder.itemFavour.setVisibility(View.VISIBLE);
			holder.itemTitle.setVisibility(View.VISIBLE);
			// The picture is loaded in both branches, so every row refreshes its image when
			// recycled.
			ImageLoader.displayImage(data.getHeadPic(), holder.background);
			holder.itemTitle.setText(data.getIntegralTitle());
		} else {
			holder.itemName.setVisibility(View.VISIBLE);
			holder.itemFavour.setVisibility(View.INVISIBLE);
			holder.itemTitle.setVisibility(View.INVISIBLE);
			ImageLoader.displayImage(data.getHeadPic(), holder.background);
			holder.itemName.setText(data.getIntegralTitle());
		}
		
		// The money text is set outside the branch because every entry shows it.
		holder.itemMoney.setText(data.getIntegralMoney());
		
		return convertView;
	}
	
	public class Holder {
		private ImageView background;
		private TextView itemTitle;
		private TextView itemName;
		private TextView itemMoney;
		private TextView itemFavour;
	}

}
