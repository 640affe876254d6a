/*
 * Renders cart rows from UserShop items and keeps a running total of checked rows in the adapter's
 * sum field, reporting it as a string through OnTotalChangeListener. The checkbox adds or removes
 * count times unit amount, while the plus and minus buttons change the count and, for checked
 * rows, move the total by one unit amount. Rows whose isChoose is false are greyed with the
 * checkbox hidden. Every update to sum sits behind a null check on the listener, so the total only
 * moves while one is set.
 */
package com.pellarix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pellarix.R;
import com.pellarix.data.UserShop;

import java.util.HashMap;
import java.util.List;

public class ShopcarAdapter extends BaseAdapter {
    private OnTotalChangeListener onTotalChangeListener;// 回调接口 计算总价
    /**
     * Shared by every row, not kept per item: sum is the running total across clicks, while count
     * and sum_monkey are scratch values overwritten by each checkbox or button click.
     */
    int count, sum, sum_monkey;// 数量 总价 单种商品总价
    Context context;// 上下文
    /**
     * Filled with false for each index by initDate at construction only, so items added to the
     * list afterwards have no entry.
     */
    private HashMap<Integer, Boolean> isSelected;
    private List<UserShop> list;// 商品集合
    private ListView listView;// 商品Listview
    boolean flag = false;
    CheckBox checkBox;
    private OnTotalSumChangListener onTotalSumChangListener;

    public interface OnTotalChangeListener {
        void onChange(String total);
    }

    public interface OnTotalSumChangListener {
        void onSum(String total);
    }

    public void setOnTotalChangeListener(
            OnTotalChangeListener onTotalChangeListener) {
        this.onTotalChangeListener = onTotalChangeListener;
    }

    public void setOnTotalSumChangListener(OnTotalSumChangListener onTotalSumChangListener) {
        this.onTotalSumChangListener = onTotalSumChangListener;
    }

    public ShopcarAdapter(Context context, List<UserShop> list, CheckBox checkBox, ListView listview) {
        this.checkBox = checkBox;
        this.context = context;
        this.list = list;
        this.listView = listview;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }

    //初始化isSelected的数据
    private void initDate() {
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return list.get(i).hashCode();
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolders holder;
        // A row is inflated and its views cached in a ViewHolders tag only when convertView is
        // null; otherwise the recycled row and its cached views are reused.
        if (view == null) {
            holder = new ViewHolders();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_shopping, null);
            holder.selectText = (TextView) view.findViewById(R.id.select_text);
            holder.priceText = (TextView) view.findViewById(R.id.text_price);
            holder.numberText = (EditText) view.findViewById(R.id.number_text);
            holder.subtractButton = (ImageButton) view.findViewById(R.id.subtract_button);
            holder.addButton = (ImageButton) view.findViewById(R.id.add_button);
            holder.box = (CheckBox) view.findViewById(R.id.select_button);
            holder.image_icon = (ImageView) view.findViewById(R.id.image_icon);
            // The layout's own background is saved once so that a recycled row that was greyed can
            // get it back below.
            holder.background = view.getBackground();
            view.setTag(holder);
        } else {
            holder = (ViewHolders) view.getTag();
        }
        // Both branches set background and checkbox state, because a recycled view keeps whatever
        // the previous row left on it.
        if (!list.get(i).isChoose()) {
            view.setBackgroundResource(R.color.actionsheet_gray);
            holder.box.setVisibility(View.INVISIBLE);
            holder.box.setEnabled(false);
        } else {
            view.setBackgroundDrawable(holder.background);
            holder.box.setVisibility(View.VISIBLE);
            holder.box.setEnabled(true);
        }

        holder.selectText.setText(list.get(i).getName().toString());
        holder.priceText.setText("小计：" + "￥" + list.get(i).getMonkey().toString());
        holder.numberText.setText(list.get(i).getCount().toString());
        if ("2".equals(list.get(i).getKind())) {
            holder.image_icon.setVisibility(View.VISIBLE);
        } else {
            holder.image_icon.setVisibility(View.GONE);
        }

        // setChecked does not fire the OnClickListener, so restoring a recycled box's checked
        // state here leaves sum unchanged.
        holder.box.setChecked(list.get(i).isflag());
        final ViewHolders holders = holder;
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the new state when onClick runs; count 3 and amount 20
                // add 60 to sum on check and subtract 60 on uncheck. Both strings must parse as
                // ints or Integer.valueOf throws NumberFormatException, and setMonkey writes back
                // the same amount it read.
                if (holders.box.isChecked()) {
                    list.get(i).setIsflag(true);
                    sum_monkey = Integer.valueOf(list.get(i).getMonkey().toString());
                    count = Integer.valueOf(list.get(i).getCount().toString());
                    if (onTotalChangeListener != null) {
                        sum += count * sum_monkey;
                        list.get(i).setMonkey(sum_monkey + "");
                        onTotalChangeListener.onChange(sum + "");
                    }
                } else {
                    list.get(i).setIsflag(false);
                    sum_monkey = Integer.valueOf(list.get(i).getMonkey().toString());
                    count = Integer.valueOf(list.get(i).getCount().toString());
                    if (onTotalChangeListener != null) {
                        sum -= count * sum_monkey;
                        list.get(i).setMonkey(sum_monkey + "");
                        onTotalChangeListener.onChange(sum + "");
                    }
                }
            }
        });

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative count is reset to 0 rather than incremented; otherwise 2 becomes 3,
                // and if the row is checked sum grows by one unit amount, 20 in the example above.
                int count = Integer.valueOf(list.get(i).getCount().toString());
                if (count < 0)
                    count = 0;
                else
                    count += 1;
                list.get(i).setCount(count + "");
                if (list.get(i).isflag() && onTotalChangeListener != null) {
                    sum_monkey = Integer.valueOf(list.get(i).getMonkey().toString());

                    sum += sum_monkey;
                    onTotalChangeListener.onChange(sum + "");

                }
                notifyDataSetChanged();//当产品数量加一时动态更新

            }
        });

        holder.subtractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.valueOf(list.get(i).getCount().toString());
                // At 0 neither count nor total changes, so this button never takes the count below
                // zero.
                if (count > 0) {
                    count -= 1;
                    list.get(i).setCount(count + "");
                    if (list.get(i).isflag() && onTotalChangeListener != null) {
                        sum_monkey = Integer.valueOf(list.get(i).getMonkey().toString());
                        sum -= sum_monkey;
                        onTotalChangeListener.onChange(sum + "");

                    }
                }
                // Redraws every row so the new count string appears in the EditText.
                notifyDataSetChanged();//当产品数量减一时动态更新

            }
        });

        return view;
    }

    public class ViewHolders {
        private TextView selectText;
        private TextView priceText; // 小计：￥
        private EditText numberText; // 数量
        private ImageButton subtractButton; // 减少商品
        private ImageButton addButton; // 添加商品
        private CheckBox box;
        private ImageView image_icon;
        private Drawable background;
    }

}
