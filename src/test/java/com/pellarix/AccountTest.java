package com.pellarix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.activity.LoginActivity;
import com.pellarix.activity.MyAccountActivity;
import com.pellarix.activity.RegisterActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends PellaRixTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the Me tab and taps the head, a gated entry; returns what it started. */
    private Intent tapHeadOnMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        click(main, R.id.main_tab_me);
        click(main, R.id.relativeLayout);
        return nextStarted(main);
    }

    @Test
    public void J02_logInFillsUserDataAndOpensTheTarget() {
        Intent gate = tapHeadOnMeTab();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        ((CheckBox) login.findViewById(R.id.activity_login_remember_password_checkBox)).setChecked(true);
        type(login, R.id.activity_login_input_phoneNum_EditText, PHONE);
        type(login, R.id.activity_login_input_password_EditText, PASSWORD);
        click(login, R.id.activity_login_login_button);

        assertFalse(UserData.getToken(login).isEmpty());
        assertEquals("演示用户", UserData.getInstance().getName(login));
        assertEquals("30", UserData.getInstance().getAge(login));
        assertEquals(1, UserData.getInstance().getSex(login));
        assertEquals("1200", UserData.getInstance().getIntegralnum(login));
        assertEquals("5000.00", UserData.getInstance().getBalance(login));
        assertEquals(MyAccountActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());

        // Remember-password fills both fields next time.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PHONE, text(again, R.id.activity_login_input_phoneNum_EditText));
        assertEquals(PASSWORD, text(again, R.id.activity_login_input_password_EditText));
    }

    @Test
    public void logInChecksThePhoneAndPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView error = login.findViewById(R.id.activity_login_error_message_textView);
        click(login, R.id.activity_login_login_button);
        assertEquals("错误提示：请输入手机号码", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        type(login, R.id.activity_login_input_phoneNum_EditText, "1380000");
        click(login, R.id.activity_login_login_button);
        assertEquals("错误提示：手机号不正确", error.getText().toString());

        type(login, R.id.activity_login_input_phoneNum_EditText, PHONE);
        click(login, R.id.activity_login_login_button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, error.getVisibility());
        type(login, R.id.activity_login_input_password_EditText, "123");
        click(login, R.id.activity_login_login_button);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // Refused by the server: its message, and no token.
        type(login, R.id.activity_login_input_password_EditText, "654321");
        click(login, R.id.activity_login_login_button);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_login_input_phoneNum_EditText, "13911112222");
        click(login, R.id.activity_login_login_button);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(UserData.getToken(login).isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void J03_gatedEntriesAskForLoginFirst() {
        // Through LoginInterceptor: logged out, the head opens the login screen with its target.
        Intent gate = tapHeadOnMeTab();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(MyAccountActivity.class.getName(), gate.getStringExtra("TARGET"));
        logIn();
        assertEquals(MyAccountActivity.class.getName(), tapHeadOnMeTab().getComponent().getClassName());
        UserData.cleanUser(RuntimeEnvironment.getApplication());

        // Through PellaRixApp.isLogin: adding to the cart asks for login first and sends nothing.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("intent_goods_details_key", GoodsDetailsActivity.NORMAL_GOODS)
                .putExtra("intent_goods_id_key", "11");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, in).setup().get();
        await();
        click(details, R.id.activity_goods_details_add_car);
        ShadowActivity.IntentForResult asked = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(0, asked.requestCode);
        assertEquals(asked.intent, nextStarted(details));
        assertNull(ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
        type(login, R.id.activity_login_input_phoneNum_EditText, PHONE);
        type(login, R.id.activity_login_input_password_EditText, PASSWORD);
        click(login, R.id.activity_login_login_button);
        assertTrue(login.isFinishing());
        assertNull(nextStarted(login));
        click(details, R.id.activity_goods_details_add_car);
        assertNull(nextStarted(details));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the register screen from the login screen's link: register or forgotten password. */
    private RegisterActivity openRegister(int link, int isRegister) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, link);
        Intent in = nextStarted(login);
        assertEquals(isRegister, in.getIntExtra("isRegister", -1));
        return Robolectric.buildActivity(RegisterActivity.class, in).setup().get();
    }

    /** Fills the form and taps the confirm button. */
    private void submit(RegisterActivity reg, String phone, String code, String password, String again) {
        type(reg, R.id.activity_register_phoneNum_editText, phone);
        type(reg, R.id.activity_security_code_editText, code);
        type(reg, R.id.activity_register_password_editText, password);
        type(reg, R.id.activity_register_password_again_editText, again);
        click(reg, R.id.activity_register_register_button);
    }

    private void logInAs(String phone, String password) {
        UserData.cleanUser(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.activity_login_input_phoneNum_EditText, phone);
        type(login, R.id.activity_login_input_password_EditText, password);
        click(login, R.id.activity_login_login_button);
    }

    @Test
    public void J04_registerWithAnSmsCode() {
        RegisterActivity reg = openRegister(R.id.activity_login_go_to_register_textView, 0);
        assertEquals("注册", text(reg, R.id.head_title));
        Button code = reg.findViewById(R.id.activity_register_security_button);
        type(reg, R.id.activity_register_phoneNum_editText, "1391111222");
        assertFalse(code.isClickable());
        type(reg, R.id.activity_register_phoneNum_editText, "13911112222");
        assertTrue(code.isClickable());
        click(reg, R.id.activity_register_security_button);
        assertFalse(code.isClickable());
        assertTrue(code.getText().toString().startsWith("重新获取"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isClickable());

        submit(reg, "13911112222", server.lastSmsCode("13911112222"), "abc123", "abc123");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.findViewById(R.id.activity_register_register_button).isClickable());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(reg.isFinishing());
        logInAs("13911112222", "abc123");
        assertFalse(UserData.getToken(reg).isEmpty());
    }

    @Test
    public void registerChecksTheFormAndTheServersAnswers() {
        RegisterActivity reg = openRegister(R.id.activity_login_go_to_register_textView, 0);
        TextView notice = reg.findViewById(R.id.activity_register_notice_textView);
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
        assertNull(server.lastSmsCode("13911112222"));

        // A code that was never sent, and a phone already registered.
        submit(reg, "13911112222", "123456", "abc123", "abc123");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.activity_register_phoneNum_editText, PHONE);
        click(reg, R.id.activity_register_security_button);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(reg, R.id.activity_register_security_button));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void J05_resetTheLoginPasswordWithAnSmsCode() {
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
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(reg, R.id.activity_register_security_button));
        submit(reg, PHONE, "000000", "new456", "new456");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
    }
}
