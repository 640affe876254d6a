/*
 * Writes two-part or three-part text into a TextView with separate colour and size for the head
 * and the foot. Both methods take colour resource ids and resolve them through the activity's
 * resources. The sizes are applied as device-independent pixels. In the three-part form the middle
 * content gets no span, so it keeps the TextView's own colour and size.
 */
package com.pellarix.utils;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CharacterJoint {

    public static final String TAG = "CharacterJoint";

    /**
     * For example, head "¥" and foot "12" build "¥12". The head spans run over [0,1) and the foot
     * spans over [1,3).
     */
    public static void characterNoContent(String headStr, String footStr, int headSize, int footSize, int color1, int color2, TextView tv, Activity activity) {
        String endString = headStr + footStr;
        SpannableStringBuilder builder = new SpannableStringBuilder(headStr + footStr);
        // color1 and color2 are resource ids, not colour values, so passing an ARGB int here would
        // be looked up as an id.
        int firColor = activity.getResources().getColor(color1);
        int secColor = activity.getResources().getColor(color2);
        ForegroundColorSpan markColorSpan = new ForegroundColorSpan(firColor);
        ForegroundColorSpan markColorSpan2 = new ForegroundColorSpan(secColor);
        builder.setSpan(markColorSpan, 0, headStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // builder.length() equals endString.length(), so the colour span and the size span on the
        // tail cover the same range.
        builder.setSpan(markColorSpan2, headStr.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes the size dip rather than raw pixels.
        builder.setSpan(new AbsoluteSizeSpan(headSize, true), 0, headStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(footSize, true), headStr.length(), endString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }


    /**
     * For example, head "A", content "bc" and foot "d" style [0,1) as the head and [3,4) as the
     * foot, leaving "bc" untouched.
     */
    public static void characterHaveContent(String headStr, String contentStr, String footStr, int headSize, int footSize, int color1, int color2, TextView tv, Activity activity) {

        String starString = headStr + contentStr;
        String endString = headStr + contentStr + footStr;
        SpannableStringBuilder builder = new SpannableStringBuilder(headStr + contentStr + footStr);
        int firColor = activity.getResources().getColor(color1);
        int secColor = activity.getResources().getColor(color2);
        ForegroundColorSpan markColorSpan = new ForegroundColorSpan(firColor);
        ForegroundColorSpan markColorSpan2 = new ForegroundColorSpan(secColor);
        builder.setSpan(markColorSpan, 0, headStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The start skips past the content, so the second colour touches only the foot.
        builder.setSpan(markColorSpan2, headStr.length() + contentStr.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(headSize, true), 0, headStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(footSize, true), starString.length(), endString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);

    }
}
