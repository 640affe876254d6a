/*
 * Serves one cart row, fixed to index pos in shopList. The plus and minus buttons, the checkbox
 * and edits to the quantity field all update that GoodsData. Each update sets the number, then
 * littleMark as number times price. After each change the listener calls the adapter's
 * check-change callback so totals can be recomputed. Clicks also refresh the adapter.
 */
package com.pellarix.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.pellarix.R;
import com.pellarix.adapter.ShoppingCarAdapter;
import com.pellarix.data.GoodsData;
import com.pellarix.utils.ShoppingCarCheckChangeInterface;

import java.util.List;

/**
 * 购物车条目点击选中事件、加减按钮事件
 */
public class ShoppingCarListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {

    private TextView totalTextView;
    private EditText numEditText;
    private List<GoodsData> shopList;
    /**
     * pos is fixed at construction; number is scratch space for the click handlers.
     */
    private int pos, number;
    private ShoppingCarAdapter shoppingCarAdapter;
    private ShoppingCarCheckChangeInterface shoppingCarCheckChangeInterface;

    public ShoppingCarListener(EditText numEditText,
                               int pos, ShoppingCarAdapter shoppingCarAdapter,
                               List<GoodsData> shopList) {
        this.numEditText = numEditText;
        this.pos = pos;
        this.shoppingCarAdapter = shoppingCarAdapter;
        // The callback is fetched once here. The adapter must already hold it, or later calls fail
        // on null.
        this.shoppingCarCheckChangeInterface = shoppingCarAdapter.getShoppingCarCheckChangeInterface();
        this.shopList = shopList;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_shop_cart_item_add_imageButton://加号增加数量
                numEditText.clearFocus();
                // Parses the field text, which throws NumberFormatException if the text is not an
                // integer.
                number = Integer.valueOf(numEditText.getText().toString());
                // Caps at 99: 98 becomes 99, while 99 stays 99. Negative values are left
                // unchanged.
                if (number >= 0 && number < 99) {
                    number++;
                }
                numEditText.setText(String.valueOf(number));
                shopList.get(pos).setNumber(number);
                // Line total, for example 3 items at price 2.5 give 7.5.
                shopList.get(pos).setLittleMark(shopList.get(pos).getNumber() * shopList.get(pos).getPrice());
                Log.wtf("number", String.valueOf(shopList.get(pos).getNumber()) + "           " + shopList.get(pos).getLittleMark());
                shoppingCarCheckChangeInterface.onCheckChange();
                break;
            case R.id.activity_shop_cart_item_delete_imageButton://减号减少数量
                numEditText.clearFocus();
                number = Integer.valueOf(numEditText.getText().toString());
                // Floors at 1: 2 becomes 1, while 1 stays 1, so the minus button never reaches
                // zero.
                if (number > 1 && number < 100) {
                    number--;
                }
                numEditText.setText(String.valueOf(number));
                shopList.get(pos).setNumber(number);
                Log.wtf("number", String.valueOf(shopList.get(pos).getNumber()));
                shopList.get(pos).setLittleMark(shopList.get(pos).getNumber() * shopList.get(pos).getPrice());

                shoppingCarCheckChangeInterface.onCheckChange();
                break;
        }
        // Runs after any click, including ids not handled above.
        shoppingCarAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the checkbox state on the item before the callback, so the callback sees the new
        // selection.
        shopList.get(pos).setIsChecked(isChecked);
        Log.wtf("number", String.valueOf(shopList.get(pos).getNumber()) + "   " + pos);
        shoppingCarCheckChangeInterface.onCheckChange();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field is reset to "1" and the item to quantity 1, so clearing the text never
        // leaves a zero or blank quantity. Other text is parsed as an integer.
        if (numEditText.getText().toString().equals("")) {
            numEditText.setText("1");
            shopList.get(pos).setNumber(1f);
            shopList.get(pos).setLittleMark(shopList.get(pos).getNumber() * shopList.get(pos).getPrice());
            shoppingCarCheckChangeInterface.onCheckChange();
        } else {
            shopList.get(pos).setNumber(Integer.valueOf(numEditText.getText().toString()));
            shopList.get(pos).setLittleMark(shopList.get(pos).getNumber() * shopList.get(pos).getPrice());
            shoppingCarCheckChangeInterface.onCheckChange();
        }
    }
}
