/*
 * Robolectric tests of checkout and payment: the cart is filled through the base class's backend
 * call, the settlement screen is driven, and each screen it opens is built from the intent it
 * started and its result handed back. Each test fixes the local clock with localTime, since
 * delivery slots depend on the hour, and checks totals, balance and order state. The default time
 * zone and PayClient's paid flag are JVM-wide, so restore resets both after each test. Calls must
 * keep this order: logIn, then checkout, then the settlement's screens.
 */
package com.pellarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.google.gson.JsonObject;
import com.pellarix.activity.BuyshopActivity;
import com.pellarix.activity.FavorableActivity;
import com.pellarix.activity.Management_addressActivity;
import com.pellarix.activity.MyOrderActivity;
import com.pellarix.activity.OrderFormDetailActivity;
import com.pellarix.activity.PayIdentificationActivity;
import com.pellarix.activity.PayNotifyActivity;
import com.pellarix.activity.PaymentDistributionActivity;
import com.pellarix.activity.RechargeActivity;
import com.pellarix.activity.settlementActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pay.PayClient;

public class PayTest extends PellaRixTestBase {

    /**
     * JUnit makes a new instance for each test, so this captures the zone before that test's
     * localTime call changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ActivityController<settlementActivity> controller;
    private settlementActivity settlement;

    /**
     * localTime replaces the default zone for the whole JVM, and the paid flag set true by some
     * tests would make later external payments succeed, so both are reset.
     */
    @After
    public void restore() {
        TimeZone.setDefault(zone);
        PayClient.setPaid(false);
    }

    /** Makes the device's local time hh:30 now by choosing its time zone. */
    private static void localTime(int hour) {
        long day = 86400000L;
        // Adding a day before the modulo keeps the difference positive, since Java's % keeps a
        // negative sign. For example, at 03:00 UTC (10800000) and hour 10, the target 10:30 is
        // 37800000, so (37800000 − 10800000 + 86400000) % 86400000 = 27000000, a zone of +7:30.
        long offset = ((hour * 60 + 30) * 60000L - System.currentTimeMillis() % day + day) % day;
        // Offsets over half a day are moved down by a day to stay within ±12 hours. At 20:00 UTC,
        // hour 10 gives 52200000 (14.5 h), which becomes −34200000, and 20:00 − 9:30 is again
        // 10:30.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "local"));
    }

