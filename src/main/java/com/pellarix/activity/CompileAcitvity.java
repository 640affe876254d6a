/*
 * Shows a shopping cart screen that fills a list with four identical sample items and lets the
 * user tick rows, tick all, change quantities and delete ticked rows. The activity and its inner
 * adapter share two lists by reference: list holds the items and boolList holds each row's ticked
 * state at the same index, so both must stay the same length. Each change, whether from the all
 * box, a row checkbox, the plus and minus buttons or deletion, edits these lists and then calls
 * notifyDataSetChanged so getView rebinds rows from them. The finish button just closes the
 * screen.
 */
package com.pellarix.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.data.UserShop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompileAcitvity extends BaseActivity implements View.OnClickListener{
    private ListView compile_listview;
    private ByShopAdapter adapter;
    private UserShop userShop;
    private List<UserShop> list;
    private Button finishButton;
    private TextView titleView;
    private CheckBox all_box;
    private Button delete_button;
    private boolean visflag = true;
    private boolean isnot = false;
    private int checkNum;

    /**
     * Ticked state per row, indexed like list. It is passed to the adapter as the same object, so
     * writes here are what the adapter reads when it rebinds.
     */
    private List<Boolean> boolList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main_shop_car);
        finishButton=(Button)findViewById(R.id.image_sure);
        titleView=(TextView)findViewById(R.id.head_title);
        delete_button=(Button)findViewById(R.id.delete_buttons);
        compile_listview=(ListView)findViewById(R.id.shopping_listview);
        all_box=(CheckBox)findViewById(R.id.all_box);

        titleView.setText("购物车");
        finishButton.setVisibility(View.VISIBLE);
        finishButton.setText("完成");
        // init uses compile_listview and all_box, so it must run after the findViewById calls
        // above.
        init();

        finishButton.setOnClickListener(this);
        delete_button.setOnClickListener(this);

    }
    public void init(){
        list=new ArrayList<UserShop>();
        for (int i = 0; i <4 ; i++) {
            userShop=new UserShop();
            userShop.setName("汽车");
            userShop.setMonkey("998");
            userShop.setCount("4");
            // One false entry per added item keeps boolList the same size as list.
            boolList.add(false);
            list.add(userShop);
        }
        adapter=new ByShopAdapter(this,list, boolList);
        compile_listview.setAdapter(adapter);

        // Ticking or unticking the all box overwrites each row's state, for example all four
        // entries become true, and then one refresh redraws every row checkbox.
        all_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    for (int i = 0; i < list.size(); i++) {
                        boolList.set(i,true);
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    for (int i = 0; i < list.size(); i++) {
                        boolList.set(i,false);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.delete_buttons:
                if (boolList.size()>0){
                    if (visflag==true){
                       int location=0;
                        // Removes each ticked row from both lists at the same index. location only
                        // advances on an unticked row, because a removal shifts the next item into
                        // the current slot. Example: states [true,false,true] lose index 0 to give
                        // [false,true], location steps to 1, that entry is removed, and [false] is
                        // left.
                        while (location<boolList.size()){
                            if (boolList.get(location)){
                                boolList.remove(location);
                                list.remove(location);
                            }else {
                                location++;
                            }

                        }
                    }
                }
                // The refresh and the toast run even when nothing was ticked or the lists are
                // empty.
                adapter.notifyDataSetChanged();
                ToastTools.show(CompileAcitvity.this, "删除");
                break;
            case R.id.image_sure:
                finish();
                break;
        }
    }

    /**
     * Binds list items to rows, reading tick state from the boolList it was given and writing row
     * checkbox changes back to it.
     */
    public  class ByShopAdapter extends BaseAdapter{
        Context context;
        private List<UserShop> list;
        private List<Boolean> boolList;

        private HashMap<Integer, Boolean> isSelected;
        private Holder holder;

        private Button button;
        private Map<Integer,Boolean> isCheckedMap;


        public ByShopAdapter(Context context,List<UserShop> list,List<Boolean> boolList){
            super();
            this.boolList = boolList;
            this.context = context;
            this.list=list;
            isSelected = new HashMap<Integer, Boolean>();
            isCheckedMap = new HashMap<Integer, Boolean>();
            initDate();
        }

        // 初始化
        private void initDate(){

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
            // Row ids come from the item's hashCode, not from its position.
            return list.get(i).hashCode();
        }

        @Override
        public View getView(final int i, View view, final ViewGroup viewGroup) {
            // A recycled row reuses the views cached in its tag; only a new row inflates the
            // layout and looks them up.
            if (view==null){
                holder=new Holder();
                view= LayoutInflater.from(context).inflate(R.layout.adapter_shopping,null);
                holder.selectTextView=(TextView)view.findViewById(R.id.select_text);
                holder.priceView=(TextView)view.findViewById(R.id.text_price);
                holder.numberEditText=(EditText)view.findViewById(R.id.number_text);
                holder.subtractButton=(ImageButton)view.findViewById(R.id.subtract_button);
                holder.addButton=(ImageButton)view.findViewById(R.id.add_button);
                holder.select_button=(CheckBox)view.findViewById(R.id.select_button);

                view.setTag(holder);
            }else {
                holder=(Holder)view.getTag();
            }

            holder.selectTextView.setText(list.get(i).getName().toString());
            holder.priceView.setText(list.get(i).getMonkey().toString());
            holder.numberEditText.setText(list.get(i).getCount().toString());
            holder.select_button.setChecked(boolList.get(i).booleanValue());
            // Listeners are set again on every bind so the captured i matches the row now shown,
            // since a recycled view may have been bound to another position.
            holder.select_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        boolList.set(i,true);
                    }else {
                        boolList.set(i,false);
                    }
                    notifyDataSetChanged();
                }
            });

            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is stored as text, so it is parsed, incremented and stored back:
                    // "4" becomes "5". A non-numeric count makes Integer.valueOf throw
                    // NumberFormatException.
                    int number = Integer.valueOf(list.get(i).getCount().toString());
                    list.get(i).setCount(++number+"");
                    notifyDataSetChanged();
                }
            });
            holder.subtractButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int number = Integer.valueOf(list.get(i).getCount().toString());
                    // Stops at zero: "1" becomes "0" and "0" stays "0".
                    if(number!=0)
                        --number;
                    list.get(i).setCount(number + "");
                    notifyDataSetChanged();
                }
            });
            return view;
        }
        public class Holder {
            private TextView selectTextView;
            private CheckBox select_button;
            private TextView priceView;
            private EditText numberEditText;
            private ImageButton subtractButton;
            private ImageButton addButton;
        }
    }
}
