/*
 * Builds a title-less dialog, 85% of the screen wide, around a number field. The field's keyboard
 * allows decimals only for unit 1. Cancel dismisses the dialog. Confirm passes the trimmed text to
 * the listener only when it parses as a float, and confirm itself never dismisses. setEditTextNum
 * and setListener work any time after construction, because the field is looked up in the
 * constructor.
 */
package com.pellarix.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.pellarix.R;
import com.pellarix.utils.UiUtils;

/**
 * 购物车修改数量的对话框：按吨（单位 1）可输入小数，其他单位只能输入整数；
 * 点“确定”时把输入的数量交给监听，是否关闭由监听决定
 */
public class ShoppingCartDialog extends Dialog {

    private EditText numberEditText;

    private DialogListener listener;

    /**
     * @param units 单位：1吨 2升 3件 4桶
     */
    public ShoppingCartDialog(Context context, int units) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shopping_cart);
        Window window = getWindow();
        // A transparent window background means only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is set after setContentView. For example, a 1080 px wide screen gives (int)
        // 918.0 = 918 px, and the height wraps the content.
        window.setLayout((int) (UiUtils.getScreenWidthPixels(context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);

        numberEditText = (EditText) findViewById(R.id.dialog_shopping_cart_number);
        // Any units value other than 1, including values outside 1 to 4, gets the integer-only
        // keyboard.
        if (units == 1) {
            numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            numberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        findViewById(R.id.dialog_shopping_cart_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_shopping_cart_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numText = numberEditText.getText().toString().trim();
                // Only a number reaches the listener, which parses it as a float: "" or "." do
                // nothing.
                try {
                    // The parsed value is thrown away and the listener gets the original text, so
                    // "2.50" arrives as "2.50", not 2.5.
                    Float.parseFloat(numText);
                } catch (NumberFormatException e) {
                    return;
                }
                // With no listener set, a valid number is ignored and the dialog stays open.
                if (listener != null) {
                    listener.mYesListener(numText);
                }
            }
        });
    }

    /**
     * 输入框中的初始数量，光标放在末尾
     */
    public void setEditTextNum(String num) {
        numberEditText.setText(num);
        numberEditText.setSelection(numberEditText.getText().length());
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        /**
         * @param numText 输入的数量，可以解析为 float
         */
        void mYesListener(String numText);
    }
}