    /** Puts these goods (id, count pairs) in the logged-in user's cart and checks out from the cart tab. */
    private void checkout(String... goods) {
        // Goods come in id, count pairs, so an odd number of arguments fails on goods[i + 1]. With
        // no arguments nothing is added, and whatever the cart already holds is checked out.
        for (int i = 0; i < goods.length; i += 2) {
            backend("app/goods/insertShop", "goodsid", goods[i], "num", goods[i + 1], "unit", "1");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        click(main, R.id.main_tab_cart);
        click(main, R.id.activity_shop_cart_settle_button);
        // The settlement is built from the intent the cart's settle button started, so its
        // controller is kept for back() to pause and resume it.
        controller = Robolectric.buildActivity(settlementActivity.class, nextStarted(main)).setup();
        settlement = controller.get();
        await();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Builds the screen that the given one started last, checking that it is this one. */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent started = nextStarted(from);
        // Fails at once if the source opened a different screen than expected.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        await();
        return activity;
    }

    /** Clicks a view of the settlement that opens another screen, and builds that screen. */
    private <T extends Activity> T open(int id, Class<T> screen) {
        click(settlement, id);
        return next(settlement, screen);
    }

    /** Chooses the payment on its screen by clicking these views, and confirms it. */
    private void choosePay(int... ids) {
        // Calling this with no ids confirms the screen's default choice, which the tests show as
        // paying from the balance.
        PaymentDistributionActivity payment = open(R.id.view2, PaymentDistributionActivity.class);
        for (int id : ids) {
            click(payment, id);
        }
        click(payment, R.id.activity_payment_distribution_way_make_sure);
        back(payment);
    }

    /** The first order in the user's list on the backend stand-in. */
    private JsonObject lastOrder() {
        return backend("app/order/pagelistorderApp", "type", "4", "pageIndex", "1", "pageSize", "10")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private String balance() {
        return backend("app/user/getUserInfo").getAsJsonArray("data").get(0).getAsJsonObject().get("balance").getAsString();
    }

    /** Hands a finished screen's result back to the settlement, which resumes. */
    private void back(Activity done) {
        assertTrue(done.isFinishing());
        // Pausing and stopping the settlement mirrors it being covered by the finished screen, so
        // the result arrives and the resume logic runs as on a device.
        controller.pause().stop();
        // The result is matched to the intent the settlement started for a result, with the code
        // and data the finished screen set before finishing.
        shadowOf(settlement).receiveResult(shadowOf(settlement).getNextStartedActivityForResult().intent,
                shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        controller.restart().resume();
        await();
    }

    /** Picks from the popup the settlement shows last: a slot index or a date. */
    private void pick(Object choice) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Dates go to the date picker and Integers to the slot picker. Any other type fails the
        // Integer cast.
        if (choice instanceof Date) {
            ((TimePopupWindow) popup).setTime((Date) choice);
        } else {
            ((OptionsPopupWindow) popup).setSelectOptions((Integer) choice);
        }
        // Confirming the choice is done through the popup's view tagged submit.
        popup.getContentView().findViewWithTag("submit").performClick();
        await();
    }

    /** Taps the item or button with this text in the dialog shown last. */
    private void tapInDialog(String label) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Fails with an index error if no view in the dialog shows this text.
        found.get(0).performClick();
        await();
    }

    private String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_alert_msg)).getText().toString();
    }

    private static Date inDays(int days) {
        // Calendar uses the default zone set by localTime, so the date follows the device's local
        // day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    @Test
    public void J32_settlementPreviewAndChoices() {
        localTime(10);
        logIn();
        checkout("12", "1");
        // Item 12 at count 1 gives 235.00 with no freight. At 10:30 the first slot still open
        // today is 12 to 19.
        assertEquals("张三", text(settlement, R.id.consignee_text));
        assertEquals("￥235.00", text(settlement, R.id.goodsSum));
        assertEquals("+￥0.00", text(settlement, R.id.freight));
        assertEquals("￥235.00", text(settlement, R.id.sum));
        assertEquals("有2张可用", text(settlement, R.id.kims));
        assertEquals("12点-19点", text(settlement, R.id.activity_settlement_time));

        BuyshopActivity bought = open(R.id.view1, BuyshopActivity.class);
        assertEquals(2, ((ListView) bought.findViewById(R.id.shop_listview)).getAdapter().getCount());

        FavorableActivity coupons = open(R.id.view3, FavorableActivity.class);
        ListView able = (ListView) coupons.findViewById(R.id.fragment_use_favorable_listView);
        shadowOf(able).performItemClick(0);
        click(coupons, R.id.head_right_text);
        back(coupons);
        // The chosen coupon is shown as a child view with its amount, and 235.00 − 20.00 gives the
        // 215.00 sum.
        assertEquals("20", ((TextView) ((LinearLayout) settlement.findViewById(R.id.linearLayout)).getChildAt(0)).getText());
        assertEquals("-￥20.00", text(settlement, R.id.coupon));
        assertEquals("￥215.00", text(settlement, R.id.sum));

        choosePay();
        assertEquals("使用余额", text(settlement, R.id.pay_bink));
        assertEquals(View.VISIBLE, settlement.findViewById(R.id.pay_money).getVisibility());
        choosePay(R.id.radiobutton3);
        assertEquals("商家代存", text(settlement, R.id.send_type));
        choosePay(R.id.radiobutton1);
        assertEquals("商家送货", text(settlement, R.id.send_type));

        Management_addressActivity addresses = open(R.id.settlement_imagebutton, Management_addressActivity.class);
        ListView rows = (ListView) addresses.findViewById(R.id.listview_address);
        shadowOf(rows).populateItems();
        rows.getChildAt(1).findViewById(R.id.address_view).performClick();
        await();
        back(addresses);
        // Choosing another address clears the chosen payment and the coupon, so both must be
        // chosen again.
        assertTrue(text(settlement, R.id.consignee_text2).endsWith("锦绣路1001号"));
        assertEquals("", text(settlement, R.id.pay_bink));
        assertEquals(0, ((LinearLayout) settlement.findViewById(R.id.linearLayout)).getChildCount());

        click(settlement, R.id.activity_settlement_date);
        pick(inDays(2));
        // A date two days ahead clears the time slot, and then the 0 to 12 slot is allowed because
        // it is not today.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(inDays(2)), text(settlement, R.id.activity_settlement_date));
        assertEquals("", text(settlement, R.id.activity_settlement_time));
        click(settlement, R.id.activity_settlement_time);
        pick(0);
        assertEquals("0点-12点", text(settlement, R.id.activity_settlement_time));
    }

    @Test
    public void J33_submitAndPayWithTheBalance() {
        localTime(10);
        logIn();
        checkout("12", "1");
        choosePay();
        click(settlement, R.id.sure_button);
        PayIdentificationActivity identification = next(settlement, PayIdentificationActivity.class);
        // The whole 235 is paid from the balance, so the starting 5000.00 drops to 4765.00, both
        // on the server and in the stored user data.
        assertEquals("￥235.0", text(identification, R.id.activity_pay_identification_price));
        type(identification, R.id.activity_pay_identification_password, "123456");
        click(identification, R.id.head_right_text);

        PayNotifyActivity notify = next(identification, PayNotifyActivity.class);
        assertEquals("支付成功", text(notify, R.id.head_title));
        assertEquals("4765.00", balance());
        assertEquals("4765.00", UserData.getInstance().getBalance(notify));
        // The paid order has state 2 and the cart is empty afterward. The look button opens the
        // order list with key 3.
        assertEquals(2, lastOrder().get("state").getAsInt());
        assertEquals(0, backend("app/level/findShoppingApp").getAsJsonArray("data").size());
        click(notify, R.id.activity_pay_notify_look);
        assertEquals(3, nextStarted(notify).getIntExtra("my_order_form_key", 0));
    }

    @Test
    public void balancePaymentNeedsEnoughBalanceAndTheRightPayPassword() {
        localTime(10);
        logIn();
        // Cart row 1 is removed first so that only item 1 × 3 is checked out, a total of 25500.00.
        backend("app/level/deleteShop", "shoppingcarid", "1");
        checkout("1", "3");
        PaymentDistributionActivity payment = open(R.id.view2, PaymentDistributionActivity.class);
        click(payment, R.id.activity_payment_distribution_way_make_sure);
        // The balance of 5000.00 can't cover the order, so the balance alone is refused until POS
        // is added.
        assertEquals("余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        click(payment, R.id.pos);
        click(payment, R.id.activity_payment_distribution_way_make_sure);
        back(payment);
        assertEquals("POS支付+余额", text(settlement, R.id.pay_bink));

        click(settlement, R.id.sure_button);
        // Submitting closes the settlement, and the balance part shown for identification is the
        // whole 5000.0 balance.
        assertTrue(settlement.isFinishing());
        PayIdentificationActivity identification = next(settlement, PayIdentificationActivity.class);
        assertEquals("￥5000.0", text(identification, R.id.activity_pay_identification_price));
        type(identification, R.id.activity_pay_identification_password, "654321");
        click(identification, R.id.head_right_text);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the balance unchanged.
        assertEquals("5000.00", balance());

        type(identification, R.id.activity_pay_identification_password, "123456");
        click(identification, R.id.head_right_text);
        Intent orders = nextStarted(identification);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(3, orders.getIntExtra("my_order_form_key", 0));
        assertEquals("0.00", balance());
        assertEquals("25500.00", lastOrder().get("totalprice").getAsString());
        // After the balance part is paid, state stays 0, as the POS part is still open.
        assertEquals(0, lastOrder().get("state").getAsInt());
    }

    @Test
    public void deliverySlotsCloseAtTheirSameDayCutoffs() {
        localTime(10);
        logIn();
        checkout();
        click(settlement, R.id.activity_settlement_time);
        // At 10:30 slot 0 (0 to 12 today) is refused with a dialog, and the shown slot stays 12 to
        // 19.
        pick(0);
        assertEquals("无法选择当天0-12点送货", dialogMessage());
        assertEquals("12点-19点", text(settlement, R.id.activity_settlement_time));

        // The clock moves while the settlement stays open, so the cutoff is checked at the time of
        // each pick, not when the screen opened.
        localTime(16);
        click(settlement, R.id.activity_settlement_time);
        pick(1);
        assertEquals("无法选择当天12点至19点送货", dialogMessage());
        click(settlement, R.id.activity_settlement_time);
        pick(2);
        assertEquals("19点-24点", text(settlement, R.id.activity_settlement_time));

        localTime(19);
        click(settlement, R.id.activity_settlement_time);
        pick(2);
        assertEquals("无法选择当天19点至0点送货", dialogMessage());

        // At 20:30 no slot is left today, so picking today shows a toast and sets the date to
        // tomorrow.
        localTime(20);
        click(settlement, R.id.activity_settlement_date);
        pick(inDays(0));
        assertEquals("无法选择当天送货", ShadowToast.getTextOfLatestToast());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(inDays(1)), text(settlement, R.id.activity_settlement_date));
    }

    @Test
    public void settlementSubmitNeedsPaymentSlotAndAddress() {
        localTime(10);
        logIn();
        checkout();
        // Payment is checked before the slot. Choosing a date clears the slot, so the second
        // submit fails on the slot and starts nothing.
        click(settlement, R.id.sure_button);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        choosePay();
        click(settlement, R.id.activity_settlement_date);
        pick(inDays(1));
        click(settlement, R.id.sure_button);
        assertEquals("请选择送货时间", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(settlement));

        // This user has no address, so the settlement complains on load and again on submit.
        logIn("13700000003");
        checkout("11", "1");
        assertEquals("请完善地址信息", ShadowToast.getTextOfLatestToast());
        choosePay();
        click(settlement, R.id.sure_button);
        assertEquals("送货请完善地址信息", ShadowToast.getTextOfLatestToast());

        // Opens payment identification directly for a user with no pay password set. The toast
        // appears on creation, and the reset proves that confirming shows it again.
        Intent pay = new Intent(settlement, PayIdentificationActivity.class).putExtra("type", 0).putExtra("payType", 6);
        PayIdentificationActivity identification = Robolectric.buildActivity(PayIdentificationActivity.class, pay).setup().get();
        await();
        assertEquals("请进入我的钱包设置支付密码", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(identification, R.id.head_right_text);
        assertEquals("请进入我的钱包设置支付密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponsNeedChoosingAndAtMostATenthOfThePrice() {
        localTime(10);
        logIn();
        checkout();
        // At 180.00 a coupon may be at most 18.00, so the first listed one is refused by a dialog
        // and the coupon screen stays open.
        assertEquals("￥180.00", text(settlement, R.id.sum));
        FavorableActivity coupons = open(R.id.view3, FavorableActivity.class);
        click(coupons, R.id.head_right_text);
        assertEquals("无可用优惠券", ShadowToast.getTextOfLatestToast());
        shadowOf((ListView) coupons.findViewById(R.id.fragment_use_favorable_listView)).performItemClick(0);
        click(coupons, R.id.head_right_text);
        assertEquals("您使用的优惠券金额大于商品金额的10%", dialogMessage());
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void J34_payByPosAliPayOrWeChat() {
        localTime(10);
        logIn();
        checkout();
        // These two clicks change the payment to POS only, which the server records as paytype 4
        // with state 0.
        choosePay(R.id.checkbox1, R.id.pos);
        assertEquals("POS支付", text(settlement, R.id.pay_bink));
        click(settlement, R.id.sure_button);
        Intent orders = nextStarted(settlement);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(3, orders.getIntExtra("my_order_form_key", 0));
        assertTrue(settlement.isFinishing());
        assertEquals("4", lastOrder().get("paytype").getAsString());
        assertEquals(0, lastOrder().get("state").getAsInt());

        // Order 90001 is opened by id. Paying it now goes to the AliPay2 payer and fails because
        // the paid flag is false.
        Intent unpaid = new Intent(settlement, OrderFormDetailActivity.class).putExtra("orderid", "90001");
        OrderFormDetailActivity detail = Robolectric.buildActivity(OrderFormDetailActivity.class, unpaid).setup().get();
        await();
        click(detail, R.id.activity_order_form_detail_pay_now_button);
        assertEquals("AliPay2", PayClient.getLastPayer());
        assertTrue(PayClient.getLastOrder().contains("orderId=90001"));
        PayNotifyActivity failed = next(detail, PayNotifyActivity.class);
        assertEquals("支付失败", text(failed, R.id.head_title));
        // After a failure, the back button opens the order list with key 0 and the look button
        // opens the main screen on tab 1.
        click(failed, R.id.activity_pay_notify_back);
        assertEquals(0, next(failed, MyOrderActivity.class).getIntent().getIntExtra("my_order_form_key", -1));
        click(failed, R.id.activity_pay_notify_look);
        assertEquals(1, next(failed, MainActivity.class).getIntent().getIntExtra("main_tab", 0));

        // An order placed through the backend with paytype 3 is paid through WxPayUtils. It
        // succeeds once the paid flag is true.
        String wechat = backend("app/order/insergoods", "type", "2", "goods", "13,1", "paytype", "3", "provinceid", "1",
                "cityid", "6", "countyid", "101", "addr", "建国路93号", "balanceprice", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("orderid").getAsString();
        PayClient.setPaid(true);
        detail = Robolectric.buildActivity(OrderFormDetailActivity.class, unpaid.putExtra("orderid", wechat)).setup().get();
        await();
        click(detail, R.id.activity_order_form_detail_pay_now_button);
        assertEquals("WxPayUtils", PayClient.getLastPayer());
        assertEquals("支付成功", text(next(detail, PayNotifyActivity.class), R.id.head_title));
    }

    @Test
    public void J35_rechargeTheBalance() {
        logIn();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        type(recharge, R.id.activity_recharge_price, "100");
        click(recharge, R.id.activity_recharge_next);
        tapInDialog("支付宝支付");
        assertEquals("AliPay", PayClient.getLastPayer());
        // A failed recharge still records an order named for account recharge with total 100.00,
        // but it leaves the balance at 5000.00.
        assertTrue(PayClient.getLastOrder().contains("price=100.0"));
        assertEquals("支付失败", text(next(recharge, PayNotifyActivity.class), R.id.head_title));
        assertEquals("账户充值", lastOrder().get("goodsname").getAsString());
        assertEquals("100.00", lastOrder().get("totalprice").getAsString());
        assertEquals("5000.00", balance());

        PayClient.setPaid(true);
        click(recharge, R.id.activity_recharge_next);
        tapInDialog("微信支付");
        assertEquals("WxPayUtils2", PayClient.getLastPayer());
        assertEquals("支付成功", text(next(recharge, PayNotifyActivity.class), R.id.head_title));
    }

    @Test
    public void rechargeNeedsAPositiveAmount() {
        logIn();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Clearing dialogs first lets the final assertNull prove that neither click opened the
        // payment choice.
        ShadowDialog.reset();
        click(recharge, R.id.activity_recharge_next);
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Both an empty field and 0 are rejected with the same toast.
        type(recharge, R.id.activity_recharge_price, "0");
        click(recharge, R.id.activity_recharge_next);
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
