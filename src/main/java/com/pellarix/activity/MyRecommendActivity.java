/*
 * Shows the user's referral screen (their referrer, points, referral count and up to three people
 * they referred) and lets them share an invitation through WeChat, QQ or SMS. Each share path
 * first stores a share type in mType. After a share, the same chain runs: a WeChat or QQ share
 * triggers it from the share SDK callback, and an SMS triggers it from a handler message sent by
 * the SMS observer. The chain fetches the share count list, then records the share, then reloads
 * everything with setData. setData is the only method that fills the views, so it runs on create,
 * after each recorded share and after a referrer is picked.
 */
package com.pellarix.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.base.interfaces.ShowData;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pellarix.BaseActivity;
import com.pellarix.R;
import com.pellarix.SMSContentObserver;
import com.pellarix.UserData;
import com.pellarix.PellaRixApp;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.AddShareBean;
import com.pellarix.http.bean.GetsharecountlistBean;
import com.pellarix.http.bean.RecommendInfoBean;
import com.pellarix.http.bean.RecommendInfoDataBean;
import com.pellarix.http.postbean.AddSharePostBean;
import com.pellarix.http.postbean.GetsharecountlistPostBean;
import com.pellarix.http.postbean.ReocmmendInfoPostBean;
import com.pellarix.utils.PayUtil;
import com.pellarix.view.IOSActionSheetDialog;

import java.util.List;
import java.util.Map;

