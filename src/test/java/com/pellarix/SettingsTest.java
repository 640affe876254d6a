/*
 * Exercises the Me tab's account and settings screens against the backend server the base class
 * starts for each test. Multi-screen flows are walked by building each screen from the intent its
 * parent started (open) and handing a finished child's result back to its parent (back), since
 * Robolectric does not run those transitions itself. SMS codes are read from the server through
 * lastSmsCode, and a code that is surely wrong is chosen as whichever of two fixed six-digit
 * strings differs from the one sent. toast() clears the shadow's record after each read, so an
 * assertion cannot pass on a toast left by an earlier step. The push tests wait for a background
 * thread with a bounded spin.
 */
package com.pellarix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.activity.AddCardActivity;
import com.pellarix.activity.AllTextActivity;
import com.pellarix.activity.ChangePhoneFinalActivity;
import com.pellarix.activity.ChangePhoneFirstActivity;
import com.pellarix.activity.ChangePhoneSecondActivity;
import com.pellarix.activity.ChangePsdActivity;
import com.pellarix.activity.FeedbackActivity;
import com.pellarix.activity.ForgetPrimitivePayPsd;
import com.pellarix.activity.LoginActivity;
import com.pellarix.activity.ModificationCardActivity;
import com.pellarix.activity.ModificationPsdActivity;
import com.pellarix.activity.MyAccountActivity;
import com.pellarix.activity.MyDeviceActivity;
import com.pellarix.activity.RealNameAuthSucceedActivity;
import com.pellarix.activity.SetModificationActivity;
import com.pellarix.activity.SetPayPWActivity;
import com.pellarix.activity.SystemMessagesActivity;
import com.pellarix.order.OrderDetailActivity;
import com.pellarix.view.ToggleButton;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Me tab's account and settings jobs: phone, passwords, log out, feedback, messages, devices,
 * real-name, bank cards, push and the service call.
 */
public class SettingsTest extends PellaRixTestBase {

    /**
     * The number the demo user's phone is changed to; the checks expect getting a code for it to
     * succeed, while 13900000002 is refused as already registered.
     */
    private static final String NEW_PHONE = "13600000006";

    /** Builds the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Activity from) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls step through
        // the intents a screen started in order; if nothing was started the intent is null and
        // reading its component fails.
        Intent intent = nextStarted(from);
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        await();
        return a;
    }

    /** Hands the result the finished child screen set back to the screen that started it. */
    private void back(Activity parent, Activity child) {
        // The child must have finished before its result is passed on. The child's own intent is
        // the one its parent started, so Robolectric can match it to the original request.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /** The text of the toast shown last; each toast is read once. */
    private static String toast() {
        // Reset after reading, so a later step that shows no toast reads null instead of this
        // text.
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a button of the dialog shown last. */
    private void dialogButton(int id) {
        // The button may send a request, so the reply is waited for before returning.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        await();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void logInAs(String phone, boolean remember) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.activity_login_input_phoneNum_EditText, phone);
        type(login, R.id.activity_login_input_password_EditText, PASSWORD);
        ((CheckBox) login.findViewById(R.id.activity_login_remember_password_checkBox)).setChecked(remember);
        click(login, R.id.activity_login_login_button);
    }

    private MainActivity meTab() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.main_tab_me);
        return main;
    }

    private MyAccountActivity account() {
        MainActivity main = meTab();
        // The account row on the Me tab opens MyAccountActivity, which is then built from the
        // intent it started.
        click(main, R.id.relativeLayout);
        return open(main);
    }

    /**
     * Fills the old, new and repeated password fields in that order and submits, waiting for any
     * request the submit sends.
     */
    private void fillPsd(Activity a, String old, String fresh, String again) {
        type(a, R.id.activity_modification_psd_old, old);
        type(a, R.id.activity_modification_psd, fresh);
        type(a, R.id.activity_modification_psd_new, again);
        click(a, R.id.activity_modification_psd_sure);
    }

