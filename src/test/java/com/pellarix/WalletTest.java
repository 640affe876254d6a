/*
 * Drives the wallet, stored-oil, invoice and pay-password screens through Robolectric and checks
 * what each screen shows and which screen it starts. The tests reach a screen either by tapping an
 * entry on a fresh MainActivity or by building an explicit Intent, then open it with the generic
 * open helper. The helpers shared by every test are open, fromMain, pick, row and rows, and they
 * handle header rows and popups the same way each time. Each test logs in first, because the data
 * the screens load depends on the account.
 */
package com.pellarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.bigkoo.pickerview.TimePopupWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.activity.AddOilActivity;
import com.pellarix.activity.GetOilActivity;
import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.activity.InvoiceInfoActivity;
import com.pellarix.activity.ModificationPsdActivity;
import com.pellarix.activity.RechargeActivity;
import com.pellarix.activity.MyOilActivity;
import com.pellarix.activity.MyOrderActivity;
import com.pellarix.activity.MyWalletActivity;
import com.pellarix.activity.PayIdentificationActivity;
import com.pellarix.activity.PayNotifyActivity;
import com.pellarix.activity.SetModificationActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet, stored oil and invoice screens.
 */
public class WalletTest extends PellaRixTestBase {

    /**
     * The cast is unchecked because the activity class is known only from the intent's component
     * name at run time.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        // The intent must name an explicit component; both explicit Intents and those returned by
        // nextStarted do.
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs the full create, start and resume sequence, so the screen's loading
            // work begins before await() is called.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            await();
            return activity;
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so callers need not declare it.
            throw new AssertionError(e);
        }
    }

    /** Taps an entry of the main screen, on the Me tab when asked, and returns what it opens. */
    private Intent fromMain(boolean me, int id) {
        // A new MainActivity is built for each call, so the result does not depend on which tab an
        // earlier test left selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        if (me) {
            // The Me tab is selected first so that the entries on that tab can be tapped; Home
            // entries are tapped directly.
            click(main, R.id.main_tab_me);
        }
        click(main, id);
        // Returns the Intent the tap produced without launching it, so callers can check its
        // extras before passing it to open.
        return nextStarted(main);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Gives the fully qualified class name, which the tests compare with
     * SomeActivity.class.getName().
     */
    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Picks an option (or a date) in the popup the last tap opened and confirms it. */
    private void pick(int option, Date date) {
        // The popup must be the one opened by the tap just before this call.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A non-null date means a TimePopupWindow is expected; otherwise an OptionsPopupWindow.
        // The wrong kind fails with a ClassCastException.
        if (date != null) {
            ((TimePopupWindow) popup).setTime(date);
        } else {
            ((OptionsPopupWindow) popup).setSelectOptions(option);
        }
        // The confirm button is found by its "submit" tag because this code holds no reference to
        // it.
        popup.getContentView().findViewWithTag("submit").performClick();
        await();
    }

    /**
     * Logs in with a chosen phone number and the shared PASSWORD, so a test can use an account
     * other than the one logIn uses.
     */
    private void logInAs(String phone) {
        Activity login = Robolectric.buildActivity(com.pellarix.activity.LoginActivity.class).setup().get();
        type(login, R.id.activity_login_input_phoneNum_EditText, phone);
        type(login, R.id.activity_login_input_password_EditText, PASSWORD);
        click(login, R.id.activity_login_login_button);
    }

    /** The row views of a list, header rows left out. */
    private static View row(ListView list, int index) {
        // Data index 0 comes after any header rows; for example, with one header, row(list, 2)
        // asks the adapter for position 3.
        int position = list.getHeaderViewsCount() + index;
        // A null convertView makes the adapter build a new row each time, so the returned view
        // reflects the current data.
        return list.getAdapter().getView(position, null, list);
    }

