/*
 * Binds order rows from a shared list of PagelistorderAppDataBean into the obligation item layout,
 * with a pay button and a cancel button on each row. notPayRefresh calls
 * HttpService.pageListOrderApp with the token and the arguments 1, 1, 10. On success with data, it
 * clears and refills the same list object and calls notifyDataSetChanged so the ListView rebinds.
 * The list is changed in place because getView hands that same list, with the row position, to
 * OrderFormListViewListener and MyOrderFormActivityListener. The other RefreshInterface callbacks
 * do nothing here.
 */
package com.pellarix.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.fragment.ObligationFragment;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.PagelistorderAppBean;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.postbean.PagelistorderAppPostBean;
import com.pellarix.listener.MyOrderFormActivityListener;
import com.pellarix.listener.OrderFormListViewListener;
import com.pellarix.utils.ImageLoader;
import com.pellarix.utils.RefreshInterface;

import java.util.List;

public class MyOrderFormNotPayAdapterS extends BaseAdapter implements RefreshInterface {

    /**
     * Owned by the caller and shared with every click listener built in getView, so refreshes
     * clear and refill it instead of assigning a new list.
     */
    private List<PagelistorderAppDataBean> data;
    private Activity activity;
    /**
     * Scratch arrays reused by getView to split the quantity and unit strings of the row being
     * bound; they hold only the last bound row's values.
     */
    private String[] nums;
    private String[] units;
    /**
     * Handed only to the cancel button's listener, the one listener in this adapter built with the
     * fragment.
     */
    private ObligationFragment fragment;

    public MyOrderFormNotPayAdapterS(Activity activity, List<PagelistorderAppDataBean> data, ObligationFragment fragment) {
        this.activity = activity;
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView shows nothing before data is supplied.
        return data == null ? 0 : data.size();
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
    public void allRefresh() {

    }

    @Override
    public void notPayRefresh() {
        // The result arrives in the ShowData callback. A successful response with null data leaves
        // the current rows as they are, and a failed one only shows its message.
        HttpService.pageListOrderApp(activity, new ShowData<PagelistorderAppBean>() {
            @Override
            public void showData(PagelistorderAppBean payModeAppBean) {
                if (payModeAppBean.isSuccess()) {
                    if (payModeAppBean.getData() != null) {
                        data.clear();
                        for (PagelistorderAppDataBean beans : payModeAppBean.getData()) {
                            data.add(beans);
                        }
                        notifyDataSetChanged();
                    }
                } else {

                    Toast.makeText(activity, payModeAppBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new PagelistorderAppPostBean(UserData.getToken(activity), 1, 1, 10));
    }

    @Override
    public void notReceivedRefresh() {

    }

    @Override
    public void notCommentRefresh() {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null parent, so the item root's layout parameters are not applied
            // against the ListView.
            convertView = LayoutInflater.from(activity).inflate(R.layout.activity_order_form_obligation_item, null);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.activity_order_form_obligation_relative);
            holder.textView = (TextView) convertView.findViewById(R.id.activity_order_form_obligation_item_second_payment_textView);
            holder.imageView = (ImageView) convertView.findViewById(R.id.activity_order_form_obligation_item_imageView);
            holder.labelImageView = (ImageView) convertView.findViewById(R.id.activity_order_form_obligation_item_label_imageView);
            holder.numberTextView = (TextView) convertView.findViewById(R.id.activity_order_form_obligation_item_number_textView);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.activity_order_form_obligation_item_name_textView);
            holder.priceTextView = (TextView) convertView.findViewById(R.id.activity_order_form_obligation_item_payment_textView);
            holder.button = (Button) convertView.findViewById(R.id.activity_order_form_obligation_item_payment_button);
            holder.cancelButton = (Button) convertView.findViewById(R.id.activity_order_form_obligation_item_cancel_button);
            // Storing the Holder as the tag lets a recycled row skip the findViewById lookups on
            // later binds.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Listeners are rebuilt on every bind so a recycled row acts on its new position, not the
        // one it was first created for.
        holder.relativeLayout.setOnClickListener(new OrderFormListViewListener(activity, position, data));

        // Hidden on every bind, whatever the row holds.
        holder.textView.setVisibility(View.INVISIBLE);

        ImageLoader.displayImage(data.get(position).getImg(), holder.imageView);

        // Both branches set the visibility, so a recycled row never keeps the label of the order
        // it showed before. The label image loads only when getIsoil() is non-zero.
        if (data.get(position).getIsoil() == 0) {
            holder.labelImageView.setVisibility(View.GONE);
        } else {
            holder.labelImageView.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(data.get(position).getLogourl(), holder.labelImageView);
        }

        holder.nameTextView.setText(data.get(position).getGoodsname());

        try {
            String num = "";
            nums = data.get(position).getBuynum().split(",");
            // If either field is null or there are fewer units than amounts, the catch below hides
            // the quantity so the row does not show text from its previous binding.
            Log.e("1111111111111", data.get(position).getBuynum_unit());
            units = data.get(position).getBuynum_unit().split(",");
            // Pair each amount with its unit, comma-separated
            for (int i = 0;i < nums.length;i++) {
                // Example: buynum "2,5" with units "a,b" builds "2a", then ",", then "5b", giving
                // "2a,5b". No comma follows the last pair.
                num += nums[i] + units[i];
                if (i != nums.length - 1) {
                    num += ",";
                }
            }

            // An empty buynum still splits into one empty amount, so the loop runs, but the
            // quantity is hidden here instead of shown.
            if (data.get(position).getBuynum().equals("")) {
                holder.numberTextView.setVisibility(View.INVISIBLE);
            } else {
                holder.numberTextView.setVisibility(View.VISIBLE);
                holder.numberTextView.setText("数量：" + num);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error!!!!!!!!!", "");
            holder.numberTextView.setVisibility(View.INVISIBLE);
        }

        holder.priceTextView.setText("￥" + data.get(position).getTotalprice());

        // Pay types "4" and "5" get a flat colour and no click listener. The listener is cleared
        // because a recycled row may still carry one from an earlier order.
        if (data.get(position).getPaytype().equals("4") || data.get(position).getPaytype().equals("5")) {
            holder.button.setBackgroundColor(activity.getResources().getColor(R.color.alertdialog_line));
            holder.button.setOnClickListener(null);
        } else {
            holder.button.setBackground(activity.getResources().getDrawable(R.drawable.activity_order_form_listview_button_background));
            holder.button.setOnClickListener(new MyOrderFormActivityListener(activity, position, data));
        }

        // The only listener in this adapter that receives the fragment as well as the list and
        // position.
        holder.cancelButton.setOnClickListener(new MyOrderFormActivityListener(activity, position, data, fragment));

        return convertView;
    }

    /**
     * Caches a row's child views; one instance lives in each inflated row's tag.
     */
    class Holder {
        RelativeLayout relativeLayout;
        TextView textView;
        ImageView imageView;
        ImageView labelImageView;
        TextView numberTextView;
        TextView nameTextView;
        TextView priceTextView;
        Button button;
        Button cancelButton;
    }
}
