package com.pellarix.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 姓名输入框：只接受文字（汉字、字母）和间隔号“·”，数字、符号、空格和表情都不能输入
 */
public class LimitEditText extends EditText {

    public LimitEditText(Context context) {
        super(context);
        addNameFilter();
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addNameFilter();
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addNameFilter();
    }

    /**
     * Adds the name filter after the filters set from the layout, such as maxLength.
     */
    private void addNameFilter() {
        InputFilter[] filters = getFilters();
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Emoji are surrogate pairs, and a surrogate is not a letter.
                    if (Character.isLetter(c) || c == '·') {
                        kept.append(c);
                    }
                }
                // null keeps the input as typed.
                return kept.length() == end - start ? null : kept;
            }
        };
        setFilters(all);
    }
}
