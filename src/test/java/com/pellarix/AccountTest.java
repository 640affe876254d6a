/*
 * Robolectric tests of login, registration, password reset, text pages and profile editing, driven
 * through the activities themselves and the server object. Each test builds activities, fills
 * fields with type, taps with click and follows started intents with nextStarted. It then checks
 * screens, toasts and the values UserData keeps. Login state lives in UserData, so tests call
 * cleanUser, logIn or logInAs to fix who is signed in. Where countdowns or delayed finishes
 * matter, the main looper's clock is advanced by hand.
 */
package com.pellarix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pellarix.activity.AllTextActivity;
import com.pellarix.activity.ChangeNameAgeActivity;
import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.activity.LoginActivity;
import com.pellarix.activity.MyAccountActivity;
import com.pellarix.activity.MyOrderActivity;
import com.pellarix.activity.RegisterActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import vn.tungdx.mediapicker.activities.MediaPickerActivity;

public class AccountTest extends PellaRixTestBase {

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view has that id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the Me tab and taps one of its gated entries; returns what it started. */
    private Intent tapOnMeTab(int id) {
        // A fresh MainActivity is built per call. The entry is tapped only after the Me tab is
        // selected, and the returned intent is whatever that entry started, such as the login
        // screen when logged out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        click(main, R.id.main_tab_me);
        click(main, id);
        return nextStarted(main);
    }

    private Intent tapHeadOnMeTab() {
        return tapOnMeTab(R.id.relativeLayout);
    }

    @Test
    public void J02_logInFillsUserDataAndOpensTheTarget() {
        // Logged out, tapping the head yields a login intent carrying its target, and the login
        // screen is built from that intent.
        Intent gate = tapHeadOnMeTab();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        ((CheckBox) login.findViewById(R.id.activity_login_remember_password_checkBox)).setChecked(true);
        // Remember-password is checked before signing in, so the next LoginActivity can be checked
        // for prefilled fields.
        signIn(login, PHONE, PASSWORD);

        // Login stores the token and the profile the server returned for PHONE, and the assertions
        // read each field back through UserData.
        assertFalse(UserData.getToken(login).isEmpty());
        assertEquals("演示用户", UserData.getInstance().getName(login));
        assertEquals("30", UserData.getInstance().getAge(login));
        assertEquals(1, UserData.getInstance().getSex(login));
        assertEquals("1200", UserData.getInstance().getIntegralnum(login));
        assertEquals("5000.00", UserData.getInstance().getBalance(login));
        // The target named in the gate intent is started, and the login screen finishes itself.
        assertEquals(MyAccountActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Remember-password fills both fields next time.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PHONE, text(again, R.id.activity_login_input_phoneNum_EditText));
        assertEquals(PASSWORD, text(again, R.id.activity_login_input_password_EditText));
        ((CheckBox) again.findViewById(R.id.activity_login_remember_password_checkBox)).setChecked(false);
        // Logging in with the box unchecked drops the stored password, so a third screen's
        // password field starts empty.
        click(again, R.id.activity_login_login_button);
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", text(third, R.id.activity_login_input_password_EditText));
    }

