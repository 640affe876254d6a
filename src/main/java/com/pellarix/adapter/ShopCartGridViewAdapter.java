/*
 * Fills grid cells from a list of GoodsData, one per item: each call inflates a cell, sizes its
 * picture as a square half the screen width less a margin, and shows the name and a price per
 * unit. Tapping a cell starts GoodsDetailsActivity with the item id and a details kind picked from
 * the units value.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellarix.R;
import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.data.GoodsData;
import com.pellarix.utils.ImageLoader;
import com.pellarix.utils.UiUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ShopCartGridViewAdapter extends BaseAdapter {

    /**
     * Kept by reference, since the constructor only assigns it; getCount, getView and the click
     * handler all index into it, so changes the caller makes show up on the next redraw.
     */
    private List<GoodsData> data;
    private LinearLayout.LayoutParams layoutParams;
    private Context context;
    private DecimalFormat df = new DecimalFormat("0,000.00");
    private DecimalFormat df1 = new DecimalFormat("0.00");

    public ShopCartGridViewAdapter(Context context, List<GoodsData> data) {

        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_shop_cart_gridview_item, null);
        LinearLayout relativeLayout = (LinearLayout) view.findViewById(R.id.activity_shop_cart_gridView_linear);
        ImageView imageView = (ImageView) view.findViewById(R.id.activity_shop_cart_gridView_pic_imageView);
        TextView textView = (TextView) view.findViewById(R.id.activity_shop_cart_gridView_textView);
        TextView priceTextView = (TextView) view.findViewById(R.id.activity_shop_cart_gridView_price_textView);

        // Side length is (screen width minus 30 dip in pixels) / 2, used for both width and
        // height; a 1080 px screen where dipToPx gives 90 yields a 495 by 495 picture, so two
        // cells fit across with the margin left over.
        layoutParams = new LinearLayout.LayoutParams((UiUtils.getScreenWidthPixels(context) -
                UiUtils.dipToPx(context, 30)) / 2, (UiUtils.getScreenWidthPixels(context) -
                UiUtils.dipToPx(context, 30)) / 2);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up by position when the tap happens, so the intent carries
                // whatever item sits at that index at click time.
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // Units 0 opens the oil details; every other units value opens the goods details.
                if (data.get(position).getUnits() == 0) {
                    intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_OIL);
                } else {
                    intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_GOODS);
                }
                intent.putExtra("intent_goods_id_key", data.get(position).getId());
                context.startActivity(intent);
            }
        });
        imageView.setLayoutParams(layoutParams);
        ImageLoader.displayImage(data.get(position).getPicture(), imageView);
        textView.setText(data.get(position).getName());
        // Units 0 and 2 both map to 升; any value outside 0 to 4 leaves unit null, and the
        // concatenation below then prints the word null after the slash.
        String unit = null;
        switch (data.get(position).getUnits()) {
            case 1:
                unit = "吨";
                break;
            case 2:
                unit = "升";
                break;
            case 3:
                unit = "件";
                break;
            case 0:
                unit = "升";
                break;
            case 4:
                unit = "桶";
                break;
            default:
                break;
        }
        // Price is shown as getPrice prints it, without either DecimalFormat field; a price
        // printing as 3.5 with units 1 gives ￥3.5/吨.
        priceTextView.setText("￥" + data.get(position).getPrice() + "/" + unit);
        return view;
    }
}