public class MyRecommendActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvRecommendPerson;
    private TextView tvRecommendPersonName;
    private ImageView ivgoRight;

    /**
     * Message code acted on by mHandler. The handler is passed to SMSContentObserver in sendMsg,
     * so a message with this what value coming from there starts upDateMsg.
     */
    private static final int MSG_OUTBOXCONTENT = 2;

    private RelativeLayout rlRecommendPerson;


    private TextView tvMyPoint, tvMyRecommendCount;

    /**
     * Referral entries taken from the first data element of the latest setData response. Each map
     * is read by the keys myReferrerName, myReferrerPhone and myReferrerTime, with every value
     * cast to String.
     */
    private List<Map<String, Object>> myReferrerlist;


    /**
     * Share type sent with both share requests: "1" for either WeChat option, "2" for QQ and "4"
     * for SMS. It is set just before each share starts, and the callbacks read it later.
     */
    private String mType;

    /**
     * Created during field initialisation on the main thread, so it binds to the main looper and
     * upDateMsg runs on the UI thread. Messages with any other what value are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_OUTBOXCONTENT:
                    upDateMsg();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Records an SMS share in two dependent requests. addShare is only sent if getShareCountList
     * reports success; otherwise that response's message is shown and nothing is recorded. Both
     * requests carry the current mType and the user token.
     */
    private void upDateMsg() {
        HttpService.getShareCountList(this, new ShowData<GetsharecountlistBean>() {
            @Override
            public void showData(GetsharecountlistBean getsharecountlistBean) {
                if (getsharecountlistBean.isSuccess()) {
                    HttpService.addShare(MyRecommendActivity.this, new ShowData<AddShareBean>() {
                        @Override
                        public void showData(AddShareBean addShareBean) {
                            // These two calls run whether addShare succeeded or not, so the screen
                            // reloads either way. A failure only adds a toast.
                            PayUtil.getInfo(MyRecommendActivity.this);
                            setData();
                            if (!addShareBean.isSuccess()) {
                                Toast.makeText(MyRecommendActivity.this, addShareBean.getMsg(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }, new AddSharePostBean(mType, UserData.getToken(MyRecommendActivity.this)));
                } else {
                    Toast.makeText(MyRecommendActivity.this, getsharecountlistBean.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }
        }, new GetsharecountlistPostBean(mType, UserData.getToken(this)));


    }

    /**
     * Set in sendMsg and cleared in onDestroy. At most one instance is registered at a time.
     */
    private SMSContentObserver smsContentObserver;

    // Watches the SMS store so a sent recommendation message can be counted as a share.
    private void sendMsg() {
        // Drops the observer from an earlier SMS share before replacing it, so repeated taps never
        // leave two observers posting to mHandler.
        if (smsContentObserver != null) {
            getContentResolver().unregisterContentObserver(smsContentObserver);
        }
        smsContentObserver = new SMSContentObserver(MyRecommendActivity.this, mHandler);
        registerContentObservers();
        // "smsto:" has no recipient, so the user picks who receives the prefilled body.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body",
                "驰途是面向工程机械用户群体的垂直电商服务平台。为工程机械用户提供性价比高、快捷安全的柴油配送服务。");
        startActivity(intent);
    }

    /**
     * With notifyForDescendants set to true, changes under any sub-path of the SMS provider URI
     * also reach the observer.
     */
    private void registerContentObservers() {
        Uri smsUri = Uri.parse("content://sms/");
        getContentResolver().registerContentObserver(smsUri, true,
                smsContentObserver);
    }

    /**
     * Used as the target link by all three share methods, QQ included, not only the WeChat ones.
     */
    private static final String WEIXIN_URL = "http://share.example/p/recommend?from=singlemessage&isappinstalled=1";

    /**
     * Shares image, title, text and link to WeChat Moments. The outcome arrives in
     * umShareListener, which records the share only on success.
     */
    private void shareWeiXinMoment() {
        UMImage image = new UMImage(this, R.drawable.share_logo);


        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                .withMedia(image).withTitle("加油就找驰途！").withText("驰途是面向工程机械用户群体的垂直电商服务平台。为工程机械用户提供性价比高、快捷安全的柴油配送服务。").withTargetUrl(WEIXIN_URL).share();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share1);
        // Views must be looked up before setData, because its callback writes into them.
        initFindView();
        setTitle(R.string.my_recommend);
        setData();
    }


    /**
     * Three fixed rows for the first three referrals. setData fills them in list order and makes
     * them visible.
     */
    private TextView name1, account1, registTime1;
    private TextView name2, account2, registTime2;
    private TextView name3, account3, registTime3;
    private TextView seeMore;

    private void initFindView() {
        rlRecommendPerson = (RelativeLayout) findViewById(R.id.ll_recommend_person);
        tvRecommendPerson = (TextView) findViewById(R.id.tv_recommend_person);
        ivgoRight = (ImageView) findViewById(R.id.iv_goRight);
        tvMyPoint = (TextView) findViewById(R.id.tv_my_point);
        tvMyRecommendCount = (TextView) findViewById(R.id.tv_count);

        name1 = (TextView) findViewById(R.id.tv_name1);
        name2 = (TextView) findViewById(R.id.tv_name2);
        name3 = (TextView) findViewById(R.id.tv_name3);

        account1 = (TextView) findViewById(R.id.tv_account1);
        account2 = (TextView) findViewById(R.id.tv_account2);
        account3 = (TextView) findViewById(R.id.tv_account3);

        registTime1 = (TextView) findViewById(R.id.tv_regist_time1);
        registTime2 = (TextView) findViewById(R.id.tv_regist_time2);
        registTime3 = (TextView) findViewById(R.id.tv_regist_time3);

        seeMore = (TextView) findViewById(R.id.tv_more);


        // The referrer row gets no listener here. setData attaches one only when the user has no
        // referrer yet.
        findViewById(R.id.btn_detail).setOnClickListener(this);
        findViewById(R.id.btn_exchange).setOnClickListener(this);
        findViewById(R.id.rl_qq).setOnClickListener(this);
        findViewById(R.id.rl_note).setOnClickListener(this);
        findViewById(R.id.rl_weixin).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the referrer info and fills the screen. An unsuccessful response shows its message. A
     * null or empty data list leaves every view unchanged.
     */
    private void setData() {
        HttpService.getReferrerInfo(this, new ShowData<RecommendInfoBean>() {

            @Override
            public void showData(RecommendInfoBean recommendInfoBean) {
                if (recommendInfoBean.isSuccess()) {
                    if (recommendInfoBean.getData() != null && recommendInfoBean.getData().size() != 0) {
                        List<RecommendInfoDataBean> mRecommendInfoDataBeanList = recommendInfoBean.getData();
                        for (RecommendInfoDataBean mRecommendInfoDataBean : mRecommendInfoDataBeanList) {
                            String name = mRecommendInfoDataBean.getReferrerName() == null ? "" : mRecommendInfoDataBean.getReferrerName().toString();
                            String phone = mRecommendInfoDataBean.getReferrerPhone() == null ? "" : mRecommendInfoDataBean.getReferrerPhone().toString();
                            // Each data element overwrites the same views, so with several
                            // elements the last one decides what is shown. Missing name or phone
                            // become empty strings, so the text can be just a space.
                            tvRecommendPerson.setText(phone + " " + name);
                            // No referrer yet: let the user pick one
                            if ("".equals(phone)) {
                                rlRecommendPerson.setOnClickListener(MyRecommendActivity.this);
                            } else {
                                ivgoRight.setVisibility(View.GONE);
                            }
                            tvMyPoint.setText("" + mRecommendInfoDataBean.getScore());
                            tvMyRecommendCount.setText("共：" + mRecommendInfoDataBean.getMyReferrerNum() + "人");
                            // Always reads the first element's list, whichever element the outer
                            // loop is on.
                            myReferrerlist = recommendInfoBean.getData().get(0).getMyReferrerlist();
                            // j is the 1-based row slot. With five referrals, j runs from 1 to 5,
                            // but only slots 1 to 3 get written and the last two are skipped.
                            int j = 1;
                            for (Map<String, Object> map : myReferrerlist) {
                                String myReferrerName = (String) map.get("myReferrerName");
                                String myReferrerPhone = (String) map.get("myReferrerPhone");
                                String myReferrerTime = (String) map.get("myReferrerTime");
                                if (j == 1) {
                                    name1.setText(myReferrerName);
                                    account1.setText(hidePhone(myReferrerPhone));
                                    registTime1.setText(myReferrerTime);
                                    name1.setVisibility(View.VISIBLE);
                                    account1.setVisibility(View.VISIBLE);
                                    registTime1.setVisibility(View.VISIBLE);
                                }
                                if (j == 2) {
                                    name2.setText(myReferrerName);
                                    account2.setText(hidePhone(myReferrerPhone));
                                    registTime2.setText(myReferrerTime);
                                    name2.setVisibility(View.VISIBLE);
                                    account2.setVisibility(View.VISIBLE);
                                    registTime2.setVisibility(View.VISIBLE);
                                }
                                if (j == 3) {
                                    name3.setText(myReferrerName);
                                    account3.setText(hidePhone(myReferrerPhone));
                                    registTime3.setText(myReferrerTime);
                                    name3.setVisibility(View.VISIBLE);
                                    account3.setVisibility(View.VISIBLE);
                                    registTime3.setVisibility(View.VISIBLE);
                                }
                                j++;
                            }

                        }
                    }

                } else {
                    Toast.makeText(MyRecommendActivity.this, recommendInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new ReocmmendInfoPostBean(UserData.getToken(this)));
    }

    // Masks the middle four digits of a phone number.
    public String hidePhone(String phoneNum) {
        // Replaces characters 3 to 6 with asterisks. For example, "12345678901" becomes
        // "123****8901". StringBuilder.replace clamps an end past the length, so "12345" becomes
        // "123****".
        StringBuilder temp = new StringBuilder(phoneNum);
        temp.replace(3, 7, "****");
        return temp.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange:
                // Set to 0 before opening the mall. onDestroy puts it back to -1.
                PellaRixApp.pointIndex = 0;
                goToNextActivity(IntegralMallActivity.class);
                break;
            case R.id.btn_detail:
                Intent intent1 = new Intent(this, RecommendDetailActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_weixin:
                // Both sheet items set the same type "1", so the share requests cannot tell
                // Moments from a friend share.
                IOSActionSheetDialog iosDialog = new IOSActionSheetDialog(this);
                iosDialog.builder().setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("分享到朋友圈",
                                IOSActionSheetDialog.SheetItemColor.Black,
                                new IOSActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mType = "1";
                                        shareWeiXinMoment();
                                    }
                                })
                        .addSheetItem("分享到好友",
                                IOSActionSheetDialog.SheetItemColor.Black,
                                new IOSActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        mType = "1";
                                        shareWeiXin();
                                    }
                                }).show();

                break;
            case R.id.rl_qq:
                mType = "2";
                shareQQ();
                break;
            case R.id.rl_note:
                mType = "4";
                // App-wide flag set only on the SMS path, before the count is taken.
                PellaRixApp.shareIndex = true;
                // The sent-box count is stored in PellaRixApp.smsIndex before the composer opens,
                // so it holds the number of sent messages from before this share.
                Uri outSMSUri = Uri.parse("content://sms/sent");
                // Only the row count is used. The sort order has no effect on it.
                Cursor c = getContentResolver().query(outSMSUri, null, null, null, "date desc");
                PellaRixApp.smsIndex = c.getCount();
                c.close();
                // Must run after the count is stored, so the count reflects the sent box before
                // the composer can add a message.
                sendMsg();
                break;
            case R.id.ll_recommend_person:
                Intent intent3 = new Intent(MyRecommendActivity.this, WhoRecommendActivity.class);
                // The result arrives in onActivityResult, matched by REQUEST_RECOMMEND_CODE.
                startActivityForResult(intent3, REQUEST_RECOMMEND_CODE);
                break;
            case R.id.tv_more:
                Intent intent = new Intent(this, RecommendDetailActivity1.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Request code for the referrer picker. It only has to differ from codes the share SDK handles
     * through the same onActivityResult.
     */
    private static final int REQUEST_RECOMMEND_CODE = 100;


    /**
     * Shared by all three social share methods. Only a successful result leads to a recorded
     * share.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // Adds one to the locally stored points before the server confirms. The stored string
            // is parsed as an int and written back as a string, so "12" becomes "13".
            UserData.getInstance().setIntegralnum(MyRecommendActivity.this, "" + (Integer.parseInt(UserData.getInstance().getIntegralnum(MyRecommendActivity.this)) + 1));
            HttpService.getShareCountList(MyRecommendActivity.this, new ShowData<GetsharecountlistBean>() {
                @Override
                public void showData(GetsharecountlistBean getsharecountlistBean) {
                    if (getsharecountlistBean.isSuccess()) {
                        HttpService.addShare(MyRecommendActivity.this, new ShowData<AddShareBean>() {
                            @Override
                            public void showData(AddShareBean addShareBean) {
                                PayUtil.getInfo(MyRecommendActivity.this);
                                setData();
                                if (!addShareBean.isSuccess()) {
                                    Toast.makeText(MyRecommendActivity.this, addShareBean.getMsg(), Toast.LENGTH_SHORT).show();

                                }
                            }
                        }, new AddSharePostBean(mType, UserData.getToken(MyRecommendActivity.this)));
                    } else {
                        Toast.makeText(MyRecommendActivity.this, getsharecountlistBean.getMsg(), Toast.LENGTH_SHORT).show();

                    }
                }
            }, new GetsharecountlistPostBean(mType, UserData.getToken(MyRecommendActivity.this)));

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Errors are only logged under the tag "throw". No share is recorded and the user is
            // not told.
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        // A cancelled share leaves points and server state untouched.
        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void shareWeiXin() {
        UMImage image = new UMImage(this, R.drawable.share_logo);

        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withTitle("加油就找驰途！").withText("驰途是面向工程机械用户群体的垂直电商服务平台。为工程机械用户提供性价比高、快捷安全的柴油配送服务。").withMedia(image).withTargetUrl(WEIXIN_URL).share();
    }

    private void shareQQ() {
        UMImage image = new UMImage(this, R.drawable.share_logo);

        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withTitle("加油就找驰途！").withText("驰途是面向工程机械用户群体的垂直电商服务平台。为工程机械用户提供性价比高、快捷安全的柴油配送服务。").withMedia(image).withTargetUrl(WEIXIN_URL).share();
    }

    /**
     * Unregistering here stops the provider from calling an observer that holds a destroyed
     * activity and its handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (smsContentObserver != null) {
            getContentResolver().unregisterContentObserver(smsContentObserver);
            smsContentObserver = null;
        }
        // Pairs with the 0 set before opening the mall, marking that this screen is gone.
        PellaRixApp.pointIndex = -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to the share SDK first, so QQ and WeChat results reach
        // umShareListener whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Handles only a successful pick from the referrer screen that carries data. Cancelling
        // leaves the row clickable.
        if (REQUEST_RECOMMEND_CODE == requestCode && resultCode == RESULT_OK && data != null) {
            tvRecommendPerson.setText(data.getStringExtra("recommendphone"));
            ivgoRight.setVisibility(View.GONE);
            // The row may have a listener from setData. Disabling clicks keeps the picker from
            // opening again once a referrer is chosen.
            rlRecommendPerson.setClickable(false);
            setData();
        }
    }
}
