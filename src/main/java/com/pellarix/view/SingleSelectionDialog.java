/*
 * Builds a dialog with one message and one button from the dialog_singleselection layout, sized to
 * 85% of the screen width. The button only forwards clicks to the listener set with
 * setBtnClickListener. That field is read at click time, so the listener may be set before or
 * after show(), and nothing here dismisses the dialog.
 */
package com.pellarix.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pellarix.R;

public class SingleSelectionDialog extends Dialog {

   private Context context;
   private TextView txtMsg;
   private Button btnCommit;
   private ClickListener mClickListener;

   public SingleSelectionDialog(Context context) {
     super(context, R.style.AlertDialogStyle);
     this.context = context;

     View view = View.inflate(context, R.layout.dialog_singleselection, null);
     setContentView(view);

     WindowManager manager = (WindowManager) context
         .getSystemService(Context.WINDOW_SERVICE);

     // For example, a display 1080 pixels wide gives a view width of (int)(1080 * 0.85) = 918
     // pixels, while the height wraps the content.
     Display d = manager.getDefaultDisplay(); // 获取屏幕宽、高度

     // 宽度设置为屏幕的0.85
     view.setLayoutParams(new FrameLayout.LayoutParams((int) (d.getWidth() * 0.85),
         ViewGroup.LayoutParams.WRAP_CONTENT));

     txtMsg = (TextView) view.findViewById(R.id.txtMsg);
     btnCommit = (Button) view.findViewById(R.id.btnCommit);

     btnCommit.setOnClickListener(new View.OnClickListener() {
       @Override public void onClick(View v) {
         // A click before any listener is set does nothing rather than crashing.
         if (mClickListener != null) {
           mClickListener.btnClick();
         }
       }
     });
   }

   public interface ClickListener {
     void btnClick();
   }

   public void setBtnClickListener(ClickListener clickListener) {
     this.mClickListener = clickListener;
   }

   /**
    * @param msg
    * @param location Gravity.LEFT
    */
   public void setTxtMsg(String msg, int location) {
     // A null or empty message leaves both the text and the gravity as the layout defines them, so
     // location is ignored in that case.
     if (!TextUtils.isEmpty(msg)) {
       txtMsg.setGravity(location);
       txtMsg.setText(msg);
     }
   }

   public void setBtnText(String msg) {
     if (!TextUtils.isEmpty(msg)) {
       btnCommit.setText(msg);
     }
   }
 }