    @Test
    public void J09_changeBoundPhone() {
        MyAccountActivity account = account();
        click(account, R.id.activity_my_account_phone);
        ChangePhoneFirstActivity first = open(account);
        click(first, R.id.activity_change_phone_first_get_code);
        // The code typed is the one the server last recorded for the demo phone, so this step
        // passes without a real SMS.
        type(first, R.id.activity_change_phone_first_code, server.lastSmsCode(PHONE));
        click(first, R.id.activity_change_phone_first_next);
        ChangePhoneSecondActivity second = open(first);
        type(second, R.id.activity_change_phone_second_phone, NEW_PHONE);
        click(second, R.id.activity_change_phone_first_get_code);
        type(second, R.id.activity_change_phone_first_code, server.lastSmsCode(NEW_PHONE));
        click(second, R.id.activity_change_phone_first_next);
        ChangePhoneFinalActivity fin = open(second);
        click(fin, R.id.activity_change_phone_first_next);
        // Results are handed back innermost first, final to second to first to account, so each
        // parent has its child's result before it finishes in turn; the account screen and
        // UserData then both hold the new phone.
        back(second, fin);
        back(first, second);
        back(account, first);
        assertEquals(NEW_PHONE, text(account, R.id.activity_my_account_phone_text));
        assertEquals(NEW_PHONE, UserData.getInstance().getPhone(account));
    }

    @Test
    public void changePhoneChecksCodesAndTheNewPhone() {
        logIn();
        ChangePhoneFirstActivity first = start(ChangePhoneFirstActivity.class, null);
        // Pressing next before any code was requested is refused as a wrong code.
        click(first, R.id.activity_change_phone_first_next);
        assertEquals("验证码错误", toast());
        click(first, R.id.activity_change_phone_first_get_code);
        String code = server.lastSmsCode(PHONE);
        // If the sent code is "000000" then "111111" is typed, otherwise "000000", so the typed
        // code always differs from the real one; the screen then starts nothing.
        type(first, R.id.activity_change_phone_first_code, code.equals("000000") ? "111111" : "000000");
        click(first, R.id.activity_change_phone_first_next);
        assertNull(nextStarted(first));

        // The second step is started directly with the first step's code as its "code" extra.
        ChangePhoneSecondActivity second = start(ChangePhoneSecondActivity.class,
                new Intent().putExtra("code", code));
        // A seven-digit phone is refused both for getting a code and for moving on.
        type(second, R.id.activity_change_phone_second_phone, "1360000");
        click(second, R.id.activity_change_phone_first_get_code);
        assertEquals("请输入正确的手机号码", toast());
        click(second, R.id.activity_change_phone_first_next);
        assertEquals("请输入正确的手机号码", toast());
        type(second, R.id.activity_change_phone_second_phone, "13900000002");
        click(second, R.id.activity_change_phone_first_get_code);
        assertEquals("该手机号已注册", toast());
        type(second, R.id.activity_change_phone_second_phone, NEW_PHONE);
        click(second, R.id.activity_change_phone_first_get_code);
        // A five-digit code is refused as wrong, and the stored phone is still the demo user's.
        type(second, R.id.activity_change_phone_first_code, "12345");
        click(second, R.id.activity_change_phone_first_next);
        assertEquals("验证码错误", toast());
        assertNull(nextStarted(second));
        assertEquals(PHONE, UserData.getInstance().getPhone(second));
        // A wrong six-digit code is sent as typed, and the server refuses it.
        String newCode = server.lastSmsCode(NEW_PHONE);
        type(second, R.id.activity_change_phone_first_code, newCode.equals("000000") ? "111111" : "000000");
        click(second, R.id.activity_change_phone_first_next);
        assertEquals("验证码错误", toast());
        assertNull(nextStarted(second));
    }

