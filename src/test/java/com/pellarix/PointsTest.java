/*
 * Drives the level, points, exchange, sharing and referral screens through Robolectric against the
 * test backend server the base class starts for each test. Each test logs in, builds a screen
 * either directly or from the intent an earlier screen started, waits for its requests with await,
 * and then checks views, toasts, started intents and the point balance stored in UserData. The
 * private open(Intent) resolves the target class from the intent's component, so a test can follow
 * a screen's navigation without naming the class. SentBox plays the device's SMS sent box in the
 * one test that registers it, so inserting a sent message notifies whatever is watching that URI.
 * Expected point totals follow from the seeded demo user's 1200: a 300-point item leaves 900, a
 * 200-point coupon leaves 1000, and each counted share adds 5.
 */
package com.pellarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.activity.AllTextActivity;
import com.pellarix.activity.BalanceOfPaymentsActivity;
import com.pellarix.activity.ConfirmChangeActivity;
import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.activity.IntegralChangeActivity;
import com.pellarix.activity.IntegralExchangeActivity;
import com.pellarix.activity.IntegralMallActivity;
import com.pellarix.activity.LoginActivity;
import com.pellarix.activity.MyGradeActivity;
import com.pellarix.activity.MyOrderActivity;
import com.pellarix.activity.MyRecommendActivity;
import com.pellarix.activity.MyShareActivity;
import com.pellarix.activity.MyWalletActivity;
import com.pellarix.activity.RecommendDetailActivity;
import com.pellarix.activity.RecommendDetailActivity1;
import com.pellarix.activity.SureReplaceActivity;
import com.pellarix.activity.WhoRecommendActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Level and points, the points items and their exchange, sharing for points and referrals.
 */
public class PointsTest extends PellaRixTestBase {

    /** The device's sent SMS box: a message the user sends in the messaging app lands here. */
    public static class SentBox extends ContentProvider {
        /**
         * Number of messages inserted since this provider was created; the SMS test reads it
         * directly to confirm its insert reached this provider.
         */
        int sent;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI, projection, selection and sort order are ignored: the cursor has a single
            // _id column and one row per message sent, so after two inserts it holds rows 0 and 1,
            // and anything counting rows sees the number of messages sent.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            for (int i = 0; i < sent; i++) {
                cursor.addRow(new Object[] {i});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The count is raised before notifying, so an observer that queries in response to the
            // change already sees the new message; the null observer argument means no observer is
            // left out of the notification.
            sent++;
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Precondition: the intent names an explicit component, because its class name is the only way
     * the target type is found; an implicit intent has no component and fails here. setup() runs
     * the create, start and resume steps, and await() lets the requests sent during start-up be
     * answered before the caller asserts. The unchecked cast relies on the caller's T matching the
     * started class.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            await();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Starts a fresh MainActivity, waits for its start-up requests, switches to the Me tab and
     * clicks the given entry. It returns the intent that entry started without building its
     * screen, so a caller can either open it or only inspect it.
     */
    private Intent fromMe(int id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        click(main, R.id.main_tab_me);
        click(main, id);
        return nextStarted(main);
    }

    /**
     * Same steps as the base class's logIn(String), minus its check that a token was stored, so a
     * caller does not depend on that check passing.
     */
    private void logInAs(String phone) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_input_phoneNum_EditText, phone);
        type(login, R.id.activity_login_input_password_EditText, PASSWORD);
        click(login, R.id.activity_login_login_button);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Unwraps the pull-to-refresh wrapper to its inner ListView; assertions on these lists take
     * one off the adapter count, so an expected count of 5 means 6 adapter rows.
     */
    private static ListView list(View parent, int id) {
        return ((PullToRefreshListView) parent.findViewById(id)).getRefreshableView();
    }

