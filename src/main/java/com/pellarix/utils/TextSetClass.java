/*
 * Builds text in which one range of characters takes a text appearance style.
 */
package com.pellarix.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

/**
 * 一段文字中部分字符使用不同的文字样式
 */
public class TextSetClass {

    /**
     * text 中 [start, end) 的字符使用 style 样式，其余不变
     */
    public static SpannableString getDifferentSize(Context context, int style, String text, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // start and end are character offsets. EXCLUSIVE_EXCLUSIVE means text later inserted at
        // either edge is left unstyled.
        spannable.setSpan(new TextAppearanceSpan(context, style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
