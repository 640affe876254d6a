/*
 * Lets the user edit either their name or their age on one screen. The mode comes from an int
 * intent extra, and a missing extra means name mode. onCreate sets the title, hint and length
 * limit, plus a numeric keyboard for age, and hooks the header's confirm text to onClick. onClick
 * sends the edited value through HttpService.updateUser together with the token and the other
 * stored profile fields. Only a successful reply stores the new value in UserData, returns it to
 * the caller with a result code and finishes the screen.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.UpdatePasswordBean;
import com.pellarix.http.postbean.UpdatePasswordPostBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description : 修改姓名和年龄
 * <p>
 * PackageName : com.pellarix.activity
 */
public class ChangeNameAgeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Possible values of the intent_change_name_age_key extra; onCreate and onClick both switch on
     * them, so any other value leaves the screen unconfigured and the confirm tap doing nothing.
     */
    public static final int TYPE_NAME = 1;
    public static final int TYPE_AGE = 2;

    /**
     * Set once in onCreate and read again on every confirm tap to choose the branch.
     */
    private int type;

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name_age);
        type = getIntent().getIntExtra("intent_change_name_age_key", TYPE_NAME);
        TextView right = (TextView) findViewById(R.id.head_right_text);
        right.setText(getResources().getString(R.string.make_sure));
        right.setOnClickListener(this);
        editText = (EditText) findViewById(R.id.activity_change_name_age);
        TextView hint = (TextView) findViewById(R.id.activity_change_name_age_textView);
        switch (type) {
            case TYPE_NAME:
                setTitle(getResources().getString(R.string.change_name));
                hint.setText(getResources().getString(R.string.change_name_hint));
                // Names are capped at 10 characters; the age branch caps at 2.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case TYPE_AGE:
                setTitle(getResources().getString(R.string.change_age));
                hint.setText(getResources().getString(R.string.change_age_hint));
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                // With the 2-character filter above, the age text is at most two digits, e.g. "7"
                // or "42".
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header confirm text uses this listener, so the view id is not checked; an empty
        // field makes the tap do nothing and shows no message.
        switch (type) {
            case TYPE_NAME:
                if (!editText.getText().toString().isEmpty()) {
                    // Character class of ASCII and full-width punctuation; find() rejects the name
                    // if any one of these characters appears anywhere, e.g. "Ann!" is refused
                    // while "Ann Lee" passes because a space is not in the class.
                    String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                    Pattern p = Pattern.compile(regEx);
                    Matcher m = p.matcher(editText.getText().toString());
                    if (m.find()) {
                        ToastTools.show(this, "姓名不允许输入特殊符号！");
                    } else {
                        // Captured before the request so the callback stores the value that was
                        // actually sent.
                        final String name = editText.getText().toString();
                        // The post bean carries the whole profile: the token, the new name, and
                        // the currently stored age and sex, which are resent unchanged.
                        HttpService.updateUser(this, new ShowData<UpdatePasswordBean>() {
                            @Override
                            public void showData(UpdatePasswordBean updatePasswordBean) {
                                if (updatePasswordBean.isSuccess()) {
                                    UserData.getInstance().setName(ChangeNameAgeActivity.this, name);
                                    Intent intent = new Intent();
                                    // The returned extra is read from the field again at reply
                                    // time rather than taken from name.
                                    intent.putExtra("intent_change_name_key", editText.getText().toString());
                                    // 10003 tells the caller that a name change succeeded; the age
                                    // branch uses 10002 instead.
                                    setResult(10003, intent);
                                    finish();
                                } else {
                                    ToastTools.show(ChangeNameAgeActivity.this, updatePasswordBean.getMsg());
                                }
                            }
                        }, new UpdatePasswordPostBean(UserData.getToken(this), name, UserData.getInstance().getAge(this), UserData.getInstance().getSex(this)));
                    }
                }
                break;
            case TYPE_AGE:
                if (!editText.getText().toString().isEmpty()) {
                    final String age = editText.getText().toString();
                    // Same request as the name branch, but with the stored name and the new age;
                    // no symbol check runs here.
                    HttpService.updateUser(this, new ShowData<UpdatePasswordBean>() {
                        @Override
                        public void showData(UpdatePasswordBean updatePasswordBean) {
                            if (updatePasswordBean.isSuccess()) {
                                UserData.getInstance().setAge(ChangeNameAgeActivity.this, age);
                                Intent intent = new Intent();
                                intent.putExtra("intent_change_age_key", editText.getText().toString());
                                setResult(10002, intent);
                                finish();
                            } else {
                                ToastTools.show(ChangeNameAgeActivity.this, updatePasswordBean.getMsg());
                            }
                        }
                    }, new UpdatePasswordPostBean(UserData.getToken(this), UserData.getInstance().getName(this), age, UserData.getInstance().getSex(this)));
                }
                break;
        }
    }
}