    /** Taps an item of the action sheet shown last. */
    private void sheetItem(int index) {
        // The sheet's items sit at even child positions of this container, so item 1 is child 2;
        // the click may send a request, hence the await.
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_action_sheet_items);
        items.getChildAt(index * 2).performClick();
        await();
    }

    private String points() {
        // Reads the balance saved in UserData rather than a label, so it shows what the app stored
        // after a server reply.
        return UserData.getInstance().getIntegralnum(RuntimeEnvironment.getApplication());
    }

    @Test
    public void J47_levelAndPointsWithTheirRules() {
        logIn();
        MyGradeActivity grade = open(fromMe(R.id.fragment_person_level));
        // The seeded demo user starts with 1200 points, and the level label shown is the one that
        // balance earns.
        assertEquals("1200", text(grade, R.id.tv_my_point));
        assertEquals("银卡会员", text(grade, R.id.ll_point_icon));
        click(grade, R.id.rl_declare);
        AllTextActivity rules = open(nextStarted(grade));
        String t = text(rules, R.id.activity_all_text);
        // The rules screen is checked by prefix and by a section heading followed by a newline,
        // not by its full text.
        assertTrue(t, t.startsWith("等级说明：") && t.contains("积分规则：\n"));
        click(grade, R.id.btn_point_exchange);
        // The exchange button records pointIndex 1 on the application before starting the items
        // screen; the share and referral screens below record 0.
        assertEquals(1, PellaRixApp.pointIndex);
        assertEquals(IntegralExchangeActivity.class.getName(), started(nextStarted(grade)));
    }

    @Test
    public void J48_pointsItemsOpenGoodsDetailsOrTheCoupon() {
        logIn();
        IntegralExchangeActivity items = open(IntegralExchangeActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) items.findViewById(R.id.activity_integral_exchange_list);
        ListView list = pull.getRefreshableView();
        // Five items on the first page; the second assert checks that pulling from the end for
        // more leaves the count at five.
        assertEquals(5, list.getAdapter().getCount() - 1);
        pull.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pull.setRefreshing();
        await();
        assertEquals(5, list.getAdapter().getCount() - 1);

        // Item positions lead to different screens: position 1 is a goods item that opens
        // GoodsDetailsActivity with goods key 7, while position 3 is a coupon that opens
        // SureReplaceActivity with the string key "3".
        list.performItemClick(null, 1, 0);
        Intent goods = nextStarted(items);
        assertEquals(7, goods.getIntExtra("intent_goods_details_key", 0));
        GoodsDetailsActivity details = open(goods);
        assertEquals("车载吸尘器", text(details, R.id.activity_goods_details_name));
        list.performItemClick(null, 3, 0);
        Intent coupon = nextStarted(items);
        assertEquals(SureReplaceActivity.class.getName(), started(coupon));
        assertEquals("3", coupon.getStringExtra("intent_intergral_key"));

        // The mall's two pages list the same items.
        IntegralMallActivity mall = open(IntegralMallActivity.class);
        // Both pages of the mall's pager must list the same five items.
        for (Fragment page : mall.getSupportFragmentManager().getFragments()) {
            assertEquals(5, list(page.getView(), R.id.fragment_integral_exchange_list).getAdapter().getCount() - 1);
        }
        click(mall, R.id.activity_my_actual_exchange);
        // Clicking the actual-exchange tab moves the pager to page 1, and the fragment at index 1
        // is then the one clicked.
        assertEquals(1, ((ViewPager) mall.findViewById(R.id.activity_my_integral_viewPager)).getCurrentItem());
        Fragment actual = mall.getSupportFragmentManager().getFragments().get(1);
        list(actual.getView(), R.id.fragment_integral_exchange_list).performItemClick(null, 4, 0);
        assertEquals("4", nextStarted(mall).getStringExtra("intent_intergral_key"));
    }

    @Test
    public void J49_pointsBuyGoodsSentToTheDefaultAddress() {
        logIn();
        IntegralExchangeActivity items = open(IntegralExchangeActivity.class);
        list(items.getWindow().getDecorView(), R.id.activity_integral_exchange_list).performItemClick(null, 2, 0);
        GoodsDetailsActivity details = open(nextStarted(items));
        click(details, R.id.activity_goods_details_sure);
        Intent confirmIntent = nextStarted(details);
        // The item at position 2 costs 300 points, handed to the confirm screen as the "mark"
        // extra; 1200 − 300 = 900 after the exchange.
        assertEquals(300, confirmIntent.getIntExtra("mark", 0));
        ConfirmChangeActivity confirm = open(confirmIntent);
        assertEquals("收货人：张三  13800000000", text(confirm, R.id.activity_confirm_change_title));
        assertEquals("收货地址：北京市北京市朝阳区建国路93号", text(confirm, R.id.activity_confirm_change_address));
        click(confirm, R.id.activity_change_phone_first_next);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("900", points());
        Intent orders = nextStarted(confirm);
        assertEquals(MyOrderActivity.class.getName(), started(orders));
        // The exchange moves on to MyOrderActivity with order form key 1.
        assertEquals(1, orders.getIntExtra("my_order_form_key", 0));
        // Logging in again reloads the user from the server, so a balance of 900 here shows the
        // deduction was kept by the backend and not only saved locally.
        logIn();
        assertEquals("900", points());

        // The addresses are deleted while the screen is away: back on it, nothing is exchanged.
        ActivityController<ConfirmChangeActivity> again = Robolectric.buildActivity(ConfirmChangeActivity.class, confirmIntent).setup();
        await();
        backend("app/feedback/deleteAddressApp", "addressid", "1");
        backend("app/feedback/deleteAddressApp", "addressid", "2");
        again.pause().resume();
        await();
        click(again.get(), R.id.activity_change_phone_first_next);
        assertEquals("请完善地址信息", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(again.get()));
        assertEquals("900", points());
    }

    @Test
    public void exchangeNeedsEnoughPoints() {
        logIn();
        // Goods key 7 with goods id "5" is an item the demo user's 1200 points cannot pay for, so
        // the confirm button only shows a toast and starts nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("intent_goods_details_key", 7);
        intent.putExtra("intent_goods_id_key", "5");
        GoodsDetailsActivity details = open(intent);
        click(details, R.id.activity_goods_details_sure);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(details));

        // User 13700000003 has 0 points, so the coupon screen shows that balance and refuses the
        // exchange while staying open.
        logInAs("13700000003");
        intent = new Intent(RuntimeEnvironment.getApplication(), SureReplaceActivity.class);
        intent.putExtra("intent_intergral_key", "4");
        SureReplaceActivity none = open(intent);
        assertEquals("我的积分：0", text(none, R.id.sure_replace_my_points));
        click(none, R.id.sure_replace_submit);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(none.isFinishing());
    }

    @Test
    public void J50_pointsBuyACouponForTheWallet() {
        logIn();
        IntegralExchangeActivity items = open(IntegralExchangeActivity.class);
        list(items.getWindow().getDecorView(), R.id.activity_integral_exchange_list).performItemClick(null, 3, 0);
        SureReplaceActivity sure = open(nextStarted(items));
        assertEquals("20元优惠券", text(sure, R.id.sure_replace_name));
        assertEquals("需要积分200", text(sure, R.id.sure_replace_points));
        // The coupon costs 200 of the user's 1200 points; after success the screen finishes and
        // 1000 remain.
        assertEquals("我的积分：1200", text(sure, R.id.sure_replace_my_points));
        click(sure, R.id.sure_replace_submit);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sure.isFinishing());
        assertEquals("1000", points());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class);
        // Wallet type 2 lists coupons, and after the exchange that list has 4 entries.
        intent.putExtra("act_my_wallet_type", 2);
        MyWalletActivity wallet = open(intent);
        assertEquals(4, ((ListView) wallet.findViewById(R.id.fragment_favourable_list)).getAdapter().getCount());
    }

    @Test
    public void J51_pointsOverviewAndIncomeExpenseScreens() {
        logIn();
        IntegralChangeActivity change = open(IntegralChangeActivity.class);
        assertEquals("我的积分", text(change, R.id.head_title));
        // The overview lists 10 point records, shown after subtracting one from the adapter count.
        assertEquals(10, list(change.getWindow().getDecorView(), R.id.pullToRefreshListView).getAdapter().getCount() - 1);
        click(change, R.id.txtIntegralRule);
        // The rules link opens AllTextActivity with kind 8.
        assertEquals(8, nextStarted(change).getIntExtra("for AllTextActivity Key", 0));
        click(change, R.id.txtIntegralExchange);
        assertEquals(IntegralMallActivity.class.getName(), started(nextStarted(change)));
        click(change, R.id.txtMore);

        BalanceOfPaymentsActivity payments = open(nextStarted(change));
        assertEquals("积分收支", text(payments, R.id.head_title));
        assertEquals(10, list(payments.getWindow().getDecorView(), R.id.pullToRefreshListView).getAdapter().getCount() - 1);
        // The receive box acts as a radio choice: checking it unchecks All, and clicking it a
        // second time leaves it checked instead of toggling it off.
        click(payments, R.id.cbxRecieve);
        assertFalse(((CheckBox) payments.findViewById(R.id.cbxAll)).isChecked());
        assertTrue(((CheckBox) payments.findViewById(R.id.cbxRecieve)).isChecked());
        click(payments, R.id.cbxRecieve);
        assertTrue(((CheckBox) payments.findViewById(R.id.cbxRecieve)).isChecked());
        click(payments, R.id.txtCalender);
        // The calendar link opens a popup window on the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void J54_sharingEarnsPointsAndIsListed() {
        logIn();
        MyShareActivity share = open(fromMe(R.id.fragment_person_recommend));
        // Four shares are counted here: WeChat Moments (sheet item 0), WeChat (item 1), QQ and
        // Weibo, each adding 5, so 1200 + 20 = 1220. The recent-share rows put the newest in slot
        // one, so the Weibo share shows there with +5 and a WeChat share sits in slot three.
        assertEquals("我的积分  1200", text(share, R.id.mark_tv));
        click(share, R.id.rl_weixin);
        sheetItem(0);
        assertEquals(WechatMoments.NAME, ShareSDK.getLastSharePlatform());
        click(share, R.id.rl_weixin);
        sheetItem(1);
        assertEquals(Wechat.NAME, ShareSDK.getLastSharePlatform());
        click(share, R.id.rl_qq);
        click(share, R.id.rl_sina);
        assertEquals("1220", points());
        assertEquals("微信分享", text(share, R.id.referrer_three_type));
        assertEquals("QQ分享", text(share, R.id.referrer_two_type));
        assertEquals("微博分享", text(share, R.id.referrer_one_type));
        assertEquals("+5", text(share, R.id.referrer_one_point));

        click(share, R.id.btn_detail);
        RecommendDetailActivity detail = open(nextStarted(share));
        // The detail screen lists all four shares made above.
        assertEquals(4, ((ListView) detail.findViewById(R.id.lv_ptr)).getAdapter().getCount());
        click(share, R.id.btn_exchange);
        assertEquals(0, PellaRixApp.pointIndex);
        assertEquals(IntegralExchangeActivity.class.getName(), started(nextStarted(share)));
    }

    @Test
    public void aShareThatFailsOrPassesTheDailyLimitEarnsNothing() {
        logIn();
        MyShareActivity share = open(MyShareActivity.class);
        // The first QQ share is made to fail, so it earns nothing and the recent-share row stays
        // hidden.
        ShareSDK.setNextShareResult(ShareSDK.RESULT_ERROR);
        click(share, R.id.rl_qq);
        assertEquals(QQ.NAME, ShareSDK.getLastSharePlatform());
        assertEquals("1200", points());
        assertEquals(View.GONE, share.findViewById(R.id.referrer_one).getVisibility());
        // Of the four later QQ shares three earn 5 each (1200 + 15 = 1215), and the last shows the
        // daily-limit toast.
        for (int i = 0; i < 4; i++) {
            click(share, R.id.rl_qq);
        }
        assertEquals("今日分享次数已用完", ShadowToast.getTextOfLatestToast());
        assertEquals("1215", points());
    }

    @Test
    public void anSmsShareCountsOnceTheMessageIsSent() {
        SentBox box = Robolectric.setupContentProvider(SentBox.class, "sms");
        logIn();
        MyShareActivity share = open(MyShareActivity.class);
        // The SMS share only opens the messaging app with ACTION_SENDTO; no points are given until
        // a message appears in the sent box.
        click(share, R.id.rl_note);
        assertEquals(Intent.ACTION_SENDTO, nextStarted(share).getAction());
        assertEquals("1200", points());
        // This insert plays the user sending the message: it reaches SentBox, notifies observers
        // of the URI, and the share is counted, giving 1200 + 5 = 1205.
        share.getContentResolver().insert(Uri.parse("content://sms/sent"), new ContentValues());
        await();
        assertEquals(1, box.sent);
        assertEquals("短信分享", text(share, R.id.referrer_one_type));
        assertEquals("1205", points());

        MyRecommendActivity recommend = open(MyRecommendActivity.class);
        // The referral screen's SMS share works the same way and shows 1205 + 5 = 1210 on its own
        // label.
        click(recommend, R.id.rl_note);
        share.getContentResolver().insert(Uri.parse("content://sms/sent"), new ContentValues());
        await();
        assertEquals("1210", text(recommend, R.id.tv_my_point));
    }

    @Test
    public void J55_referralsWithTheirReferrer() {
        logIn();
        MyRecommendActivity recommend = open(MyRecommendActivity.class);
        assertEquals("1200", text(recommend, R.id.tv_my_point));
        assertEquals("共：1人", text(recommend, R.id.tv_count));
        // The demo user has one referral, shown with a name and a phone masked to its first three
        // and last four digits.
        assertEquals("李四", text(recommend, R.id.tv_name1));
        assertEquals("139****0002", text(recommend, R.id.tv_account1));
        click(recommend, R.id.rl_weixin);
        sheetItem(1);
        // WeChat on this screen is sent through UMShareAPI rather than ShareSDK, and the share
        // adds 5 points.
        assertEquals(SHARE_MEDIA.WEIXIN, UMShareAPI.getLastShare().getPlatform());
        assertEquals("1205", text(recommend, R.id.tv_my_point));

        // Who recommended me: the phone is saved and comes back to the screen.
        click(recommend, R.id.ll_recommend_person);
        Intent ask = nextStarted(recommend);
        WhoRecommendActivity who = open(ask);
        type(who, R.id.tv_phone, "13700000003");
        click(who, R.id.btn_save);
        assertTrue(who.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(who).getResultCode());
        // Robolectric does not return results between activities by itself, so the finished
        // child's result is handed to the referral screen here, after which it loads and shows the
        // referrer's phone and name and hides the arrow.
        shadowOf(recommend).receiveResult(ask, Activity.RESULT_OK, shadowOf(who).getResultIntent());
        await();
        assertEquals("13700000003 王五", text(recommend, R.id.tv_recommend_person));
        assertEquals(View.GONE, recommend.findViewById(R.id.iv_goRight).getVisibility());

        click(recommend, R.id.tv_more);
        RecommendDetailActivity1 mine = open(nextStarted(recommend));
        // One referral is listed once the extra row is subtracted.
        assertEquals(1, list(mine.getWindow().getDecorView(), R.id.lv_ptr).getAdapter().getCount() - 1);
        click(recommend, R.id.btn_exchange);
        // The referral screen's exchange button records pointIndex 0 and opens the mall rather
        // than the items screen.
        assertEquals(0, PellaRixApp.pointIndex);
        assertEquals(IntegralMallActivity.class.getName(), started(nextStarted(recommend)));
    }

    @Test
    public void aReferrerPhoneIsCheckedBeforeAndBySaving() {
        logIn();
        WhoRecommendActivity who = open(WhoRecommendActivity.class);
        // Each case is refused with its own toast while the screen stays open: an empty phone, a
        // phone that is too short, a phone with no account, and the user's own phone.
        String[][] cases = {
                {"", "错误提示：请输入手机号码"},
                {"1380000", "错误提示：手机号不正确"},
                {"13600000000", "该推荐人未注册"},
                {PHONE, "不能填写自己为推荐人"},
        };
        for (String[] c : cases) {
            type(who, R.id.tv_phone, c[0]);
            click(who, R.id.btn_save);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertFalse(who.isFinishing());
        }

        // A user who has a referrer sees it and cannot pick another.
        logInAs("13900000002");
        MyRecommendActivity recommend = open(MyRecommendActivity.class);
        assertEquals("13800000000 演示用户", text(recommend, R.id.tv_recommend_person));
        click(recommend, R.id.ll_recommend_person);
        assertNull(nextStarted(recommend));
    }
}
