/*
 * Shows the real-name verification screen: a name field, an ID-number field, a commit button and a
 * WebView whose HTML comes from the server. If the stored auth state is 2, both fields are filled
 * from UserData and locked, and the button is hidden. Otherwise two text watchers recolour the
 * button and make it clickable only when the name has at least two characters and the ID number
 * has exactly 18. On click the input is checked again and sent through HttpService.getIdCardAuth.
 * Success saves the returned name, number and auth state to UserData and closes the screen;
 * failure shows a dialog that clears both fields.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FindProtocolBean;
import com.pellarix.http.bean.IdCardAuthBean;
import com.pellarix.http.bean.IdCardAuthDataBean;
import com.pellarix.http.postbean.FindProtocolPostBean;
import com.pellarix.http.postbean.IdCardAuthPostBean;
import com.pellarix.listener.PersonPhoneListener;
import com.pellarix.view.IOSDialog;
import com.pellarix.view.LimitEditText;
import com.pellarix.view.MyToast;
import com.pellarix.view.SingleSelectionDialog;

public class RealNameAuthSucceedActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.edtName)
    LimitEditText edtName;
    @BindView(R.id.edtIdNumber)
    EditText edtIdNumber;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.wbIdCard)
    WebView wbIdCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        headTitle.setText(R.string.realnameauth);
        // This runs before the watchers are attached on the next two lines, so filling the locked
        // fields here does not fire the button-enabling logic.
        initViewData();
        checkName(edtName);
        checkIdNumber(edtIdNumber);
        initData("5");
    }

    /**
     * 设置显示信息
     */
    private void initViewData() {
        // With state 2 the commit button is removed from the layout, so no second request can be
        // sent from this screen.
        if (UserData.getInstance().getIsAuth(this) == 2) {
            edtName.setText(UserData.getInstance().getIdcardName(this));
            edtName.setFocusable(false);
            edtName.setEnabled(false);
            edtIdNumber.setText(UserData.getInstance().getIdcardNum(this));
            edtName.setFocusable(false);
            edtIdNumber.setEnabled(false);
            btnCommit.setVisibility(View.GONE);
        }
    }

    private void initData(final String type) {
        ShowData<FindProtocolBean> showData = new ShowData<FindProtocolBean>() {
            @Override
            public void showData(FindProtocolBean findProtocolBean) {
                if (findProtocolBean.isSuccess()) {
                    // The HTML is read from the first element of the data list.
                    final String content = findProtocolBean.getData().get(0).getContent();
                    // The HTML is loaded with a null base URL, so relative links in it have no
                    // base to resolve against.
                    wbIdCard.loadDataWithBaseURL(null, content,
                            "text/html", "UTF-8", null);

                    /**
                     * 设置可以进行js跳转
                     */
                    wbIdCard.getSettings().setJavaScriptEnabled(true);

                    /**
                     * 拨打客服电话，用WebView超链接跳转到dialer
                     */
                    wbIdCard.setWebViewClient(new WebViewClient() {
                        // Returning true at the end means the WebView never follows a link on its
                        // own. Non-tel links are loaded into the same view by hand, and tel links
                        // never leave the page.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // A tel link opens a confirm dialog instead of being followed. The
                            // number is the text after the last ':' up to a following '/' or the
                            // end of the URL, so "tel:4001234567/" gives "4001234567".
                            if (url.contains("tel:")) {
                                final int colon = url.lastIndexOf(":");
                                final int slash = url.lastIndexOf("/");
                                // With no slash after the colon, such as "tel:4001234567", slash
                                // is -1, which is not greater than colon, so the substring runs to
                                // the end of the URL.
                                final String tel = url.substring(colon + 1, slash > colon ? slash : url.length());

                                IOSDialog iosDialog = new IOSDialog(RealNameAuthSucceedActivity.this);
                                iosDialog.builder()
                                        .setTitle("联系客服")
                                        .setMsg(tel)
                                        .setCancelable(true)
                                        .setPositiveButton("确认", new PersonPhoneListener(RealNameAuthSucceedActivity.this, iosDialog, tel))
                                        .setNegativeButton("取消", null).show();
                            } else {
                                view.loadUrl(url);
                            }
                            return true;
                        }
                    });
                } else {
                    // On failure the WebView is left empty and only the server's message is shown.
                    ToastTools.show(RealNameAuthSucceedActivity.this, findProtocolBean.getMsg());
                }
            }
        };
        HttpService.findProtocol(this, showData, new FindProtocolPostBean(type, UserData.getToken(this)));
    }

    /**
     * 监听姓名
     *
     * @param edtName
     */
    private void checkName(final LimitEditText edtName) {
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The button state is worked out again from both fields on every change, so the
                // same rule sits in both watchers. Typing in either field can switch the button on
                // or off.
                if (!TextUtils.isEmpty(edtName.getText().toString()) && edtName.getText().toString().length() > 1) {
                    if (!TextUtils.isEmpty(edtIdNumber.getText().toString()) && edtIdNumber.getText().toString().length() == 18) {
                        btnCommit.setBackgroundResource(R.drawable.button_background_orange);
                        btnCommit.setClickable(true);
                    } else {
                        btnCommit.setBackgroundResource(R.drawable.activity_register_security_background);
                        btnCommit.setClickable(false);
                    }
                } else {
                    btnCommit.setBackgroundResource(R.drawable.activity_register_security_background);
                    btnCommit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 监听身份证号
     *
     * @param edtIdNumber
     */
    private void checkIdNumber(final EditText edtIdNumber) {
        edtIdNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // At length 15 or 18 a trailing uppercase X is swapped for lowercase x. The
                // setText call runs this watcher again, but the text then ends in "x", so no
                // further replacement happens.
                if((s.length() == 15) | (s.length() == 18)) {
                    if((s.toString()).endsWith("X")){//如果输入的是大小写x，都自动变成小写
                        String id15 = (s.toString()).substring(0, s.length()-1);
                        edtIdNumber.setText(id15 + "x");
                    }
                }

                // The same rule as in checkName: the name must be longer than one character and
                // the ID number exactly 18 characters.
                if (!TextUtils.isEmpty(edtName.getText().toString()) && edtName.getText().toString().length() > 1) {
                    if (!TextUtils.isEmpty(edtIdNumber.getText().toString()) && edtIdNumber.getText().toString().length() == 18) {
                        btnCommit.setBackgroundResource(R.drawable.button_background_orange);
                        btnCommit.setClickable(true);
                    } else {
                        btnCommit.setBackgroundResource(R.drawable.activity_register_security_background);
                        btnCommit.setClickable(false);
                    }
                } else {
                    btnCommit.setBackgroundResource(R.drawable.activity_register_security_background);
                    btnCommit.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable edt) {
            }
        });
    }

    @OnClick(R.id.btnCommit)
    public void onClick() {
        // The checks run in order, and only the first failing one shows its toast. The watchers
        // already gate clicks, but this path checks the text again.
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            new MyToast(this, "姓名不能为空", R.drawable.sad, Gravity.CENTER);
        } else if (edtName.getText().toString().length() < 2) {
            new MyToast(this, "姓名长度不小于2", R.drawable.sad, Gravity.CENTER);
        } else if (TextUtils.isEmpty(edtIdNumber.getText().toString())) {
            new MyToast(this, "身份证号不能为空", R.drawable.sad, Gravity.CENTER);
        } else {
            // The regex accepts 15 digits, or 17 digits followed by a digit or X/x. matches()
            // needs the whole string to fit, so "12345678901234567X" passes and a 16-digit string
            // fails.
            String regex = "\\d{15}" + //15位
                    "|\\d{17}[0-9Xx]";
            if (!edtIdNumber.getText().toString().matches(regex)) {
                new MyToast(this, "身份证号格式有误", R.drawable.sad, Gravity.CENTER);
            } else {
                ShowData<IdCardAuthDataBean> showData = new ShowData<IdCardAuthDataBean>() {
                    @Override
                    public void showData(IdCardAuthDataBean idCardAuthDataBean) {
                        if (idCardAuthDataBean.isSuccess()) {
                            ToastTools.show(RealNameAuthSucceedActivity.this, idCardAuthDataBean.getMsg());

                            // Only the first element of the returned list is read.
                            IdCardAuthBean idCardAuthBean = idCardAuthDataBean.getData().get(0);
                            UserData.getInstance().setIdcardName(RealNameAuthSucceedActivity.this, idCardAuthBean.getIdcardName());
                            UserData.getInstance().setIdcardNum(RealNameAuthSucceedActivity.this, idCardAuthBean.getIdcardNum());
                            // The auth state is saved here; if it is 2, the next time this screen
                            // opens it shows the locked, read-only view.
                            UserData.getInstance().setIsAuth(RealNameAuthSucceedActivity.this, idCardAuthBean.getIsAuth());
                            finish();
                        } else {
                            final SingleSelectionDialog dialog = new SingleSelectionDialog(RealNameAuthSucceedActivity.this);
                            dialog.setTxtMsg(idCardAuthDataBean.getMsg(), Gravity.CENTER);
                            dialog.setBtnText("确认");
                            // With back-press and outside taps both blocked, the dialog closes
                            // only through its button. That button clears both fields, and the
                            // watchers then switch the commit button off.
                            dialog.setCancelable(false);//点击返回键和外围，dialog不消失
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setBtnClickListener(new SingleSelectionDialog.ClickListener() {
                                @Override
                                public void btnClick() {
                                    edtName.setText("");
                                    edtIdNumber.setText("");
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                };
                // The request uses the field text as it stands at click time, together with the
                // stored token.
                IdCardAuthPostBean postBean = new IdCardAuthPostBean();
                postBean.setToken(UserData.getInstance().getToken(RealNameAuthSucceedActivity.this));
                postBean.setIdcardName(edtName.getText().toString());
                postBean.setIdcardNum(edtIdNumber.getText().toString());
                HttpService.getIdCardAuth(this, showData, postBean);
            }
        }
    }
}
