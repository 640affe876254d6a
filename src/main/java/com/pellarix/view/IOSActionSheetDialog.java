/*
 * Shows a bottom-anchored, full-width menu of text rows above a cancel row. builder() inflates the
 * layout and creates the dialog. addSheetItem only records items. show() rebuilds every row from
 * the recorded list each time it runs. Tapping a row closes the menu and passes that row's index
 * to its listener. Tapping cancel only closes the menu.
 */
package com.pellarix.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellarix.R;
import com.pellarix.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿 iOS 的底部选项菜单：依次添加的选项和一个“取消”，点击选项关闭菜单并回调
 */
public class IOSActionSheetDialog {

    private Context context;

    private Dialog dialog;

    private LinearLayout itemsLayout;

    /**
     * Items wait here until show() turns them into rows; the list is never cleared, so each show()
     * draws every item added so far.
     */
    private List<SheetItem> sheetItems = new ArrayList<SheetItem>();

    public IOSActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * 创建菜单，其他设置方法都在它之后调用
     */
    public IOSActionSheetDialog builder() {
        // Inflated with no parent, so the root's layout size is not applied; the window's size and
        // gravity below set it instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_action_sheet, null);
        itemsLayout = (LinearLayout) view.findViewById(R.id.dialog_ios_action_sheet_items);
        view.findViewById(R.id.dialog_ios_action_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the menu; no item listener is called.
                dialog.dismiss();
            }
        });

        // The dialog and itemsLayout stay null until this point, so the setters and show() throw a
        // NullPointerException if builder() has not run.
        dialog = new Dialog(context);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The transparent window background leaves only the layout's own backgrounds visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        return this;
    }

    /**
     * 返回键是否可以关闭菜单
     */
    public IOSActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 点击菜单以外的地方是否关闭菜单
     */
    public IOSActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 添加一个选项，按添加的顺序从上到下排列
     */
    public IOSActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(name, color, listener));
        return this;
    }

    public void show() {
        // Clearing first keeps rows from doubling when show() runs again on the same instance.
        itemsLayout.removeAllViews();
        for (int i = 0; i < sheetItems.size(); i++) {
            // Each click listener captures its own final copy of the index, so the third item
            // reports 2.
            final int which = i;
            final SheetItem item = sheetItems.get(i);
            // A one-pixel divider goes before every row but the first, so three items give two
            // dividers.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xFFDDDDDD);
                itemsLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(18);
            textView.setTextColor(item.color.color);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs, so a screen the listener opens
                    // is not covered by it.
                    dialog.dismiss();
                    // With no listener, the tap only closes the menu.
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            });
            // Every row is 50dp high, converted to pixels for this screen.
            itemsLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dipToPx(context, 50)));
        }
        dialog.show();
    }

    /**
     * 选项文字的颜色
     */
    public enum SheetItemColor {
        Black(0xFF333333);

        private int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * @param which 选项的位置，第一个为 0
         */
        void onClick(int which);
    }

    /**
     * Holds one row's text, colour and listener exactly as passed to addSheetItem.
     */
    private static class SheetItem {

        private String name;

        private SheetItemColor color;

        private OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