    private static int rows(ListView list) {
        // Header rows are subtracted so the count covers only data rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void J46_walletShowsBalanceCouponsAndTradeLog() {
        // The amounts and lists checked below depend on the logged-in account.
        logIn();
        MyWalletActivity wallet = open(fromMain(true, R.id.fragment_person_my_balance));
        assertEquals("￥5000.00", text(wallet, R.id.fragment_account_money));
        click(wallet, R.id.fragment_account_change_psd);
        Intent psd = nextStarted(wallet);
        assertEquals(ModificationPsdActivity.class.getName(), started(psd));
        // Extra value 2 is the one this account's password button passes to the change-password
        // screen.
        assertEquals(2, psd.getIntExtra("act_modification_psd", 0));
        click(wallet, R.id.fragment_account_charge_add_money);
        assertEquals(RechargeActivity.class.getName(), started(nextStarted(wallet)));

        // Valid coupons first, then the expired one with its stamp.
        ListView coupons = (ListView) wallet.findViewById(R.id.fragment_favourable_list);
        // Two valid coupons come first, followed by the expired one, so the expired one is data
        // row 2.
        assertEquals(3, rows(coupons));
        View expired = row(coupons, 2);
        assertEquals("10.00元", ((TextView) expired.findViewById(R.id.item_favourable_roll_title)).getText().toString());
        assertEquals(View.VISIBLE, expired.findViewById(R.id.my_wallet_out_date).getVisibility());
        // The expired stamp shows only on the expired row.
        assertEquals(View.GONE, row(coupons, 0).findViewById(R.id.my_wallet_out_date).getVisibility());

        // The trade log: newest first; a pull up asks for the next page, which is empty.
        PullToRefreshListView trades = (PullToRefreshListView) wallet.findViewById(R.id.fragment_trade_record_list);
        // The list holds two records before the pull.
        assertEquals(2, rows(trades.getRefreshableView()));
        View spent = row(trades.getRefreshableView(), 0);
        assertEquals("-￥305.0", ((TextView) spent.findViewById(R.id.item_trade_record_money)).getText().toString());
        assertEquals("订单号90002", ((TextView) spent.findViewById(R.id.item_trade_record_order)).getText().toString());
        // Pulling from the end requests the next page, not a refresh of the first.
        trades.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
        trades.setRefreshing();
        await();
        // The count is still 2 and refreshing has stopped, so the empty page added no rows and did
        // not leave the list stuck in the refreshing state.
        assertEquals(2, rows(trades.getRefreshableView()));
        assertFalse(trades.isRefreshing());

        // The coupons shortcut on Home opens page 2; the trade tab has a title of its own.
        MyWalletActivity couponsPage = open(fromMain(false, R.id.fragment_home_coupon));
        // The Home shortcut opens the wallet with the coupons tab checked and the pager on page 1.
        assertTrue(((RadioButton) couponsPage.findViewById(R.id.activity_my_wallet_favourable_roll)).isChecked());
        assertEquals(1, ((ViewPager) couponsPage.findViewById(R.id.activity_my_wallet_viewPager)).getCurrentItem());
        click(couponsPage, R.id.activity_my_wallet_trade_record);
        // Switching to the trade tab changes the header title and moves the pager to page 2.
        assertEquals("交易记录", text(couponsPage, R.id.head_title));
        assertEquals(2, ((ViewPager) couponsPage.findViewById(R.id.activity_my_wallet_viewPager)).getCurrentItem());
    }

