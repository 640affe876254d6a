/*
 * A RadioButton subclass that adds no behaviour of its own; its three constructors pass straight
 * to RadioButton's, so layouts can inflate it with or without attributes and a default style.
 */
package com.bm.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * The base library's tab and menu button, declared in layouts.
 */
public class RedRadioButton extends RadioButton {

    public RedRadioButton(Context context) {
        super(context);
    }

    /**
     * The inflater calls this two-argument form for a tag declared in XML.
     */
    public RedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
