/*
 * Builds each cart row from a GoodsData entry and keeps its quantity and selection in line with
 * the server through HttpService. The text of the TextView passed in picks the mode: under 编辑 a
 * checkbox change goes to updateIsselect and is applied only on success, otherwise it is applied
 * locally at once. Quantity buttons send the new number to updateShopSumApp and change the count,
 * line total and price text only when the reply succeeds. Each committed change is reported
 * through ShoppingCarCheckChangeInterface, which must be set before the user touches a row because
 * it is called without a null check.
 */
package com.pellarix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.data.GoodsData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.UpdateIsselectBean;
import com.pellarix.http.bean.UpdateShopSumAppBean;
import com.pellarix.http.postbean.UpdateIsselectPostBean;
import com.pellarix.http.postbean.UpdateShopSumAppPostBean;
import com.pellarix.utils.ImageLoader;
import com.pellarix.utils.ShoppingCarCheckChangeInterface;

import java.text.DecimalFormat;
import java.util.List;

public class ShoppingCarAdapter extends BaseAdapter {
    private Activity context;

    private List<GoodsData> data;
    private LayoutInflater mLayoutInflater;
    /**
     * Its text is read at bind and click time, not cached, so changing it and redrawing switches
     * the mode.
     */
    private TextView typeTextView;
    private DecimalFormat df = new DecimalFormat("0,000.00");
    private DecimalFormat df1 = new DecimalFormat("0.00");
    /**
     * One scratch value shared by all rows; each click copies it into a final local before the
     * request so the reply callback uses the number that click sent.
     */
    private float number;
    private ShoppingCarCheckChangeInterface shoppingCarCheckChangeInterface;


