/*
 * Pops up an invoice-type picker and writes the chosen label into a TextView that the caller
 * supplies. The constructor inflates the three-option layout and gives each option a click handler
 * that sets the label text and dismisses the popup. show then places the popup just below the
 * anchor, with its right edge lined up with the anchor's right edge.
 */
package com.pellarix.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pellarix.R;

public class CustomPopupWindow extends PopupWindow {


    private int showX;
    private int showY;
    private TextView textView;

    /**
     * 发票类型选择弹窗，选中后写入textView
     */
    public CustomPopupWindow(int width, Activity activity, TextView textView) {


        super(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        // Focusable so the popup takes key and touch focus while it is shown; together with the
        // background drawable below, this lets outside touches dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());




        View view = View.inflate(activity, R.layout.spinner_invoice_type, null);
        setContentView(view);

        this.textView = textView;

        view.findViewById(R.id.tv_normal_invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText("普通发票");
                dismiss();
            }
        });
        view.findViewById(R.id.tv_not_invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText("不开发票");
                dismiss();
            }
        });
        view.findViewById(R.id.tv_special_invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText("增值税专用发票");
                dismiss();
            }
        });
    }

    /**
     * 显示PopupWindow
     *
     * @param anchor 显示的锚view
     *
     */
    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Log.e("location[0]", location[0]+"");
        Log.e("view.getWidth()", ""+anchor.getWidth());
        // Right-aligns the popup to the anchor: an anchor at x 500 that is 200 wide, with a popup
        // width of 300, gives showX 400, so both right edges sit at 700.
        showX = location[0] - getWidth() + anchor.getWidth();
        showY = location[1] + anchor.getHeight();
        showAtLocation(anchor, Gravity.NO_GRAVITY, showX, showY);
    }

}