    @Test
    public void logInChecksThePhoneAndPassword() {
        // Validation order: an empty phone, then a malformed phone, both shown in the error
        // TextView. After that come password problems, shown as toasts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView error = login.findViewById(R.id.activity_login_error_message_textView);
        click(login, R.id.activity_login_login_button);
        assertEquals("错误提示：请输入手机号码", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        // Seven digits fail the phone check with a different message than an empty field.
        type(login, R.id.activity_login_input_phoneNum_EditText, "1380000");
        click(login, R.id.activity_login_login_button);
        assertEquals("错误提示：手机号不正确", error.getText().toString());

        type(login, R.id.activity_login_input_phoneNum_EditText, PHONE);
        click(login, R.id.activity_login_login_button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Once the phone passes, the error line becomes INVISIBLE rather than GONE, so it keeps
        // its space in the layout.
        assertEquals(View.INVISIBLE, error.getVisibility());
        type(login, R.id.activity_login_input_password_EditText, "123");
        click(login, R.id.activity_login_login_button);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // Refused by the server: its message, and no token.
        type(login, R.id.activity_login_input_password_EditText, "654321");
        click(login, R.id.activity_login_login_button);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // An unregistered number gets the server's own message. After all these refusals no token
        // is stored and the screen stays open.
        type(login, R.id.activity_login_input_phoneNum_EditText, "13911112222");
        click(login, R.id.activity_login_login_button);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(UserData.getToken(login).isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void J03_gatedEntriesAskForLoginFirst() {
        // Through LoginInterceptor: logged out, an entry opens the login screen with its target,
        // which opens with the entry's extras after login; logged in, the target opens at once.
        Intent gate = tapOnMeTab(R.id.fragment_person_pay_order);
        // The gate intent carries the target's class name as the TARGET extra.
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(MyOrderActivity.class.getName(), gate.getStringExtra("TARGET"));
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        signIn(first, PHONE, PASSWORD);
        Intent target = nextStarted(first);
        assertEquals(MyOrderActivity.class.getName(), target.getComponent().getClassName());
        // The pay-order entry sends 0 and the all-orders entry sends 3 as my_order_form_key; -1 is
        // only the default for an absent extra.
        assertEquals(0, target.getIntExtra("my_order_form_key", -1));
        // Already logged in, the entry starts MyOrderActivity directly, with no login screen in
        // between.
        target = tapOnMeTab(R.id.fragment_person_all_order);
        assertEquals(MyOrderActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(3, target.getIntExtra("my_order_form_key", -1));
        // Clearing the user puts the rest of the test back in the logged-out state.
        UserData.cleanUser(RuntimeEnvironment.getApplication());

        // Through PellaRixApp.isLogin: adding to the cart asks for login first and sends nothing.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_GOODS)
                .putExtra("intent_goods_id_key", "11");
        // Goods details are opened directly with the normal-goods type and goods id "11".
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, in).setup().get();
        await();
        click(details, R.id.activity_goods_details_add_car);
        // Login is requested for a result with request code 0. The null toast shows that nothing
        // was added to the cart.
        ShadowActivity.IntentForResult asked = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(0, asked.requestCode);
        // Intent does not override equals, so this checks that both shadow queries report the very
        // same started intent object.
        assertEquals(asked.intent, nextStarted(details));
        assertNull(ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
        signIn(login, PHONE, PASSWORD);
        // Opened for a result, login finishes without starting anything. The add is not replayed,
        // so the test taps add again and only then sees success.
        assertTrue(login.isFinishing());
        assertNull(nextStarted(login));
        click(details, R.id.activity_goods_details_add_car);
        assertNull(nextStarted(details));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the register screen from the login screen's link: register or forgotten password. */
    private RegisterActivity openRegister(int link, int isRegister) {
        // The link's intent must carry isRegister 0 for registering and 1 for a forgotten
        // password, and the register screen is built from that intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, link);
        Intent in = nextStarted(login);
        assertEquals(isRegister, in.getIntExtra("isRegister", -1));
        return Robolectric.buildActivity(RegisterActivity.class, in).setup().get();
    }

    /** Fills the form and taps the confirm button. */
    private void submit(RegisterActivity reg, String phone, String code, String password, String again) {
        // Fields are typed in the order phone, code, password, repeat before confirming; an empty
        // string leaves its field blank.
        type(reg, R.id.activity_register_phoneNum_editText, phone);
        type(reg, R.id.activity_security_code_editText, code);
        type(reg, R.id.activity_register_password_editText, password);
        type(reg, R.id.activity_register_password_again_editText, again);
        click(reg, R.id.activity_register_register_button);
    }

    private void logInAs(String phone, String password) {
        // The stored user is cleared first, so the checks that follow see only this sign-in's
        // result.
        UserData.cleanUser(RuntimeEnvironment.getApplication());
        signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, password);
    }

    private void signIn(LoginActivity login, String phone, String password) {
        type(login, R.id.activity_login_input_phoneNum_EditText, phone);
        type(login, R.id.activity_login_input_password_EditText, password);
        click(login, R.id.activity_login_login_button);
    }

    @Test
    public void J04_registerWithAnSmsCode() {
        RegisterActivity reg = openRegister(R.id.activity_login_go_to_register_textView, 0);
        assertEquals("注册", text(reg, R.id.head_title));
        Button code = reg.findViewById(R.id.activity_register_security_button);
        // Ten digits keep the code button unclickable; the eleventh digit enables it.
        type(reg, R.id.activity_register_phoneNum_editText, "1391111222");
        assertFalse(code.isClickable());
        type(reg, R.id.activity_register_phoneNum_editText, "13911112222");
        assertTrue(code.isClickable());
        // Requesting a code starts the countdown: the button becomes unclickable and shows its
        // retry label.
        click(reg, R.id.activity_register_security_button);
        assertFalse(code.isClickable());
        assertTrue(code.getText().toString().startsWith("重新获取"));
        // Advancing the main looper's clock by 60 s runs the countdown to its end, which restores
        // the label and clickability.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isClickable());

        // The code the server recorded for this phone is entered, as a user would enter it from
        // the SMS.
        submit(reg, "13911112222", server.lastSmsCode("13911112222"), "abc123", "abc123");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // After success the button is disabled, and the screen finishes only once the looper has
        // advanced the further 2 s.
        assertFalse(reg.findViewById(R.id.activity_register_register_button).isClickable());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(reg.isFinishing());
        // The new account can log in with the password chosen here.
        logInAs("13911112222", "abc123");
        assertFalse(UserData.getToken(reg).isEmpty());
    }

    @Test
    public void registerChecksTheFormAndTheServersAnswers() {
        RegisterActivity reg = openRegister(R.id.activity_login_go_to_register_textView, 0);
        TextView notice = reg.findViewById(R.id.activity_register_notice_textView);
        // Each row is phone, code, password, repeat and the expected notice. Each row passes one
        // more check than the row before, so the first failing check decides the message.
        String[][] cases = {
                {"", "", "", "", "错误提示: 请输入手机号码"},
                {"1391111", "", "", "", "错误提示: 请输入正确的手机号码"},
                {"13911112222", "123", "", "", "请输入正确的验证码"},
                {"13911112222", "123456", "", "", "请输入密码"},
                {"13911112222", "123456", "abc", "", "错误提示: 密码不能少于6位"},
                {"13911112222", "123456", "abc123", "", "请再次输入密码"},
                {"13911112222", "123456", "abc123", "abc124", "您两次输入的密码不一致"},
        };
        for (String[] c : cases) {
            submit(reg, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], notice.getText().toString());
            assertEquals(View.VISIBLE, notice.getVisibility());
        }
        // None of these rows requested a code, so the server holds none for this phone.
        assertNull(server.lastSmsCode("13911112222"));

        // A code that was never sent, and a phone already registered.
        submit(reg, "13911112222", "123456", "abc123", "abc123");
        // A form that passes every local check but carries a code that was never sent is refused
        // by the server.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Asking for a code for an already registered phone is refused, and the button label
        // returns at once with no countdown.
        type(reg, R.id.activity_register_phoneNum_editText, PHONE);
        click(reg, R.id.activity_register_security_button);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(reg, R.id.activity_register_security_button));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void J05_resetTheLoginPasswordWithAnSmsCode() {
        // isRegister 1 turns the same screen into password reset, with its own title and button
        // text.
        RegisterActivity reg = openRegister(R.id.activity_login_forget_password_textView, 1);
        assertEquals("找回密码", text(reg, R.id.head_title));
        assertEquals("重置", text(reg, R.id.activity_register_register_button));
        type(reg, R.id.activity_register_phoneNum_editText, PHONE);
        click(reg, R.id.activity_register_security_button);
        assertTrue(text(reg, R.id.activity_register_security_button).startsWith("重新获取"));

        submit(reg, PHONE, server.lastSmsCode(PHONE), "new456", "new456");
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(reg.isFinishing());
        // After the reset, the old password fails and leaves no token, while the new password
        // works.
        logInAs(PHONE, PASSWORD);
        assertTrue(UserData.getToken(reg).isEmpty());
        logInAs(PHONE, "new456");
        assertFalse(UserData.getToken(reg).isEmpty());
    }

    @Test
    public void resetRefusesAnUnknownPhoneAndAWrongCode() {
        RegisterActivity reg = openRegister(R.id.activity_login_forget_password_textView, 1);
        type(reg, R.id.activity_register_phoneNum_editText, "13911112222");
        click(reg, R.id.activity_register_security_button);
        // Reset refuses a code request for an unknown phone, the opposite of what register
        // refuses.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(reg, R.id.activity_register_security_button));
        // A made-up code for a known phone is refused by the server, and the screen stays open.
        submit(reg, PHONE, "000000", "new456", "new456");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
    }

    /**
     * Both key types go under the same extra name, and the tests below pass a String key only as a
     * URL. Any other key type fails the String cast.
     */
    private AllTextActivity textPage(Object key, String messageId) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AllTextActivity.class)
                .putExtra("messageId", messageId);
        if (key instanceof Integer) {
            in.putExtra("for AllTextActivity Key", (Integer) key);
        } else {
            in.putExtra("for AllTextActivity Key", (String) key);
        }
        AllTextActivity page = Robolectric.buildActivity(AllTextActivity.class, in).setup().get();
        await();
        return page;
    }

    @Test
    public void J06_textPagesShowTheirTexts() {
        RegisterActivity reg = openRegister(R.id.activity_login_go_to_register_textView, 0);
        // The agreement link on the register screen opens text page key 1.
        click(reg, R.id.activity_register_agreement_textView);
        assertEquals(1, nextStarted(reg).getIntExtra("for AllTextActivity Key", 0));

        // Row key-1 holds the title and a text fragment for that key. The empty fragment for key 6
        // only checks that the page opens, since contains("") is always true.
        String[][] pages = {
                {"注册协议", "一、用户注册时应提供真实"},
                {"团购说明", "团购价格仅在活动时间内有效"},
                {"秒杀说明", "秒杀商品数量有限"},
                {"发票须知", "发票内容可选油品"},
                {"隐私保护协议", "不会向第三方出售"},
                {"委托扣款协议", ""},
                {"优惠券使用规则", "过期作废"},
                {"等级及积分说明", "等级说明：\n普通会员：注册即可获得"},
        };
        for (int key = 1; key <= pages.length; key++) {
            AllTextActivity page = textPage(key, null);
            assertEquals(pages[key - 1][0], text(page, R.id.head_title));
            // The key is used as the failure message, so a failing page is named.
            assertTrue(key + "", text(page, R.id.activity_all_text).contains(pages[key - 1][1]));
        }
        // The key 8 text must end with the points rules, each line ending in a newline.
        assertTrue(text(textPage(8, null), R.id.activity_all_text).endsWith("\n\n积分规则：\n每次分享：5积分\n每消费10元：1积分\n"));
        // Key 10 is the about page, which also shows a logo. Key 9 is left out of the loop because
        // it needs a login and a message id.
        AllTextActivity about = textPage(10, null);
        assertEquals("关于我们", text(about, R.id.head_title));
        assertTrue(text(about, R.id.activity_all_text).contains("客服电话"));
        assertEquals(View.VISIBLE, about.findViewById(R.id.activity_all_text_logo).getVisibility());

        logIn();
        // With a user logged in, the message page loads message "2" and shows its title and body.
        AllTextActivity message = textPage(9, "2");
        assertEquals("系统消息", text(message, R.id.head_title));
        assertEquals("订单已发货", text(message, R.id.activity_all_text_title));
        assertTrue(text(message, R.id.activity_all_text).contains("90002已发货"));

        // A String key is treated as a URL: the page shows the WebView with this title and loads
        // exactly that URL.
        String url = server.baseUrl() + "ad/1";
        AllTextActivity web = textPage(url, null);
        assertEquals("近期活动", text(web, R.id.head_title));
        WebView webView = web.findViewById(R.id.activity_all_text_webView);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aMessagePageShowsTheServersRefusal() {
        // Logged out, the message page shows the login-expired toast.
        textPage(9, "2");
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        logIn();
        // An unknown message id gets the server's refusal, and the title view stays GONE.
        AllTextActivity page = textPage(9, "404");
        assertEquals("消息不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.activity_all_text_title).getVisibility());
    }

    /** Logs in and opens My Account from the Me tab's head. */
    private MyAccountActivity openMyAccount() {
        logIn();
        // Logged in, the head entry goes straight to MyAccountActivity.
        return Robolectric.buildActivity(MyAccountActivity.class, tapHeadOnMeTab()).setup().get();
    }

    /** Taps a row that opens the name or age editor, saves the text there and hands the result back. */
    private ChangeNameAgeActivity edit(MyAccountActivity account, int row, String value) {
        // The editor is built from the intent the account screen started for a result, so its
        // extras match that request.
        click(account, row);
        ShadowActivity.IntentForResult asked = shadowOf(account).getNextStartedActivityForResult();
        ChangeNameAgeActivity editor = Robolectric.buildActivity(ChangeNameAgeActivity.class, asked.intent).setup().get();
        type(editor, R.id.activity_change_name_age, value);
        click(editor, R.id.head_right_text);
        // Only a finished editor hands its result back, as returning would. When input is refused
        // the editor stays open and the account screen receives nothing.
        if (editor.isFinishing()) {
            shadowOf(account).receiveResult(asked.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        }
        return editor;
    }

    @Test
    public void J07_nicknameAgeAndSexAreSaved() {
        MyAccountActivity account = openMyAccount();
        assertEquals("演示用户", text(account, R.id.activity_my_account_name_text));
        assertEquals("30", text(account, R.id.activity_my_account_age_text));
        assertTrue(((RadioButton) account.findViewById(R.id.activity_my_account_men)).isChecked());

        // Each editor returns its own result code, 10003 for the name and 10002 for the age, and
        // the account screen shows the new value.
        ChangeNameAgeActivity name = edit(account, R.id.activity_my_account_name, "老王");
        assertEquals("修改昵称", text(name, R.id.head_title));
        assertEquals(10003, shadowOf(name).getResultCode());
        assertEquals("老王", text(account, R.id.activity_my_account_name_text));
        ChangeNameAgeActivity age = edit(account, R.id.activity_my_account_age, "45");
        assertEquals("修改年龄", text(age, R.id.head_title));
        assertEquals(10002, shadowOf(age).getResultCode());
        assertEquals("45", text(account, R.id.activity_my_account_age_text));
        // Choosing female is saved at once, and success shows no toast.
        click(account, R.id.activity_my_account_women);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Logging in again reloads the profile, which shows all three changes reached the server;
        // sex 2 follows the female choice.
        logInAs(PHONE, PASSWORD);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("老王", UserData.getInstance().getName(app));
        assertEquals("45", UserData.getInstance().getAge(app));
        assertEquals(2, UserData.getInstance().getSex(app));
    }

    @Test
    public void profileEditsRefuseSymbolsAndShowTheServersRefusal() {
        MyAccountActivity account = openMyAccount();
        // Empty input keeps both editors open.
        assertFalse(edit(account, R.id.activity_my_account_name, "").isFinishing());
        assertFalse(edit(account, R.id.activity_my_account_age, "").isFinishing());
        // A symbol in the name is refused with a toast, and the editor stays open.
        ChangeNameAgeActivity name = edit(account, R.id.activity_my_account_name, "老王!");
        assertEquals("姓名不允许输入特殊符号！", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        // With a bad token the server refuses both the age edit and the sex change, and the shown
        // name stays as it was.
        UserData.getInstance().setToken(account, "expired");
        assertFalse(edit(account, R.id.activity_my_account_age, "45").isFinishing());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The toast is reset, so the next assertion can only pass on a new toast.
        ShadowToast.reset();
        click(account, R.id.activity_my_account_women);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("演示用户", text(account, R.id.activity_my_account_name_text));
    }

    /** Taps the head on My Account and picks the named sheet item. */
    private ShadowActivity.IntentForResult pickHeadFrom(MyAccountActivity account, String item) {
        // Tapping the head opens a dialog sheet. The item is found by its text in the latest
        // dialog's views and tapped.
        click(account, R.id.activity_my_account_head);
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws if no view in the dialog carries that text.
        found.get(0).performClick();
        return shadowOf(account).getNextStartedActivityForResult();
    }

    @Test
    public void J08_aPickedPhotoIsUploadedAndShown() {
        // Async tasks run inline on the calling thread, so the upload completes inside the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MyAccountActivity account = openMyAccount();
        ShadowActivity.IntentForResult asked = pickHeadFrom(account, "从相册中获取");
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, asked.intent).setup().get();
        // The picker's result is passed back to the account screen as if the picker had returned.
        shadowOf(account).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await();
        String head = UserData.getInstance().getHeadurl(account);
        // The head URL must start with the server's pic/head path, and the URL is the failure
        // message.
        assertTrue(head, head.startsWith(server.baseUrl() + "pic/head"));

        // The camera's picture goes the same way, and the server keeps the last one.
        asked = pickHeadFrom(account, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        // A camera result carries a bitmap in the data extra, and an 8 x 8 one is enough to drive
        // the upload.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(account).receiveResult(asked.intent, Activity.RESULT_OK, photo);
        await();
        String camera = UserData.getInstance().getHeadurl(account);
        // A second upload gets a different URL, and a fresh login reads that latest URL back.
        assertFalse(camera.equals(head));
        logInAs(PHONE, PASSWORD);
        assertEquals(camera, UserData.getInstance().getHeadurl(account));
    }
}
