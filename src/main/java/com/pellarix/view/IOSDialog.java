/*
 * Shows a centred alert with an optional title, message and up to two buttons. builder() inflates
 * the views and creates the dialog at 85% of the screen width. Each text setter fills a view and
 * raises its show flag. show() turns the flags into visibility, so any part never set stays
 * hidden. Button clicks pass through ButtonClick, which either calls the given listener or closes
 * the dialog.
 */
package com.pellarix.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pellarix.R;
import com.pellarix.utils.UiUtils;

/**
 * 仿 iOS 的提示对话框：标题、内容和一到两个按钮，链式设置后 show()。
 * 按钮设置了监听时只调用监听（需要关闭时由监听调用 dismiss()），没有监听时点击关闭对话框。
 */
public class IOSDialog {

    private Context context;

    /**
     * 显示的对话框，builder() 之后可用
     */
    public Dialog dialog;

    private TextView titleTextView;

    private TextView msgTextView;

    private Button negativeButton;

    private Button positiveButton;

    private View lineView;

    /**
     * All four flags start false, and only the matching setter raises them. Nothing lowers them,
     * so a part once set stays visible on later show() calls.
     */
    private boolean showTitle;

    private boolean showMsg;

    private boolean showPositive;

    private boolean showNegative;

    public IOSDialog(Context context) {
        this.context = context;
    }

    /**
     * 创建对话框，其他设置方法都在它之后调用
     */
    public IOSDialog builder() {
        // Inflated with no parent; the width and height come from the window layout set below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_alert, null);
        titleTextView = (TextView) view.findViewById(R.id.dialog_ios_alert_title);
        msgTextView = (TextView) view.findViewById(R.id.dialog_ios_alert_msg);
        negativeButton = (Button) view.findViewById(R.id.dialog_ios_alert_negative);
        positiveButton = (Button) view.findViewById(R.id.dialog_ios_alert_positive);
        lineView = view.findViewById(R.id.dialog_ios_alert_line);

        // The dialog and all view fields are null until builder() runs, and every other method
        // uses them.
        dialog = new Dialog(context);
        // Must precede setContentView, since Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 85% of the screen width: 918 px on a 1080 px screen.
        window.setLayout((int) (UiUtils.getScreenWidthPixels(context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public IOSDialog setTitle(String title) {
        showTitle = true;
        titleTextView.setText(title);
        return this;
    }

    public IOSDialog setMsg(String msg) {
        showMsg = true;
        msgTextView.setText(msg);
        return this;
    }

    /**
     * 返回键是否可以关闭对话框
     */
    public IOSDialog setCancelable(boolean cancel) {
        // Covers only the back key; touches outside the dialog are left to the Dialog's own
        // setting.
        dialog.setCancelable(cancel);
        return this;
    }

    public IOSDialog setPositiveButton(String text, View.OnClickListener listener) {
        showPositive = true;
        positiveButton.setText(text);
        // Each call installs a new wrapper, replacing any earlier listener. Passing null makes the
        // button just close the dialog.
        positiveButton.setOnClickListener(new ButtonClick(listener));
        return this;
    }

    public IOSDialog setNegativeButton(String text, View.OnClickListener listener) {
        showNegative = true;
        negativeButton.setText(text);
        negativeButton.setOnClickListener(new ButtonClick(listener));
        return this;
    }

    /**
     * 标题的文字样式（TextAppearance 样式）
     */
    @SuppressWarnings("deprecation")
    public IOSDialog setTitleStyle(int style) {
        // Applies the style's text attributes over those from the layout. The Context form of
        // setTextAppearance is deprecated, which the annotation silences.
        titleTextView.setTextAppearance(context, style);
        return this;
    }

    @SuppressWarnings("deprecation")
    public IOSDialog setMsgStyle(int style) {
        msgTextView.setTextAppearance(context, style);
        return this;
    }

    @SuppressWarnings("deprecation")
    public IOSDialog setPositiveButtonStyle(int style) {
        positiveButton.setTextAppearance(context, style);
        return this;
    }

    @SuppressWarnings("deprecation")
    public IOSDialog setNegativeButtonStyle(int style) {
        negativeButton.setTextAppearance(context, style);
        return this;
    }

    public void show() {
        // Visibility is decided only here, so a setter called after show() changes the text but
        // not the visibility until the next show().
        titleTextView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        msgTextView.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        positiveButton.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        // The divider sits between the two buttons, so it shows only when both do.
        lineView.setVisibility(showPositive && showNegative ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    /**
     * Button listeners call this to close the dialog, because ButtonClick does not close it when a
     * listener is present.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Calls the button's listener, or closes the dialog when the button has none.
     */
    private class ButtonClick implements View.OnClickListener {

        /**
         * May be null, which selects the close-only branch in onClick.
         */
        private View.OnClickListener listener;

        ButtonClick(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(v);
            } else {
                // Closes the enclosing IOSDialog's dialog field.
                dialog.dismiss();
            }
        }
    }
}
