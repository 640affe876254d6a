/*
 * Shows one bank card's name, number, description and icon from intent extras and lets the user
 * delete it after entering a pay password. A single popup built in onCreate serves the whole flow:
 * the delete view shows it, its back view dismisses it, and its confirm button sends the input to
 * checkpaypwd. The input must be exactly six characters before it is sent with the token. A reply
 * whose msg equals "0" counts as success: a toast is shown, result code 10004 is returned and the
 * screen finishes. Otherwise the field is cleared for another try.
 */
package com.pellarix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.CheckpaypwdBean;
import com.pellarix.http.postbean.CheckpaypwdPostBean;
import com.pellarix.utils.UiUtils;
import com.pellarix.view.MyToast;

public class ModificationCardActivity extends BaseActivity implements View.OnClickListener {

    private View del;
    private PopupWindow popupWindow;
    private EditText pwEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_card);
        setTitle(getResources().getString(R.string.mod_car));

        Intent intent = getIntent();
        TextView name = (TextView) findViewById(R.id.item_card_manage_name);
        name.setText(intent.getStringExtra("name"));

        TextView number = (TextView) findViewById(R.id.item_card_manage_number);
        number.setText(intent.getStringExtra("number"));

        TextView introduction = (TextView) findViewById(R.id.item_card_manage_intro);
        introduction.setText(intent.getStringExtra("intro"));

        ImageView bankLogo = (ImageView) findViewById(R.id.item_card_manage_icon);
        // The icon extra is a drawable resource id, and 0 is used when the extra is missing.
        bankLogo.setImageResource(intent.getIntExtra("icon", 0));

        findViewById(R.id.item_card_manage_next).setVisibility(View.GONE);

        del = findViewById(R.id.activity_mod_card_del);
        del.setOnClickListener(this);

        initPopupWindow();


    }

    /**
     * 初始化popupwindow
     */
    private void initPopupWindow() {

        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent, and its size comes from the PopupWindow
        // constructor below: full screen width by 210 dp converted to pixels.
        View inflate = mLayoutInflater.inflate(R.layout.view_for_pop_input_pw, null);
        View back = inflate.findViewById(R.id.view_for_pop_input_pw_back);
        back.setOnClickListener(this);

        pwEditText = (EditText) inflate.findViewById(R.id.view_for_pop_input_pw_edit);

        // The confirm button's id matches the one onClick switches on, and its label is replaced
        // with the "sure" string.
        Button next = (Button) inflate.findViewById(R.id.activity_change_phone_first_next);
        next.setText(getResources().getString(R.string.sure));
        next.setOnClickListener(this);

        popupWindow = new PopupWindow(inflate, UiUtils.getScreenWidthPixels(this), UiUtils.dipToPx(this, 210));


        // Focusable lets the popup take focus, so its password field can receive keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popup_window_anim_style);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing on pause keeps the popup from staying attached while the activity is not in
        // front.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_mod_card_del:
                // The popup drops below the delete view, shifted 50 pixels down.
                popupWindow.showAsDropDown(del, 0, 50);
                break;
            case R.id.view_for_pop_input_pw_back:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.activity_change_phone_first_next:
                // The length must be exactly 6. For example, "12345" or "1234567" is rejected and
                // the field is cleared without a server call.
                if (pwEditText.getText().toString().isEmpty() || pwEditText.getText().toString().length() != 6) {
                    ToastTools.show(this, "密码不正确");
                    pwEditText.setText("");
                } else {
                    HttpService.checkpaypwd(this, new ShowData<CheckpaypwdBean>() {
                        @Override
                        public void showData(CheckpaypwdBean checkpaypwdBean) {
                            // Success is judged by the msg text being "0", not by any success
                            // flag.
                            if (checkpaypwdBean.getMsg().equals("0")) {
                                new MyToast(ModificationCardActivity.this, "删除成功", R.drawable.happy, Gravity.CENTER);
                                // Result code 10004 lets the caller tell a completed deletion
                                // apart from a plain back.
                                setResult(10004);
                                finish();
                            } else {
                                ToastTools.show(ModificationCardActivity.this, "密码不正确");
                                pwEditText.setText("");
                            }
                        }
                    }, new CheckpaypwdPostBean(UserData.getToken(this), pwEditText.getText().toString()));
                }
                break;
        }
    }
}