    @Test
    public void walletPayPasswordButtonOpensTheFirstPasswordScreenWithoutOne() {
        // This account opens the first-time password screen and has no coupons.
        logInAs("13700000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class);
        intent.putExtra("act_my_wallet_type", 1);
        MyWalletActivity wallet = open(intent);
        click(wallet, R.id.fragment_account_change_psd);
        assertEquals(SetModificationActivity.class.getName(), started(nextStarted(wallet)));
        // With no coupons the list has no data rows and the empty view is shown.
        assertEquals(0, rows((ListView) wallet.findViewById(R.id.fragment_favourable_list)));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.view_empty).getVisibility());
    }

    @Test
    public void J52_storedOilIsAddedAndDrawn() {
        logIn();
        // The stored-oil list below is read through a plain ListView adapter without subtracting
        // headers.
        MyOilActivity oil = open(fromMain(false, R.id.fragment_home_oil));
        ListView list = (ListView) oil.findViewById(R.id.lv_ptr);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // 10 tons are in stock before anything is drawn.
        assertEquals("存油量：10吨", ((TextView) row.findViewById(R.id.tv_oil_number)).getText().toString());

        // Adding oil lists the goods of the same kind; one goes to the cart and the cart tab opens.
        row.findViewById(R.id.btn_add_oil).performClick();
        AddOilActivity add = open(nextStarted(oil));
        ListView goods = ((PullToRefreshListView) add.findViewById(R.id.lv_ptr)).getRefreshableView();
        // The goods list is the refreshable view inside the pull-to-refresh wrapper, so rows and
        // row work on it.
        assertEquals(1, rows(goods));
        row(goods, 0).findViewById(R.id.btn_add_oil).performClick();
        await();
        Intent cart = nextStarted(add);
        assertEquals(MainActivity.class.getName(), started(cart));
        // Adding to the cart reopens MainActivity with main_tab set to 3.
        assertEquals(3, cart.getIntExtra("main_tab", 0));
        // Unlike row(), the position passed here counts header rows, so 1 is used rather than 0.
        goods.performItemClick(null, 1, 0);
        Intent details = nextStarted(add);
        assertEquals(GoodsDetailsActivity.class.getName(), started(details));
        assertEquals(2, details.getIntExtra("intent_goods_details_key", 0));

        // Drawing: the stock, the address and a freight quote for each quantity.
        row.findViewById(R.id.btn_get_oil).performClick();
        GetOilActivity get = open(nextStarted(oil));
        assertEquals("当前存油10吨", text(get, R.id.tv_goods_num));
        assertEquals("收货人：张三", text(get, R.id.tv_receiver));
        // The default quantity is 3 tons, quoted at 150.00.
        assertEquals("运费: 150.00", text(get, R.id.tv_receiver_address_price));
        click(get, R.id.btn_add);
        assertEquals("4", text(get, R.id.et_get_oil));
        // One tap on add raises the quantity to 4 and the quote to 200.00, which is 50.00 for each
        // ton.
        assertEquals("运费: 200.00", text(get, R.id.tv_receiver_address_price));
        get.findViewById(R.id.tv_delivery_way).performClick();
        assertEquals("商家送货", text(get, R.id.tv_delivery_way));

        // Freight by POS: the order waits for payment on the orders screen.
        click(get, R.id.tv_delivery_pay);
        // Payment option 0 is shown as POS.
        pick(0, null);
        assertEquals("POS", text(get, R.id.tv_delivery_pay));
        click(get, R.id.btn_oil_submit);
        Intent orders = nextStarted(get);
        assertEquals(MyOrderActivity.class.getName(), started(orders));
        // After submitting, the orders screen opens with my_order_form_key set to 3.
        assertEquals(3, orders.getIntExtra("my_order_form_key", 0));
        oil = open(new Intent(RuntimeEnvironment.getApplication(), MyOilActivity.class));
        row = ((ListView) oil.findViewById(R.id.lv_ptr)).getAdapter().getView(0, null, null);
        // Reopening the screen shows 10 - 4 = 6 tons, so the submitted order took the drawn
        // quantity out of stock.
        assertEquals("存油量：6吨", ((TextView) row.findViewById(R.id.tv_oil_number)).getText().toString());
    }

    @Test
    public void drawingOilKeepsTheQuantityInStockAndNeedsAFreightQuote() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetOilActivity.class);
        intent.putExtra("id", "1");
        GetOilActivity get = open(intent);
        // The quantity cannot go below 3, so minus leaves the default 3 unchanged.
        click(get, R.id.btn_minus);
        assertEquals("3", text(get, R.id.et_get_oil));
        type(get, R.id.et_get_oil, "20");
        // Typed values above stock are clamped: 20 becomes the 10 in stock, quoted at 500.00.
        assertEquals("10", text(get, R.id.et_get_oil));
        await();
        assertEquals("运费: 500.00", text(get, R.id.tv_receiver_address_price));
        type(get, R.id.et_get_oil, "1");
        // Typed values below the minimum rise to 3.
        assertEquals("3", text(get, R.id.et_get_oil));
        for (int i = 0; i < 5; i++) {
            click(get, R.id.btn_add);
        }
        // Five adds take 3 tons to 8, quoted at 8 × 50.00 = 400.00.
        assertEquals("运费: 400.00", text(get, R.id.tv_receiver_address_price));

        // The balance pays the freight after the pay password.
        get.findViewById(R.id.checkbox1).performClick();
        // Once the balance box is ticked, the separate freight-payment picker is disabled.
        assertFalse(get.findViewById(R.id.tv_delivery_pay).isEnabled());
        click(get, R.id.btn_oil_submit);
        Intent verify = nextStarted(get);
        assertEquals(PayIdentificationActivity.class.getName(), started(verify));
        // The balance route goes through the pay-password screen with type 5 rather than straight
        // to the orders screen.
        assertEquals(5, verify.getIntExtra("type", 0));
        PayIdentificationActivity pay = open(verify);
        type(pay, R.id.activity_pay_identification_password, "654321");
        click(pay, R.id.head_right_text);
        // A wrong password shows a toast and the screen stays open.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.activity_pay_identification_password, PASSWORD);
        click(pay, R.id.head_right_text);
        Intent done = nextStarted(pay);
        assertEquals(PayNotifyActivity.class.getName(), started(done));
        // A correct password opens the result screen with type 0.
        assertEquals(0, done.getIntExtra("type", 1));

        // 2 tons are left: no quote for the 3-ton minimum, so nothing can be submitted.
        get = open(intent);
        // Drawing 8 of the 10 tons leaves 2, and the screen warns about low stock as it opens.
        assertEquals("当前存油2吨", text(get, R.id.tv_goods_num));
        assertEquals("存油不足", ShadowToast.getTextOfLatestToast());
        click(get, R.id.btn_oil_submit);
        assertEquals("获取运费失败，无法提交订单", ShadowToast.getTextOfLatestToast());
        // Without a quote the submit tap starts no screen.
        assertNull(nextStarted(get));
    }

    @Test
    public void deliveryDateAndSlotFollowTheSameDayCutoffs() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetOilActivity.class);
        intent.putExtra("id", "1");
        GetOilActivity get = open(intent);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // The hour is read once, and each cutoff check below compares against it.
        int hour = c.get(Calendar.HOUR_OF_DAY);

        // A later day takes any slot.
        c.add(Calendar.DAY_OF_MONTH, 3);
        click(get, R.id.tv_year);
        pick(0, c.getTime());
        assertEquals(day.format(c.getTime()), text(get, R.id.tv_year));
        click(get, R.id.tv_day_time);
        pick(0, null);
        assertEquals("0-12点", text(get, R.id.tv_day_time));

        // A past day falls back to today, or to tomorrow after 19:59; today's slots close at 9, 16
        // and 19 o'clock.
        c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        click(get, R.id.tv_year);
        pick(0, c.getTime());
        // The date picked was yesterday, so +1 gives today and +2 gives tomorrow; for example, at
        // 20:30 the hour is 20 and the date becomes tomorrow.
        c.add(Calendar.DAY_OF_MONTH, hour > 19 ? 2 : 1);
        assertEquals(day.format(c.getTime()), text(get, R.id.tv_year));
        click(get, R.id.tv_day_time);
        pick(2, null);
        // Slot index 2 shows as 19-24 before 19 o'clock; from 19 o'clock on the label reads 0-12
        // instead.
        assertEquals(hour >= 19 ? "0-12点" : "19-24点", text(get, R.id.tv_day_time));
        click(get, R.id.tv_day_time);
        pick(0, null);
        // Slot 0 is refused from 9 o'clock on. At 14:00, for example, the label keeps 19-24 and a
        // dialog explains why; at 8:00 the label becomes 0-12.
        boolean refused = hour >= 9;
        assertEquals(refused ? (hour >= 19 ? "0-12点" : "19-24点") : "0-12点", text(get, R.id.tv_day_time));
        if (refused) {
            View msg = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_alert_msg);
            assertEquals("无法选择当天0-12点送货", ((TextView) msg).getText().toString());
        }
    }

    @Test
    public void J53_invoiceDetailsAreReturned() {
        logIn();
        InvoiceInfoActivity invoice = open(new Intent(RuntimeEnvironment.getApplication(), InvoiceInfoActivity.class));
        // Before anything is picked, the content is the default and the icon next to the title row
        // is hidden.
        assertEquals("油品", text(invoice, R.id.tv_invoice_content));
        assertEquals(View.GONE, invoice.findViewById(R.id.iv_invoice_parent).getVisibility());
        click(invoice, R.id.rl_invoice_type);
        pick(1, null);
        // Picking type option 1 selects the ordinary invoice and shows that icon.
        assertEquals("普通发票", text(invoice, R.id.tv_invoice_type));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.iv_invoice_parent).getVisibility());
        click(invoice, R.id.rl_invoice_content);
        pick(2, null);
        assertEquals("明细", text(invoice, R.id.tv_invoice_content));

        // The title is checked before the address, so each missing field produces its own toast in
        // turn.
        click(invoice, R.id.btn_sure);
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        type(invoice, R.id.et_invoice_title, "演示物流有限公司");
        click(invoice, R.id.btn_sure);
        assertEquals("请填写发票接收地址", ShadowToast.getTextOfLatestToast());
        type(invoice, R.id.et_invoice_address, "北京市朝阳区建国路93号");
        click(invoice, R.id.btn_sure);
        assertTrue(invoice.isFinishing());
        // The result code is 90008, and the extras carry what was entered; billtype "1" matches
        // the type index picked.
        assertEquals(90008, shadowOf(invoice).getResultCode());
        Intent data = shadowOf(invoice).getResultIntent();
        assertEquals("演示物流有限公司", data.getStringExtra("head"));
        assertEquals("1", data.getStringExtra("billtype"));
        assertEquals("明细", data.getStringExtra("billcontentname"));
        assertEquals("北京市朝阳区建国路93号", data.getStringExtra("billaddr"));

        // No invoice: the screen closes with no result.
        invoice = open(new Intent(RuntimeEnvironment.getApplication(), InvoiceInfoActivity.class));
        // With no invoice type picked, confirming closes the screen with RESULT_CANCELED and no
        // result data.
        click(invoice, R.id.btn_sure);
        assertTrue(invoice.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(invoice).getResultCode());
    }
}