    /**
     * The login password is changed first; the pay password starts as 123456, the same digits as
     * the login password.
     */
    @Test
    public void J10_changeLoginAndPayPasswords() {
        MyAccountActivity account = account();
        click(account, R.id.activity_my_account_password);
        ModificationPsdActivity login = open(account);
        fillPsd(login, PASSWORD, "abc1234", "abc1234");
        assertEquals("修改成功", toast());
        assertTrue(login.isFinishing());

        ChangePsdActivity menu = start(ChangePsdActivity.class, null);
        click(menu, R.id.rlayout_change_loginpsd);
        // The menu opens the same form for both passwords and tells them apart by the extra: 1 for
        // login, 2 for pay.
        assertEquals(1, nextStarted(menu).getIntExtra("act_modification_psd", 0));
        click(menu, R.id.rlayou_change_tradepsd);
        ModificationPsdActivity pay = open(menu);
        assertEquals(2, pay.getIntent().getIntExtra("act_modification_psd", 0));
        fillPsd(pay, "123456", "654321", "654321");
        assertEquals("修改成功", toast());
        assertTrue(pay.isFinishing());

        // The old passwords are refused from now on.
        ModificationPsdActivity again = start(ModificationPsdActivity.class, null);
        fillPsd(again, PASSWORD, "xyz1234", "xyz1234");
        assertEquals("原密码错误", toast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void passwordFormIsChecked() {
        logIn();
        ModificationPsdActivity m = start(ModificationPsdActivity.class, null);
        // Each case breaks one rule and expects its own toast: a missing old, new or repeated
        // password, a mismatch, a five-character new password, and a new password equal to the old
        // one; the form never finishes.
        String[][] cases = {
                {"", "abc1234", "abc1234", "请输入原密码"},
                {PASSWORD, "", "abc1234", "请输入新密码"},
                {PASSWORD, "abc1234", "", "请再次输入新密码"},
                {PASSWORD, "abc1234", "abc1235", "两次输入密码不相符"},
                {PASSWORD, "abc12", "abc12", "密码长度不符"},
                {PASSWORD, PASSWORD, PASSWORD, "新密码和原密码相同"},
        };
        for (String[] c : cases) {
            fillPsd(m, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        assertFalse(m.isFinishing());
    }

    @Test
    public void firstPayPasswordIsSetWithTheRememberedLogIn() {
        // User 13900000002 has no pay password yet, so the pay entry in the menu opens
        // SetModificationActivity; after one is set, the same entry opens ModificationPsdActivity
        // instead.
        logInAs("13900000002", true);
        ChangePsdActivity menu = start(ChangePsdActivity.class, null);
        click(menu, R.id.rlayou_change_tradepsd);
        SetModificationActivity set = open(menu);
        // Cases run in order on the same screen; only the last, two matching six-digit passwords,
        // succeeds and finishes it.
        String[][] cases = {
                {"", "", "请输入新密码"},
                {"246810", "", "请再次输入新密码"},
                {"246810", "246811", "两次输入密码不相符"},
                {"24681", "24681", "密码长度不符"},
                {"246810", "246810", "设置成功"},
        };
        for (String[] c : cases) {
            type(set, R.id.activity_set_modification_psd, c[0]);
            type(set, R.id.activity_set_modification_psd_new, c[1]);
            click(set, R.id.activity_set_modification_psd_sure);
            assertEquals(c[2], toast());
        }
        assertTrue(set.isFinishing());
        click(menu, R.id.rlayou_change_tradepsd);
        assertEquals(ModificationPsdActivity.class.getName(), nextStarted(menu).getComponent().getClassName());

        // Without a remembered log-in password the server cannot confirm the user.
        logInAs("13700000003", false);
        SetModificationActivity other = start(SetModificationActivity.class, null);
        type(other, R.id.activity_set_modification_psd, "246810");
        type(other, R.id.activity_set_modification_psd_new, "246810");
        click(other, R.id.activity_set_modification_psd_sure);
        assertEquals("请再次登陆以设置支付密码", toast());
    }

    @Test
    public void J11_resetPayPasswordWithSmsCode() {
        logIn();
        ForgetPrimitivePayPsd f = start(ForgetPrimitivePayPsd.class, null);
        // The phone field is filled from the logged-in user.
        assertEquals(PHONE, text(f, R.id.phone_number_et));
        click(f, R.id.get_code_bt);
        // Once a code is requested the button is no longer clickable.
        assertFalse(f.findViewById(R.id.get_code_bt).isClickable());
        type(f, R.id.code_et, server.lastSmsCode(PHONE));
        type(f, R.id.new_psd_et, "888888");
        click(f, R.id.commit_bt);
        assertEquals("修改成功", toast());
        assertTrue(f.isFinishing());

        ModificationPsdActivity pay = start(ModificationPsdActivity.class,
                new Intent().putExtra("act_modification_psd", 2));
        // The pay password reset to 888888 is accepted as the old one by the change form.
        fillPsd(pay, "888888", "777777", "777777");
        assertEquals("修改成功", toast());
    }

    @Test
    public void payPasswordResetFormIsChecked() {
        logIn();
        ForgetPrimitivePayPsd f = start(ForgetPrimitivePayPsd.class, null);
        // These checks write to the error label instead of showing a toast; a five-digit code and
        // a password containing an underscore are rejected for their format.
        String[][] cases = {
                {"", "888888", "错误提示：请输入验证码"},
                {"12345", "888888", "错误提示：验证码格式不正确"},
                {"123456", "", "错误提示：请输入密码"},
                {"123456", "88_888", "错误提示：密码格式不正确"},
        };
        for (String[] c : cases) {
            type(f, R.id.code_et, c[0]);
            type(f, R.id.new_psd_et, c[1]);
            click(f, R.id.commit_bt);
            assertEquals(c[2], text(f, R.id.error_tv));
        }
        type(f, R.id.new_psd_et, "888888");
        // Editing a field clears the error label.
        assertEquals("", text(f, R.id.error_tv));
        click(f, R.id.get_code_bt);
        String sent = server.lastSmsCode(PHONE);
        // A correctly formed but wrong code passes the local checks and is refused by the server.
        type(f, R.id.code_et, sent.equals("000000") ? "111111" : "000000");
        click(f, R.id.commit_bt);
        assertEquals("验证码错误", toast());
        assertFalse(f.isFinishing());
    }

    @Test
    public void J12_logOutClearsTheUserAndReturnsToMain() {
        MyAccountActivity account = account();
        click(account, R.id.activity_my_account_exit);
        // Cancelling the confirm dialog keeps the token and starts nothing; confirming clears the
        // token and phone and opens the log-in screen.
        dialogButton(R.id.dialog_ios_alert_negative);
        assertFalse(UserData.getToken(account).isEmpty());
        assertNull(nextStarted(account));

        click(account, R.id.activity_my_account_exit);
        dialogButton(R.id.dialog_ios_alert_positive);
        assertEquals("", UserData.getToken(account));
        assertNull(UserData.getInstance().getPhone(account));
        LoginActivity login = open(account);
        type(login, R.id.activity_login_input_phoneNum_EditText, PHONE);
        type(login, R.id.activity_login_input_password_EditText, PASSWORD);
        click(login, R.id.activity_login_login_button);
        // Logging in from that screen goes back to MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void J13_sendFeedback() {
        MainActivity main = meTab();
        click(main, R.id.fragment_person_feedback);
        FeedbackActivity f = open(main);
        click(f, R.id.btn_feedback_submit);
        assertEquals("请留下您的宝贵意见", toast());
        // Spaces alone count as no feedback, so the screen stays open.
        type(f, R.id.et_feedback, "   ");
        click(f, R.id.btn_feedback_submit);
        assertEquals("请留下您的宝贵意见", toast());
        assertFalse(f.isFinishing());
        type(f, R.id.et_feedback, "送货很快，希望多些配件。");
        click(f, R.id.btn_feedback_submit);
        assertEquals("提交成功", toast());
        assertTrue(f.isFinishing());
    }

    @Test
    public void J14_systemMessagesOpenTheirTextOrOrder() {
        MainActivity main = meTab();
        click(main, R.id.fragment_person_msg);
        SystemMessagesActivity s = open(main);
        PullToRefreshListView pull = (PullToRefreshListView) s.findViewById(R.id.system_messages_list);
        ListView list = pull.getRefreshableView();
        // Three messages are expected once the list's header views are subtracted; the count is
        // the same after a refresh, which must finish.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount());
        pull.setRefreshing();
        await();
        assertFalse(pull.isRefreshing());
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount());

        // Message 1 opens AllTextActivity with kind 9, while message 2 opens the detail of order
        // 90002, tagged as coming from system messages.
        shadowOf(list).performItemClick(1);
        AllTextActivity text = open(s);
        assertEquals(9, text.getIntent().getIntExtra("for AllTextActivity Key", 0));
        assertEquals("欢迎使用", text(text, R.id.activity_all_text_title));
        assertTrue(text(text, R.id.activity_all_text).startsWith("欢迎使用本平台"));
        shadowOf(list).performItemClick(2);
        Intent order = nextStarted(s);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("systemmessage", order.getStringExtra(OrderDetailActivity.ENTER_MOUTH));
        assertEquals("90002", order.getStringExtra("orderid"));
        OrderDetailActivity detail = start(OrderDetailActivity.class, order);
        assertTrue(text(detail, R.id.tv_orderNumber).contains("90002"));
    }

    @Test
    public void systemMessagesNeedALogIn() {
        // Opened without a log-in, the screen shows the expired-login toast and its empty view.
        SystemMessagesActivity s = start(SystemMessagesActivity.class, null);
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals(View.VISIBLE, s.findViewById(R.id.view_empty).getVisibility());
    }

    /**
     * Opening a field shows an OptionsPopupWindow; the chosen index is set and the view tagged
     * "submit" is clicked to confirm it. No await, since picking sends no request.
     */
    private void pick(Activity a, int id, int index) {
        a.findViewById(id).performClick();
        OptionsPopupWindow p = (OptionsPopupWindow) popup();
        p.setSelectOptions(index);
        p.getContentView().findViewWithTag("submit").performClick();
    }

    @Test
    public void J15_addAndDeleteDevices() {
        MainActivity main = meTab();
        click(main, R.id.fragment_person_device_info);
        MyDeviceActivity d = open(main);
        GridView grid = (GridView) d.findViewById(R.id.activity_my_device_grid);
        // The demo user starts with one device.
        assertEquals(1, grid.getAdapter().getCount());
        click(d, R.id.activity_my_device_add);
        assertEquals("请填写完整的设备信息", toast());
        pick(d, R.id.activity_my_device_brand, 1);
        pick(d, R.id.activity_my_device_model, 0);
        pick(d, R.id.activity_my_device_classify, 2);
        pick(d, R.id.activity_my_device_num, 1);
        // Picking index 1 of the brand list gives the brand label shown, and the row text joins
        // brand, class, model and count.
        assertEquals("Komatsu（小松） 日本", text(d, R.id.activity_my_device_brand));
        click(d, R.id.activity_my_device_add);
        assertEquals(2, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("Komatsu（小松） 日本 挖掘机械 14-20吨 2台",
                ((TextView) row.findViewById(R.id.item_my_device_text)).getText().toString());

        // Changing only the count still matches the existing device, so it is refused as a
        // duplicate and the grid keeps two entries.
        pick(d, R.id.activity_my_device_num, 3);
        click(d, R.id.activity_my_device_add);
        assertEquals("您已有当前设备，不用重复添加", toast());
        assertEquals(2, grid.getAdapter().getCount());

        // Clicking the first row's text removes that device, leaving one.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_my_device_text).performClick();
        await();
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void J16_realNameVerification() {
        logIn();
        RealNameAuthSucceedActivity r = start(RealNameAuthSucceedActivity.class, null);
        WebView notice = (WebView) r.findViewById(R.id.wbIdCard);
        // The notice is loaded as HTML data into the WebView rather than from a URL.
        assertTrue(shadowOf(notice).getLastLoadDataWithBaseURL().data.contains("实名认证"));
        type(r, R.id.edtName, "张三");
        type(r, R.id.edtIdNumber, "11010119900307001X");
        // A trailing uppercase X in the ID number is shown in lowercase.
        assertEquals("11010119900307001x", text(r, R.id.edtIdNumber));
        assertTrue(r.findViewById(R.id.btnCommit).isClickable());
        click(r, R.id.btnCommit);
        assertEquals("认证成功", toast());
        assertTrue(r.isFinishing());
        // After a successful check the stored auth state is 2, and reopening the screen shows the
        // saved name and number locked, with no commit button.
        assertEquals(2, UserData.getInstance().getIsAuth(r));

        RealNameAuthSucceedActivity again = start(RealNameAuthSucceedActivity.class, null);
        assertEquals("张三", text(again, R.id.edtName));
        assertEquals("11010119900307001x", text(again, R.id.edtIdNumber));
        assertFalse(again.findViewById(R.id.edtIdNumber).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.btnCommit).getVisibility());
    }

    @Test
    public void realNameChecksNameAndIdNumber() {
        logIn();
        RealNameAuthSucceedActivity r = start(RealNameAuthSucceedActivity.class, null);
        View commit = r.findViewById(R.id.btnCommit);
        // With an empty name the commit is refused by toast; a one-character name or a 17-digit
        // number keeps the button unclickable.
        click(r, R.id.btnCommit);
        assertEquals("姓名不能为空", toast());
        type(r, R.id.edtName, "张");
        type(r, R.id.edtIdNumber, "110101199003070011");
        assertFalse(commit.isClickable());
        type(r, R.id.edtName, "张三");
        type(r, R.id.edtIdNumber, "11010119900307001");
        assertFalse(commit.isClickable());
        // An 18-character number ending in A makes the button clickable but is refused as a bad
        // format.
        type(r, R.id.edtIdNumber, "11010119900307001A");
        click(r, R.id.btnCommit);
        assertEquals("身份证号格式有误", toast());

        // A number another user has verified is refused in a dialog that clears the form.
        type(r, R.id.edtIdNumber, "110101198001010015");
        click(r, R.id.btnCommit);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertFalse(r.isFinishing());
        assertEquals(0, UserData.getInstance().getIsAuth(r));
        refused.findViewById(R.id.btnCommit).performClick();
        assertEquals("", text(r, R.id.edtName));
        assertFalse(refused.isShowing());
    }

    @Test
    public void J17_addAndDeleteBankCard() {
        logIn();
        AddCardActivity add = start(AddCardActivity.class, null);
        click(add, R.id.activity_add_card_consignment);
        // The agreement link opens AllTextActivity with kind 6.
        assertEquals(6, nextStarted(add).getIntExtra("for AllTextActivity Key", 0));
        type(add, R.id.activity_add_card_number, "6222020200112233445");
        type(add, R.id.activity_add_card_name, "张三");
        type(add, R.id.activity_add_card_phone, PHONE);
        // The card is refused until the agreement box is checked, and again with a seven-digit
        // phone.
        click(add, R.id.activity_change_phone_first_next);
        assertEquals("您输入的信息有误", toast());
        ((CheckBox) add.findViewById(R.id.activity_add_card_check)).setChecked(true);
        type(add, R.id.activity_add_card_phone, "1380000");
        click(add, R.id.activity_change_phone_first_next);
        assertEquals("您输入的信息有误", toast());
        assertNull(nextStarted(add));
        type(add, R.id.activity_add_card_phone, PHONE);
        click(add, R.id.activity_change_phone_first_next);
        SetPayPWActivity pw = open(add);
        type(pw, R.id.activity_set_pay_pw, "123456");
        type(pw, R.id.activity_set_pay_pw_again, "123457");
        click(pw, R.id.activity_change_phone_first_next);
        // Mismatched pay passwords clear the first field and keep the screen open.
        assertEquals("您输入的密码有误，请重新输入", toast());
        assertEquals("", text(pw, R.id.activity_set_pay_pw));
        assertFalse(pw.isFinishing());
        type(pw, R.id.activity_set_pay_pw, "123456");
        type(pw, R.id.activity_set_pay_pw_again, "123456");
        click(pw, R.id.activity_change_phone_first_next);
        back(add, pw);
        assertTrue(add.isFinishing());
        // Once the pay password is set, its result finishes the add screen with result code 10002.
        assertEquals(10002, shadowOf(add).getResultCode());

        // The card screen is given its name, masked number, type and icon directly as extras.
        Intent card = new Intent().putExtra("name", "工商银行").putExtra("number", "**** 3445")
                .putExtra("intro", "储蓄卡").putExtra("icon", R.drawable.happy);
        ModificationCardActivity mod = start(ModificationCardActivity.class, card);
        assertEquals("**** 3445", text(mod, R.id.item_card_manage_number));
        click(mod, R.id.activity_mod_card_del);
        View pop = popup().getContentView();
        // The popup's back view closes it without deleting anything.
        pop.findViewById(R.id.view_for_pop_input_pw_back).performClick();
        assertFalse(popup().isShowing());
        click(mod, R.id.activity_mod_card_del);
        EditText pwEdit = (EditText) pop.findViewById(R.id.view_for_pop_input_pw_edit);
        // A five-digit password is refused before any request and the field is cleared; a
        // six-digit wrong one is sent and refused by the server.
        pwEdit.setText("12345");
        pop.findViewById(R.id.activity_change_phone_first_next).performClick();
        assertEquals("密码不正确", toast());
        assertEquals("", pwEdit.getText().toString());
        pwEdit.setText("654321");
        pop.findViewById(R.id.activity_change_phone_first_next).performClick();
        await();
        assertEquals("密码不正确", toast());
        assertFalse(mod.isFinishing());
        // The correct pay password deletes the card and finishes with result code 10004.
        pwEdit.setText("123456");
        pop.findViewById(R.id.activity_change_phone_first_next).performClick();
        await();
        assertEquals("删除成功", toast());
        assertTrue(mod.isFinishing());
        assertEquals(10004, shadowOf(mod).getResultCode());
    }

    /** Runs the delayed push switch and waits for the thread it starts. */
    private static void pushSwitched(Activity a, boolean stopped) {
        // The switch runs as a delayed task on the main looper, so a second of looper time is
        // advanced first; the switch then starts another thread, which is given up to five seconds
        // (5_000_000_000 ns) to change the push state before the assertion reports it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        long end = System.nanoTime() + 5_000_000_000L;
        while (JPushInterface.isPushStopped(a) != stopped && System.nanoTime() < end) {
            Thread.yield();
        }
        assertEquals(stopped, JPushInterface.isPushStopped(a));
    }

    @Test
    public void J18_pushToggleAndAliasAtLogIn() {
        // Push is resumed and the alias cleared first, so state left in JPushInterface by another
        // test cannot decide the result.
        JPushInterface.resumePush(RuntimeEnvironment.getApplication());
        JPushInterface.setAliasAndTags(RuntimeEnvironment.getApplication(), null, null, null);
        MainActivity main = meTab();
        // Logging in sets the push alias to the user's phone.
        assertEquals(PHONE, JPushInterface.getAlias());
        ToggleButton toggle = (ToggleButton) main.findViewById(R.id.activity_setting_message_toggleButton);
        toggle.performClick();
        // Right after the click push is still on; it only stops once the delayed switch runs.
        assertFalse(JPushInterface.isPushStopped(main));
        pushSwitched(main, true);
        toggle.performClick();
        pushSwitched(main, false);
    }

    @Test
    public void J19_callCustomerService() {
        MainActivity main = meTab();
        click(main, R.id.fragment_service_phone);
        // The dialog shows the service number; cancelling starts nothing, and confirming starts
        // ACTION_DIAL for it and dismisses the dialog.
        assertEquals("4001234567", text(ShadowDialog.getLatestDialog(), R.id.dialog_ios_alert_msg));
        dialogButton(R.id.dialog_ios_alert_negative);
        assertNull(nextStarted(main));
        click(main, R.id.fragment_service_phone);
        dialogButton(R.id.dialog_ios_alert_positive);
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The number linked from the real-name notice is called the same way.
        RealNameAuthSucceedActivity r = start(RealNameAuthSucceedActivity.class, null);
        WebView notice = (WebView) r.findViewById(R.id.wbIdCard);
        // A tel link in the notice, even with a trailing slash, goes through the same confirm
        // dialog and is dialed without the slash.
        shadowOf(notice).getWebViewClient().shouldOverrideUrlLoading(notice, "tel:4008000000/");
        dialogButton(R.id.dialog_ios_alert_positive);
        assertEquals("tel:4008000000", nextStarted(r).getDataString());
    }

    /**
     * Same as text(Activity, int) but looks the view up in a dialog.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