    public ShoppingCarAdapter(Activity context,
                              List<GoodsData> data, TextView typeTextView) {
        super();
        this.context = context;
        this.data = data;
        this.typeTextView = typeTextView;
        mLayoutInflater = LayoutInflater.from(context);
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
        // Each call inflates a new row and wires new listeners; convertView is not consulted.
        View view = mLayoutInflater.inflate(R.layout.activity_shop_cart_item, null);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.activity_shop_cart_item_layout);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.activity_shop_cart_item_checkBox);
        ImageView imageView = (ImageView) view.findViewById(R.id.activity_shop_cart_item_imageView);
        ImageView labelImageView = (ImageView) view.findViewById(R.id.activity_shop_cart_item_label_imageView);
        TextView nameTextView = (TextView) view.findViewById(R.id.activity_shop_cart_item_name_textView);
        TextView unitTextView = (TextView) view.findViewById(R.id.activity_shop_cart_item_classifier_textView);
        final TextView priceTextView = (TextView) view.findViewById(R.id.activity_shop_cart_item_payment_textView);
        ImageButton addImageButton = (ImageButton) view.findViewById(R.id.activity_shop_cart_item_add_imageButton);
        ImageButton deleteImageButton = (ImageButton) view.findViewById(R.id.activity_shop_cart_item_delete_imageButton);
        final TextView numberEditText = (TextView) view.findViewById(R.id.activity_shop_cart_item_number_editText);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // Classid 1 opens the oil details; every other classid opens the goods details.
                if (data.get(position).getClassid() == 1) {
                    intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_OIL);
                } else {
                    intent.putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_GOODS);
                }
                intent.putExtra("intent_goods_id_key", data.get(position).getId());
                context.startActivity(intent);
            }
        });

        numberEditText.setText(data.get(position).getNumber() + "");
        // Removing the key listener stops keyboard entry, so the count changes only through the
        // two buttons and the text stays a number Float.parseFloat can read.
        numberEditText.setKeyListener(null);
        ImageLoader.displayImage(data.get(position).getPicture(), imageView);
        ImageLoader.displayImage(data.get(position).getLabel(), labelImageView);
        nameTextView.setText(data.get(position).getName());
        // Units outside 1 to 4, including 0, set no classifier text here.
        switch (data.get(position).getUnits()) {
            case 1:
                unitTextView.setText("吨");
                break;
            case 2:
                unitTextView.setText("升");
                break;
            case 3:
                unitTextView.setText("件");
                break;
            case 4:
                unitTextView.setText("桶");
                break;
            default:
                break;
        }

        // Split at 1000 because "0,000.00" pads to four integer digits: 1234.5 shows as 1,234.50,
        // while 56.7 would come out 0,056.70 and so goes through "0.00" as 56.70.
        if (data.get(position).getLittleMark() >= 1000) {
            priceTextView.setText(df.format(data.get(position).getLittleMark()));
        } else {
            priceTextView.setText(df1.format(data.get(position).getLittleMark()));
        }
        // The listener is attached before the setChecked below; that call passes the stored state,
        // so the guard on b finds no difference and sends nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                // The guard also stops a loop on failure: reverting the box fires this listener
                // again with b equal to the unchanged stored state, so no second request goes out.
                if (b != data.get(position).isChecked()) {
                    if (typeTextView.getText().toString().equals("编辑")) {
                        HttpService.updateIsselect(context, new ShowData<UpdateIsselectBean>() {
                            @Override
                            public void showData(UpdateIsselectBean bean) {
                                if (bean.isSuccess()) {
                                    data.get(position).setIsChecked(b);
                                    // onCheckChange then selectAll let the host recompute totals
                                    // and its select-all state from the updated model.
                                    shoppingCarCheckChangeInterface.onCheckChange();
                                    shoppingCarCheckChangeInterface.selectAll();
                                } else {
                                    // Flips the box back to its prior state, since the model was
                                    // never changed.
                                    checkBox.setChecked(!checkBox.isChecked());
                                    Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, new UpdateIsselectPostBean(data.get(position).getShoppingcarid(), UserData.getToken(context)));
                    } else {
                        data.get(position).setIsChecked(b);
                        shoppingCarCheckChangeInterface.onCheckChange();
                        shoppingCarCheckChangeInterface.selectAll();
                    }
                }
            }
        });
        checkBox.setChecked(data.get(position).isChecked());

        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberEditText.clearFocus();
                // The count is read from the visible text, not the model; 2.0 becomes 3.0, and at
                // price 350 the line total becomes 1050 and shows as 1,050.00.
                number = Float.parseFloat(numberEditText.getText().toString());
                number++;
                final float addNumber = number;
                HttpService.updateShopSumApp(context, new ShowData<UpdateShopSumAppBean>() {
                    @Override
                    public void showData(UpdateShopSumAppBean bean) {
                        if (bean.isSuccess()) {
                            // Model and text change only after a successful reply, so a failed
                            // update leaves the old count and total on screen and shows the
                            // server's message.
                            numberEditText.setText(String.valueOf(addNumber));
                            data.get(position).setNumber(addNumber);
                            data.get(position).setLittleMark(data.get(position).getNumber() * data.get(position).getPrice());
                            if (data.get(position).getLittleMark() >= 1000) {
                                priceTextView.setText(df.format(data.get(position).getLittleMark()));
                            } else {
                                priceTextView.setText(df1.format(data.get(position).getLittleMark()));
                            }
                            shoppingCarCheckChangeInterface.onCheckChange();
                        } else {
                            ToastTools.show(context, bean.getMsg());
                        }
                    }
                }, new UpdateShopSumAppPostBean(UserData.getToken(context), data.get(position).getShoppingcarid(), number));
            }
        });

        // Rows whose isGrounding is false get a grey background and quantity buttons that ignore
        // taps; their checkbox stays clickable only while the mode text is 完成.
        if (!data.get(position).isGrounding()) {
            addImageButton.setClickable(false);
            deleteImageButton.setClickable(false);
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.alertdialog_line));
            if (typeTextView.getText().toString().equals("完成")) {
                checkBox.setClickable(true);
            } else {
                checkBox.setClickable(false);
            }
        }

        deleteImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberEditText.clearFocus();
                number = Float.parseFloat(numberEditText.getText().toString());
                number--;
                // Floor of one: stepping down from 1 gives 0, which is put back to 1, so the
                // request still goes out with 1 and the count never drops below it.
                if (number == 0) {
                    number = 1;
                }
                final float deleteNumber = number;
                HttpService.updateShopSumApp(context, new ShowData<UpdateShopSumAppBean>() {
                    @Override
                    public void showData(UpdateShopSumAppBean bean) {
                        if (bean.isSuccess()) {
                            numberEditText.setText(String.valueOf(deleteNumber));
                            data.get(position).setNumber(deleteNumber);
                            data.get(position).setLittleMark(data.get(position).getNumber() * data.get(position).getPrice());
                            if (data.get(position).getLittleMark() >= 1000) {
                                priceTextView.setText(df.format(data.get(position).getLittleMark()));
                            } else {
                                priceTextView.setText(df1.format(data.get(position).getLittleMark()));
                            }
                            shoppingCarCheckChangeInterface.onCheckChange();
                        } else {
                            ToastTools.show(context, bean.getMsg());
                        }
                    }
                }, new UpdateShopSumAppPostBean(UserData.getToken(context), data.get(position).getShoppingcarid(), number));
            }
        });
        if (!data.get(position).isGrounding()) {
            // setOnClickListener makes the button clickable again
            deleteImageButton.setClickable(false);
        }
        return view;
    }

    public ShoppingCarCheckChangeInterface getShoppingCarCheckChangeInterface() {
        return shoppingCarCheckChangeInterface;
    }

    public void setShoppingCarCheckChangeInterface(
            ShoppingCarCheckChangeInterface shoppingCarCheckChangeInterface) {
        this.shoppingCarCheckChangeInterface = shoppingCarCheckChangeInterface;
    }


}
