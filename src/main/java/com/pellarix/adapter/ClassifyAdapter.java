/*
 * Shows goods from FindGoodsListDataBean, each with a square picture, a label image, the name and
 * one or two prices chosen by class id. Holder binds itself through setBean, reading fields
 * straight from the shared list by position. Tapping a row opens GoodsDetailsActivity, then calls
 * the ClassifyInterface given to setClassifyInterface, so that must be set before any row is
 * tapped. The context is cast to Activity for CharacterJoint, so it must be an Activity.
 */
package com.pellarix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellarix.R;
import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.http.bean.FindGoodsListDataBean;
import com.pellarix.utils.CharacterJoint;
import com.pellarix.utils.ClassifyInterface;
import com.pellarix.utils.ImageLoader;
import com.pellarix.utils.UiUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ClassifyAdapter extends BaseAdapter {

	private List<FindGoodsListDataBean> list;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Computed once for all rows: if the screen is 1080 px wide and 130 dp converts to 390 px,
	 * width is (1080 - 390) / 2 = 345, giving a 345 by 345 picture.
	 */
	private final int width;
	private final FrameLayout.LayoutParams layoutParams;
	private ClassifyInterface classifyInterface;
	/**
	 * Both patterns end in two decimals, but "0,000.00" pads to four integer digits (12.3 would
	 * print as 0,012.30), so it is used only for prices of 1000 or more, e.g. 1234.5 becomes
	 * 1,234.50.
	 */
	private DecimalFormat df = new DecimalFormat("0,000.00");
	/**
	 * Used below 1000, e.g. 12.3 becomes 12.30.
	 */
	private DecimalFormat df1 = new DecimalFormat("0.00");
	
	public ClassifyInterface getClassifyInterface() {
		return classifyInterface;
	}

	public void setClassifyInterface(ClassifyInterface classifyInterface) {
		this.classifyInterface = classifyInterface;
	}

	public ClassifyAdapter(Context context, List<FindGoodsListDataBean> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
		width = (UiUtils.getScreenWidthPixels(context) - UiUtils.dipToPx(context, 130)) / 2;
		layoutParams = new FrameLayout.LayoutParams(width, width);
	}
	
	@Override
    public int getCount() {
        // A null list is treated as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView == null){
        	convertView = inflater.inflate(R.layout.item_classify, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        
        // All per-row binding happens in the holder, so recycled and new rows follow the same
        // path.
        holder.setBean(position);
        
        return convertView;
    }
    
    private class Holder{
    	
    	private ImageView imageView;
		private ImageView label;
    	private TextView nameText;
    	private TextView priceText;
    	private TextView anotherPriceText;
    	private LinearLayout linearLayout;
    	
        public Holder(View view) {
        	imageView = (ImageView) view.findViewById(R.id.item_classify_image);
        	label = (ImageView) view.findViewById(R.id.item_classify_name_label);
        	nameText = (TextView) view.findViewById(R.id.item_classify_name_text);
        	priceText = (TextView) view.findViewById(R.id.item_classify_normal_price_text);
        	anotherPriceText = (TextView) view.findViewById(R.id.item_classify_another_price_text);
        	linearLayout = (LinearLayout) view.findViewById(R.id.item_classify_linear);
        }
        
        public void setBean(final int position){
        	// Every picture gets the same shared square layout params built in the constructor.
        	imageView.setLayoutParams(layoutParams);
        	nameText.setText(list.get(position).getGoodsname()); 							//设置商品名
        	ImageLoader.displayImage(list.get(position).getLogourl(), label);
        	ImageLoader.displayImage(list.get(position).getHeadurl(), imageView);			//设置图片
        	// Class 1 shows two prices with different unit suffixes and the label. Class 2 shows
        	// one price with a suffix, and class 3 shows one price with none. Any other class id
        	// leaves the recycled row's price texts and visibilities as they were.
        	switch (list.get(position).getClassid()) { 										//按分类设置价格
	    	case 1: 
	    		// Prices arrive as strings; a null string throws NullPointerException and
	    		// non-numeric text throws NumberFormatException during binding.
	    		if(Double.parseDouble(list.get(position).getGoodsprice()) >= 1000)
					CharacterJoint.characterNoContent
						(context.getResources().getString(R.string.rmb) + df.format(Double.parseDouble(list.get(position).getGoodsprice())), 
						"/升", 16, 12, R.color.red_color, R.color.text_color, priceText, (Activity)context);
				else
					CharacterJoint.characterNoContent
						(context.getResources().getString(R.string.rmb) + df1.format(Double.parseDouble(list.get(position).getGoodsprice())), 
						"/升", 16, 12, R.color.red_color, R.color.text_color, priceText, (Activity)context);
	    		if(Double.parseDouble(list.get(position).getGoodspricedon()) >= 1000)
	    			CharacterJoint.characterNoContent
	    				(context.getResources().getString(R.string.rmb) + df.format(Double.parseDouble(list.get(position).getGoodspricedon())), 
	    				"/吨", 16, 12, R.color.red_color, R.color.text_color, anotherPriceText, (Activity)context);
    			else
	    			CharacterJoint.characterNoContent
	    				(context.getResources().getString(R.string.rmb) + df1.format(Double.parseDouble(list.get(position).getGoodspricedon())), 
	    				"/吨", 16, 12, R.color.red_color, R.color.text_color, anotherPriceText, (Activity)context);
	    		// Visibilities are set in every case because recycled rows may carry another
	    		// class's state.
	    		anotherPriceText.setVisibility(View.VISIBLE);
	    		label.setVisibility(View.VISIBLE);
	    		break;
	    	case 2:
	    		if(Double.parseDouble(list.get(position).getGoodsprice()) >= 1000)
	    			CharacterJoint.characterNoContent
	    				(context.getResources().getString(R.string.rmb) + df.format(Double.parseDouble(list.get(position).getGoodsprice())), 
	    				"/件", 16, 12, R.color.red_color, R.color.text_color, priceText, (Activity)context);
    			else
	    			CharacterJoint.characterNoContent
	    				(context.getResources().getString(R.string.rmb) + df1.format(Double.parseDouble(list.get(position).getGoodsprice())), 
	    				"/件", 16, 12, R.color.red_color, R.color.text_color, priceText, (Activity)context);
	    		anotherPriceText.setVisibility(View.GONE);
	    		label.setVisibility(View.GONE);
    			break;
	    	case 3:
	    		if(Double.parseDouble(list.get(position).getGoodsprice()) >= 1000)
	    			CharacterJoint.characterNoContent
		    			(context.getResources().getString(R.string.rmb) + df.format(Double.parseDouble(list.get(position).getGoodsprice())), 
		    			"", 16, 12, R.color.red_color, R.color.text_color, priceText, (Activity)context);
	    		else
	    			CharacterJoint.characterNoContent
		    			(context.getResources().getString(R.string.rmb) + df1.format(Double.parseDouble(list.get(position).getGoodsprice())), 
		    			"", 16, 12, R.color.red_color, R.color.text_color, priceText, (Activity)context);
	    		anotherPriceText.setVisibility(View.GONE);
	    		label.setVisibility(View.GONE);
    			break;
	    	}
        	linearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, GoodsDetailsActivity.class);			//初始化Intent
					// Class 1 passes 2 under intent_goods_details_key, and every other class
					// passes 1.
					if(list.get(position).getClassid() == 1)
						intent.putExtra("intent_goods_details_key",							//传值
								2);
					else
						intent.putExtra("intent_goods_details_key", 
								1);
					intent.putExtra("intent_goods_id_key", list.get(position).getGoodsid());  				//传入商品id
					context.startActivity(intent);
					// Runs after startActivity and throws NullPointerException if no
					// ClassifyInterface was set.
					classifyInterface.putInOrder();
				}
			});
        }
    }
}
