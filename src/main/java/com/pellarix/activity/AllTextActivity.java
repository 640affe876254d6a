/*
 * Shows one block of text chosen by the int extra "for AllTextActivity Key". Each case in init
 * sets a title and starts one request whose callback writes the server text into the content
 * TextView. Most cases load the first entry of a protocol, description or notice list; case 9
 * loads a system message and also shows its title. Case 8 chains two requests to build the level
 * and points text, and case 11 shows a WebView in place of the text area. A failed request shows
 * the server message as a toast.
 */
package com.pellarix.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.UserData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.FindMessageAppBean;
import com.pellarix.http.bean.FindMessageAppDataBean;
import com.pellarix.http.bean.FindProtocolBean;
import com.pellarix.http.bean.FindProtocolDataBean;
import com.pellarix.http.bean.FindgroupDescAppBean;
import com.pellarix.http.bean.FindgroupDescAppListBean;
import com.pellarix.http.bean.FindlevelDescAppBean;
import com.pellarix.http.bean.FindlevelDescAppDataBean;
import com.pellarix.http.bean.FindseckillDescAppBean;
import com.pellarix.http.bean.FindseckillDescAppListBean;
import com.pellarix.http.bean.GetIntegralRuleBean;
import com.pellarix.http.bean.GetcouponruleBean;
import com.pellarix.http.bean.GetnoticBean;
import com.pellarix.http.postbean.FindMessageAppPostBean;
import com.pellarix.http.postbean.FindProtocolPostBean;
import com.pellarix.http.postbean.FindgroupDescAppPostBean;
import com.pellarix.http.postbean.FindlevelDescAppPostBean;
import com.pellarix.http.postbean.FindseckillDescAppPostBean;
import com.pellarix.http.postbean.GetIntegralRulePostBean;
import com.pellarix.http.postbean.GetcouponrulePostBean;
import com.pellarix.http.postbean.GetnoticPostBean;

public class AllTextActivity extends BaseActivity {

