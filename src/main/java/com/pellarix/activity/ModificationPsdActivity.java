/*
 * Changes either the login password or the pay password, chosen by the "act_modification_psd"
 * extra (1 is login and the default, 2 is pay). onClick runs a fixed chain of checks and toasts
 * the first one that fails. Only when all pass is updatePayPassword called with the token, the old
 * password, the new password and a type number. A successful login-password change also writes the
 * new password under "password" in the "login" preferences. LoginActivity reads that same file and
 * key to prefill its form.
 */
package com.pellarix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.UpdatePaypasswordBean;
import com.pellarix.http.postbean.UpdatePaypasswordPostBean;
import com.pellarix.view.MyToast;

public class ModificationPsdActivity extends BaseActivity implements View.OnClickListener{
    private EditText oldPsdEdit, newPsdEdit, confirmNewPsdEdit;
    private int type;
    private SharedPreferences.Editor editor;
    private SharedPreferences rememberShare;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_psd);

        initWidget();

        initData();
    }

    private void initWidget() {
        oldPsdEdit = (EditText) this.findViewById(R.id.activity_modification_psd_old);
        newPsdEdit = (EditText) this.findViewById(R.id.activity_modification_psd);
        confirmNewPsdEdit = (EditText) this.findViewById(R.id.activity_modification_psd_new);

        this.findViewById(R.id.activity_modification_psd_sure).setOnClickListener(this);
        // One editor is created here and reused when a successful change is saved.
        rememberShare = getSharedPreferences("login", Context.MODE_PRIVATE);
        editor = rememberShare.edit();
    }

    private void initData() {
        // 1: login password, 2: pay password
        type = getIntent().getIntExtra("act_modification_psd", 1);
        // Any value other than 1 takes the pay-password branch, not only 2.
        if (type == 1) {
            setTitle(R.string.modification_login_psd);
            // setCompoundDrawables draws by the drawable's bounds, so they must be set first or
            // the icon would not appear. The same drawable instance is shared by all three fields.
            Drawable drawable = getResources().getDrawable(R.drawable.lock_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            oldPsdEdit.setCompoundDrawables(drawable, null, null, null);
            newPsdEdit.setCompoundDrawables(drawable, null, null, null);
            confirmNewPsdEdit.setCompoundDrawables(drawable, null, null, null);

            newPsdEdit.setHint("由6~12位数字或者字母组成");
        } else {
            setTitle(R.string.modification_pay_psd);
            newPsdEdit.setHint("请输入新密码（6~12位字母或数字组合）");
        }
    }

    @Override
    public void onClick(View v) {
        // Checks run in order: old empty, new empty, confirmation empty, mismatch, length under 6,
        // new equal to old. For example, new and confirmation both "abc" pass the mismatch check
        // but fail the length check.
        if (oldPsdEdit.getText().toString().isEmpty()) {
            new MyToast(this, "请输入原密码", R.drawable.sad, Gravity.CENTER);
        } else if (newPsdEdit.getText().toString().isEmpty()) {
            new MyToast(this, "请输入新密码", R.drawable.sad, Gravity.CENTER);
        } else if (confirmNewPsdEdit.getText().toString().isEmpty()) {
            new MyToast(this, "请再次输入新密码", R.drawable.sad, Gravity.CENTER);
        } else if (!newPsdEdit.getText().toString().equals(confirmNewPsdEdit.getText().toString())) {
            new MyToast(this, "两次输入密码不相符", R.drawable.sad, Gravity.CENTER);
        } else if (oldPsdEdit.getText().toString().length() < 6
                || newPsdEdit.getText().toString().length() < 6
                || confirmNewPsdEdit.getText().toString().length() < 6
                ) {
            new MyToast(this, "密码长度不符", R.drawable.sad, Gravity.CENTER);
        } else if (oldPsdEdit.getText().toString().equals(newPsdEdit.getText().toString())) {
            new MyToast(this, "新密码和原密码相同", R.drawable.sad, Gravity.CENTER);
        } else {
            // The last argument tells the server which password to change: 2 in this branch, 1 in
            // the other.
            if (type == 2) {
                HttpService.updatePayPassword(this, new ShowData<UpdatePaypasswordBean>() {
                    @Override
                    public void showData(UpdatePaypasswordBean updatePaypasswordBean) {
                        if (updatePaypasswordBean.isSuccess()) {
                            new MyToast(ModificationPsdActivity.this, "修改成功", R.drawable.happy, Gravity.CENTER);
                            finish();
                        } else {
                            ToastTools.show(ModificationPsdActivity.this, updatePaypasswordBean.getMsg());
                        }
                    }
                }, new UpdatePaypasswordPostBean(UserData.getToken(this), oldPsdEdit.getText().toString(), newPsdEdit.getText().toString(), 2));
            } else {
                HttpService.updatePayPassword(this, new ShowData<UpdatePaypasswordBean>() {
                    @Override
                    public void showData(UpdatePaypasswordBean updatePaypasswordBean) {
                        if (updatePaypasswordBean.isSuccess()) {
                            // The new password is read from the field when the reply arrives.
                            // Saving it keeps the remembered login in step with the new password,
                            // and apply writes it asynchronously.
                            editor.putString("password", newPsdEdit.getText().toString());
                            editor.apply();
                            new MyToast(ModificationPsdActivity.this, "修改成功", R.drawable.happy, Gravity.CENTER);

                            finish();
                        } else {
                            ToastTools.show(ModificationPsdActivity.this, updatePaypasswordBean.getMsg());
                        }
                    }
                }, new UpdatePaypasswordPostBean(UserData.getToken(this), oldPsdEdit.getText().toString(), newPsdEdit.getText().toString(), 1));
            }
        }
    }
}