    private TextView content;
    /**
     * 消息id
     */
    private String messageid;
    private int type;
    /**
     * Replaced by the message title in case 9; every other case leaves it as is.
     */
    String title = "增加积分";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_text);
        messageid = getIntent().getStringExtra("messageId");
        // getIntExtra returns the default 11 when the key is missing or holds a non-int value. So
        // a caller that stores a URL string under this key lands in case 11, which reads that same
        // key as a string.
        type = getIntent().getIntExtra("for AllTextActivity Key", 11);
        Log.e("33333333333", type + "");
        init();
    }

    private void init() {
        content = (TextView) findViewById(R.id.activity_all_text);
        // Protocol codes passed to initFindProtocol are "1" for case 1, "3" for case 5, "4" for
        // case 7 and "2" for case 10. A value outside 1 to 11 matches no case, so init sets
        // neither a title nor content.
        switch (type) {
            case 1:
                setTitle("注册协议");
                initFindProtocol("1");
                break;
            case 2:
                setTitle("团购说明");
                initfindgroupDescApp();
                break;
            case 3:
                setTitle("秒杀说明");
                initFindseckillDescApp();
                break;
            case 4:
                setTitle("发票须知");
                initgetnotic();
                break;
            case 5:
                setTitle("隐私保护协议");
                initFindProtocol("3");
                break;
            case 6:
                setTitle("委托扣款协议");

                break;
            case 7:
                setTitle("优惠券使用规则");
                initFindProtocol("4");
                break;
            case 8:
                setTitle("等级及积分说明");
                initFindlevelDescApp();
                break;
            case 9:
                setTitle("系统消息");
                HttpService.findMessageApp(AllTextActivity.this, new ShowData<FindMessageAppBean>() {
                    @Override
                    public void showData(FindMessageAppBean findMessageAppBean) {
                        if (findMessageAppBean.isSuccess()) {
                            // Only the first message in the response is used, and the separate
                            // title view is made visible only in this case.
                            title = findMessageAppBean.getData().get(0).getTitle().toString();
                            ((TextView) findViewById(R.id.activity_all_text_title)).setText(title);
                            findViewById(R.id.activity_all_text_title).setVisibility(View.VISIBLE);
                            content.setText(findMessageAppBean.getData().get(0).getContent().toString());
                        } else {
                            ToastTools.show(AllTextActivity.this, findMessageAppBean.getMsg());
                        }
                    }
                }, new FindMessageAppPostBean(messageid, UserData.getToken(this)));
                break;
            case 10:
                setTitle("关于我们");
                findViewById(R.id.activity_all_text_logo).setVisibility(View.VISIBLE);
                initFindProtocol("2");
                break;
            case 11:
                setTitle("近期活动");
                // The scroll view holding the TextView is hidden so the WebView takes its place.
                findViewById(R.id.activity_all_text_scrollview).setVisibility(View.GONE);
                WebView webView = (WebView) findViewById(R.id.activity_all_text_webView);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(getIntent().getStringExtra("for AllTextActivity Key"));
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Loading each clicked link in this same view and returning true keeps
                        // navigation inside the WebView instead of handing the link to another
                        // app.
                        view.loadUrl(url);
                        return true;
                    }
                });
                break;
        }
    }

    private void initgetnotic() {
        HttpService.getnotic(AllTextActivity.this, new ShowData<GetnoticBean>() {
            @Override
            public void showData(GetnoticBean getnoticBean) {
                if (getnoticBean.isSuccess()) {
                    // A successful response with null or empty data leaves the content unchanged;
                    // otherwise the first item's string form is shown.
                    if (getnoticBean.getData() == null || getnoticBean.getData().size() == 0) {
                        return;
                    } else {
                        content.setText("" + getnoticBean.getData().get(0));
                    }
                } else {
                    ToastTools.show(AllTextActivity.this, getnoticBean.getMsg());
                }
            }
        }, new GetnoticPostBean(UserData.getToken(AllTextActivity.this)));
    }

    private void initGetcouponrule() {
        // Fetches the coupon rules and shows the first item's string form, with the same null or
        // empty-data handling as initgetnotic.
        HttpService.Getcouponrule(AllTextActivity.this, new ShowData<GetcouponruleBean>() {
            @Override
            public void showData(GetcouponruleBean getcouponruleBean) {
                if (getcouponruleBean.isSuccess()) {
                    if (getcouponruleBean.getData() == null || getcouponruleBean.getData().size() == 0) {
                        return;
                    } else {
                        content.setText("" + getcouponruleBean.getData().get(0));
                    }
                } else {
                    ToastTools.show(AllTextActivity.this, getcouponruleBean.getMsg());
                }
            }
        }, new GetcouponrulePostBean(UserData.getToken(AllTextActivity.this)));
    }

    private void initfindgroupDescApp() {
        HttpService.findgroupDescApp(AllTextActivity.this, new ShowData<FindgroupDescAppBean>() {
            @Override
            public void showData(FindgroupDescAppBean findgroupDescAppBean) {
                if (findgroupDescAppBean.isSuccess()) {
                    // Shows the description field of the first list entry.
                    content.setText(findgroupDescAppBean.getList().get(0).getDescription());
                } else {
                    ToastTools.show(AllTextActivity.this, findgroupDescAppBean.getMsg());
                }
            }
        }, new FindgroupDescAppPostBean(UserData.getToken(this)));
    }

    private void initFindseckillDescApp() {
        HttpService.findseckillDescApp(AllTextActivity.this, new ShowData<FindseckillDescAppBean>() {
            @Override
            public void showData(FindseckillDescAppBean findseckillDescAppBean) {
                if (findseckillDescAppBean.isSuccess()) {
                    content.setText(findseckillDescAppBean.getList().get(0).getDescription());
                } else {
                    ToastTools.show(AllTextActivity.this, findseckillDescAppBean.getMsg());
                }
            }
        }, new FindseckillDescAppPostBean(UserData.getToken(AllTextActivity.this)));
    }

    private void initFindlevelDescApp() {
        // Shared by both nested callbacks. The level text is appended first and the points rules
        // after it, and the view is set only after the second request succeeds.
        final StringBuffer sb = new StringBuffer("等级说明：\n");
        HttpService.findlevelDescApp(AllTextActivity.this, new ShowData<FindlevelDescAppBean>() {
            @Override
            public void showData(FindlevelDescAppBean findlevelDescAppBean) {
                if (findlevelDescAppBean.isSuccess()) {
                    sb.append(findlevelDescAppBean.getData().get(0).getContent()).append("\n\n");
                    // Started only after the level request succeeds, so a failed first request
                    // leaves the content empty and shows its toast. If this second request fails,
                    // nothing is shown.
                    HttpService.get_integral_rule(AllTextActivity.this, new ShowData<GetIntegralRuleBean>() {
                        @Override
                        public void showData(GetIntegralRuleBean getIntegralRuleBean) {
                            if (getIntegralRuleBean.isSuccess()) {
                                sb.append("积分规则：\n");
                                for (GetIntegralRuleBean.DataEntity d : getIntegralRuleBean.getData()) {
                                    // Each rule adds one line; for example, a rule named A with
                                    // sum 5 adds "A：5积分".
                                    sb.append(d.getRulename()).append("：").append(d.getSum()).append("积分\n");
                                }
                                content.setText(sb.toString());
                            }
                        }
                    },new GetIntegralRulePostBean());
                } else {
                    ToastTools.show(AllTextActivity.this, findlevelDescAppBean.getMsg());
                }
            }
        }, new FindlevelDescAppPostBean(UserData.getToken(AllTextActivity.this)));
    }

    /**
     * type selects which protocol text the server returns. This parameter shadows the field of the
     * same name, so the field is not read here.
     */
    private void initFindProtocol(String type) {
        HttpService.findProtocol(AllTextActivity.this, new ShowData<FindProtocolBean>() {
            @Override
            public void showData(FindProtocolBean findProtocolBean) {
                if (findProtocolBean.isSuccess()) {
                    content.setText(findProtocolBean.getData().get(0).getContent());
                } else {
                    ToastTools.show(AllTextActivity.this, findProtocolBean.getMsg());
                }
            }
        }, new FindProtocolPostBean(type, UserData.getToken(AllTextActivity.this)));
    }


}
