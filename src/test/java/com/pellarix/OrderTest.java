/*
 * End-to-end tests of the order screens against the test server: MyOrderActivity's four tabbed
 * lists with paging, paying through PayClient, cancelling, confirming receipt, commenting, buying
 * again, OrderFormDetailActivity in each of its modes, map tracking in FollowOrderFormActivity,
 * and the SubOrderListActivity, OrderDetailActivity and CommentActivity screens. Most tests begin
 * with orders(entry), which logs in, starts MainActivity, opens the Me tab and follows one order
 * entry; it stores main and ordersController so tests can check the main screen or pause and
 * resume the list later. Other screens are built from started intents through controller, which
 * sends each intent through a Parcel first. New orders are placed by calling HttpService directly
 * and then refreshing a list, and static state is reset after every test.
 */
package com.pellarix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.activity.FollowOrderFormActivity;
import com.pellarix.activity.GroupBuyActivity;
import com.pellarix.activity.IntegralExchangeActivity;
import com.pellarix.activity.KillListActivity;
import com.pellarix.activity.MyGradeActivity;
import com.pellarix.activity.MyOilActivity;
import com.pellarix.activity.MyOrderActivity;
import com.pellarix.activity.MyShareActivity;
import com.pellarix.activity.OrderFormDetailActivity;
import com.pellarix.activity.PayNotifyActivity;
import com.pellarix.data.GoodsData;
import com.pellarix.http.HttpService;
import com.pellarix.http.bean.PagelistorderAppDataBean;
import com.pellarix.http.postbean.GetmoneyorderidPostBean;
import com.pellarix.http.postbean.InsergoodsPostBean;
import com.pellarix.http.postbean.InserintegralPostBean;
import com.pellarix.order.CommentActivity;
import com.pellarix.order.OrderDetailActivity;
import com.pellarix.order.SubOrderListActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pay.PayClient;

public class OrderTest extends PellaRixTestBase {

    /**
     * The ids of the four order lists; the not-received, not-commented and all lists sit on pager
     * items 1, 2 and 3, as J36 asserts.
     */
    private static final int UNPAID = R.id.activity_my_order_obligation_listView;
    private static final int NOT_RECEIVED = R.id.activity_my_order_fragment_not_received_listView;
    private static final int NOT_COMMENTED = R.id.activity_my_order_fragment_not_comment_listView;
    private static final int ALL = R.id.activity_my_order_fragment_all_order_listView;

    /**
     * Set by orders() and J44; J41 and buyAgainFromTheDetailAndRefused read its cart tab after a
     * buy-again has finished the order screen.
     */
    private MainActivity main;
    /**
     * Kept so tests can call pause().resume() on the order list, which is how its lists are
     * reloaded after a detail screen has changed an order.
     */
    private ActivityController<MyOrderActivity> ordersController;

    /**
     * Static fields persist across tests in the same JVM, so the paid flag and the point index are
     * reset here; -1 is also the value J45 expects once back has been handled.
     */
    @After
    public void resetStatics() {
        PayClient.setPaid(false);
        PellaRixApp.pointIndex = -1;
    }

    /** Logs in, starts the app, opens the Me tab and taps one of its order entries. */
    private MyOrderActivity orders(int entry) {
        logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        click(main, R.id.main_tab_me);
        click(main, entry);
        // The entry's started intent is built straight into MyOrderActivity, without the Parcel
        // round trip used by controller().
        ordersController = Robolectric.buildActivity(MyOrderActivity.class, nextStarted(main)).setup();
        await();
        return ordersController.get();
    }

    /** Starts the screen an Intent names, its extras sent through a Parcel as between processes. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> controller(Intent intent) {
        // Writing and reading back through a Parcel means any extra that cannot be flattened fails
        // here, as it would between processes.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // The read position has to be rewound to 0 after writing, or createFromParcel would read
        // from the end.
        p.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        // The rebuilt intent's extras are unparcelled lazily, so they need the test's class loader
        // to find app classes such as the order bean passed by orderDetail.
        sent.setExtrasClassLoader(getClass().getClassLoader());
        try {
            // The class comes from the intent's component, so the intent must be explicit; a class
            // that cannot be loaded turns into a test failure.
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(c, sent).setup();
            await();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T start(Intent intent) {
        // The explicit type argument fixes T for the generic helper, so callers can assign the
        // result straight to a specific activity type.
        return this.<T>controller(intent).get();
    }

    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    private static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    private static ListAdapter adapter(Activity a, int id) {
        // The pull-to-refresh list wraps the app's adapter in a HeaderViewListAdapter, so counts
        // and items are read from the wrapped adapter, which does not include header rows.
        return ((HeaderViewListAdapter) list(a, id).getAdapter()).getWrappedAdapter();
    }

    /** Row i of a list, drawn by its adapter. */
    private static View row(Activity a, int id, int i) {
        // A null convertView makes the adapter inflate and bind a new row, separate from any row
        // on screen; tapping it still runs the listeners the adapter attached.
        return adapter(a, id).getView(i, null, list(a, id));
    }

    private void tap(View view, int id) {
        view.findViewById(id).performClick();
        await();
    }

    /** Taps the positive button of the confirmation dialog shown last. */
    private void confirm() {
        // Only the latest dialog is searched, so this must follow the action that opened the
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_alert_positive).performClick();
        await();
    }

    private void pull(Activity a, int id, boolean up) {
        PullToRefreshListView view = a.findViewById(id);
        if (up) {
            // PULL_FROM_END makes the refresh load the next page; otherwise the list's current
            // mode is used, which in J36 reloads page one.
            view.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        view.setRefreshing();
        await();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int visibility(View v, int id) {
        return v.findViewById(id).getVisibility();
    }

    private static String orderId(Activity a, int list, int i) {
        return ((PagelistorderAppDataBean) adapter(a, list).getItem(i)).getOrderid();
    }

    /** Places goods orders (one wiper each) through the app's own ordering request, unpaid. */
    private void placeGoodsOrders(Activity a, int n, String paytype) {
        for (int i = 0; i < n; i++) {
            // Each request's callback fails the test with the server message if the order is
            // refused; only paytype varies between calls, and the other fields are fixed test
            // values.
            HttpService.insergoods(a, bean -> assertTrue(bean.getMsg(), bean.isSuccess()), new InsergoodsPostBean(
                    UserData.getToken(a), "19,1", 2, "", "1", "6", "101", "建国路93号", paytype, "2030-01-02", "2",
                    "张三", PHONE, "", "0", "", "", "1"));
        }
        // A single await after the loop lets all n responses arrive before the caller refreshes a
        // list.
        await();
    }

    @Test
    public void J36_myOrdersListEachStateAndPage() {
        MyOrderActivity orders = orders(R.id.fragment_person_pay_order);
        assertTrue(((RadioButton) orders.findViewById(R.id.activity_my_order_form_obligation_radioButton)).isChecked());
        View first = row(orders, UNPAID, 0);
        assertEquals("机油滤清器", text(first, R.id.activity_order_form_obligation_item_name_textView));
        assertEquals("数量：2件", text(first, R.id.activity_order_form_obligation_item_number_textView));
        assertEquals("￥170.00", text(first, R.id.activity_order_form_obligation_item_payment_textView));
        // The seeded data has one unpaid order.
        assertEquals(1, adapter(orders, UNPAID).getCount());

        // Ten more unpaid orders make two pages of ten.
        placeGoodsOrders(orders, 10, "2");
        // With eleven unpaid orders, a refresh from the start shows one page of ten.
        pull(orders, UNPAID, false);
        assertEquals(10, adapter(orders, UNPAID).getCount());
        pull(orders, UNPAID, true);
        // The next page adds the eleventh order, and the seeded order 90001 is at index 10, after
        // the ten new ones.
        assertEquals(11, adapter(orders, UNPAID).getCount());
        assertEquals("90001", orderId(orders, UNPAID, 10));
        pull(orders, UNPAID, true);
        // A second pull from the end adds nothing, because there is no third page.
        assertEquals(11, adapter(orders, UNPAID).getCount());
        pull(orders, UNPAID, false);
        // Refreshing from the start replaces the rows with page one again, so the count drops from
        // 11 back to 10.
        assertEquals(10, adapter(orders, UNPAID).getCount());

        // The other tabs: paid or shipped, received, and all orders in pages.
        ViewPager pager = orders.findViewById(R.id.activity_my_order_viewPager);
        click(orders, R.id.activity_my_order_form_not_received_radioButton);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, adapter(orders, NOT_RECEIVED).getCount());
        assertEquals("90002", orderId(orders, NOT_RECEIVED, 0));
        assertEquals("90004", orderId(orders, NOT_RECEIVED, 1));
        click(orders, R.id.activity_my_order_form_not_comment_radioButton);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, adapter(orders, NOT_COMMENTED).getCount());
        assertEquals("90003", orderId(orders, NOT_COMMENTED, 0));
        click(orders, R.id.activity_my_order_form_all_order_radioButton);
        assertEquals(3, pager.getCurrentItem());
        pull(orders, ALL, false);
        pull(orders, ALL, true);
        // Two pages of the all list give 16 rows: the ten new orders plus six seeded ones, with
        // 90006 last at index 15.
        assertEquals(16, adapter(orders, ALL).getCount());
        assertEquals("90006", orderId(orders, ALL, 15));
    }

    /** The order list's rows by state and type: their labels and buttons. */
    @Test
    public void allOrdersShowTheButtonsOfEachStateAndType() {
        MyOrderActivity orders = orders(R.id.fragment_person_all_order);
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.activity_my_order_viewPager)).getCurrentItem());
        View unpaid = row(orders, ALL, 0);
        assertEquals("待付款", text(unpaid, R.id.activity_order_form_obligation_item_second_payment_textView));
        // Only unpaid rows wire the pay button; posAndWireOrdersCannotBePaidOnline checks the
        // opposite case.
        assertTrue(unpaid.findViewById(R.id.activity_order_form_obligation_item_payment_button).hasOnClickListeners());
        View shipped = row(orders, ALL, 1);
        assertEquals("待收货", text(shipped, R.id.activity_order_form_not_received_item_follow_textView));
        assertEquals(View.VISIBLE, visibility(shipped, R.id.activity_order_form_not_received_item_follow_form_button));
        assertEquals(View.VISIBLE, visibility(shipped, R.id.activity_order_form_not_received_item_confirm_received_button));
        View received = row(orders, ALL, 2);
        assertEquals(View.VISIBLE, visibility(received, R.id.activity_order_form_not_comment_item_comment_button));
        assertEquals(View.VISIBLE, visibility(received, R.id.activity_order_form_not_comment_item_buy_again_button));
        View paidOil = row(orders, ALL, 3);
        assertEquals("待发货", text(paidOil, R.id.activity_order_form_not_received_item_follow_textView));
        // A paid order that has not shipped hides the track button and shows the label image
        // instead.
        assertEquals(View.GONE, visibility(paidOil, R.id.activity_order_form_not_received_item_follow_form_button));
        assertEquals(View.VISIBLE, paidOil.findViewById(R.id.activity_order_form_not_received_item_label_imageView).getVisibility());
        View commented = row(orders, ALL, 4);
        assertEquals("完成", text(commented, R.id.activity_order_form_complete_item_second_complete_textView));
        assertEquals(View.VISIBLE, visibility(commented, R.id.activity_order_form_complete_item_buy_again_button));
        // Row 5 uses the same completed layout, but its status text reads as cancelled.
        assertEquals("订单已取消", text(row(orders, ALL, 5), R.id.activity_order_form_complete_item_second_complete_textView));
    }

    @Test
    public void J37_payAnUnpaidOrderFromItsRowOrDetail() {
        MyOrderActivity orders = orders(R.id.fragment_person_pay_order);
        View row = row(orders, UNPAID, 0);
        tap(row, R.id.activity_order_form_obligation_item_payment_button);
        Intent notify = nextStarted(orders);
        assertEquals(PayNotifyActivity.class.getName(), notify.getComponent().getClassName());
        // Before setPaid is called PayClient reports no payment, and the notify screen gets type
        // 1; after setPaid(true) below it gets 0.
        assertEquals(1, notify.getIntExtra("type", -1));
        assertEquals("AliPay2", PayClient.getLastPayer());
        // The recorded order string carries the order id and the price 170.0 from the row's
        // ￥170.00; the regex tolerates any other fields in between.
        assertTrue(PayClient.getLastOrder(), PayClient.getLastOrder().matches("orderId=90001&.*&price=170.0&.*n_aliPayNotify"));

        // A WeChat order with an invoice, paid from its detail.
        HttpService.insergoods(orders, bean -> assertTrue(bean.isSuccess()), new InsergoodsPostBean(UserData.getToken(orders),
                "19,1", 2, "", "1", "6", "101", "建国路93号", "3", "2030-01-02", "2", "张三", PHONE, "", "1", "公司", "北京", "1"));
        await();
        pull(orders, UNPAID, false);
        tap(row(orders, UNPAID, 0), R.id.activity_order_form_obligation_relative);
        OrderFormDetailActivity detail = start(nextStarted(orders));
        PayClient.setPaid(true);
        click(detail, R.id.activity_order_form_detail_pay_now_button);
        assertEquals(0, nextStarted(detail).getIntExtra("type", -1));
        // The payer recorded for this order differs from the first one, so the order's pay type
        // decides which client is used.
        assertEquals("WxPayUtils2", PayClient.getLastPayer());
    }

    @Test
    public void posAndWireOrdersCannotBePaidOnline() {
        MyOrderActivity orders = orders(R.id.fragment_person_pay_order);
        // Two orders with paytypes "4" and "5"; after the refresh they are rows 0 and 1, ahead of
        // the seeded order.
        placeGoodsOrders(orders, 1, "4");
        placeGoodsOrders(orders, 1, "5");
        pull(orders, UNPAID, false);
        for (int i = 0; i < 2; i++) {
            View row = row(orders, UNPAID, i);
            // No click listener on the row's pay button, and a disabled pay button in the detail,
            // for both pay types.
            assertFalse(row.findViewById(R.id.activity_order_form_obligation_item_payment_button).hasOnClickListeners());
            tap(row, R.id.activity_order_form_obligation_relative);
            OrderFormDetailActivity detail = start(nextStarted(orders));
            assertFalse(detail.findViewById(R.id.activity_order_form_detail_pay_now_button).isEnabled());
        }
    }

    @Test
    public void J38_cancelAnUnpaidOrderFromItsRowOrDetail() {
        MyOrderActivity orders = orders(R.id.fragment_person_pay_order);
        placeGoodsOrders(orders, 1, "2");
        pull(orders, UNPAID, false);
        // After one new order is placed, the seeded order 90001 is row 1, and it is the one
        // cancelled here.
        tap(row(orders, UNPAID, 1), R.id.activity_order_form_obligation_item_cancel_button);
        assertEquals("取消订单", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_ios_alert_msg));
        confirm();
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // A successful cancel reloads the unpaid list right away, leaving only the new order.
        assertEquals(1, adapter(orders, UNPAID).getCount());
        assertFalse("90001".equals(orderId(orders, UNPAID, 0)));

        tap(row(orders, UNPAID, 0), R.id.activity_order_form_obligation_relative);
        OrderFormDetailActivity detail = start(nextStarted(orders));
        click(detail, R.id.activity_order_form_detail_cancel_order_button);
        confirm();
        assertTrue(detail.isFinishing());
        // Cancelling from the detail only finishes that screen; the list shows the change once the
        // order screen is paused and resumed.
        ordersController.pause().resume();
        await();
        assertEquals(0, adapter(orders, UNPAID).getCount());
    }

    /** A dismissed dialog sends nothing; an order cancelled meanwhile is refused. */
    @Test
    public void cancellingTwiceIsRefused() {
        MyOrderActivity orders = orders(R.id.fragment_person_pay_order);
        tap(row(orders, UNPAID, 0), R.id.activity_order_form_obligation_relative);
        Intent open = nextStarted(orders);
        // Both screens are built from the same intent, so they show the same order; the second one
        // is used after the first has cancelled it.
        OrderFormDetailActivity first = start(open);
        OrderFormDetailActivity second = start(open);
        click(first, R.id.activity_order_form_detail_cancel_order_button);
        // The negative button closes the dialog without a request, so the first screen stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_alert_negative).performClick();
        await();
        assertFalse(first.isFinishing());
        click(first, R.id.activity_order_form_detail_cancel_order_button);
        confirm();
        assertTrue(first.isFinishing());
        click(second, R.id.activity_order_form_detail_cancel_order_button);
        confirm();
        // The server refuses a second cancel of the same order, and the screen stays open.
        assertEquals("该订单不能取消", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }

    @Test
    public void J39_confirmReceiptOpensTheCommentMode() {
        MyOrderActivity orders = orders(R.id.fragment_person_receive_order);
        assertTrue(((RadioButton) orders.findViewById(R.id.activity_my_order_form_not_received_radioButton)).isChecked());
        tap(row(orders, NOT_RECEIVED, 0), R.id.activity_order_form_not_received_item_confirm_received_button);
        confirm();
        Intent next = nextStarted(orders);
        assertEquals("90002", next.getStringExtra("orderid"));
        // Confirming receipt opens the detail of the same order in mode 3, which shows the comment
        // title.
        assertEquals(3, next.getIntExtra("order_form_detail", -1));
        OrderFormDetailActivity comment = start(next);
        assertEquals("评价", text(comment.getWindow().getDecorView(), R.id.head_title));
        ordersController.pause().resume();
        await();
        // After the reload the order has moved from not received to not commented: 2→1 and 1→2.
        assertEquals(1, adapter(orders, NOT_RECEIVED).getCount());
        assertEquals(2, adapter(orders, NOT_COMMENTED).getCount());
    }

    /** Not yet shipped is refused; the detail's confirm reopens it in comment mode; group buys hide it. */
    @Test
    public void confirmReceiptRulesInTheListAndTheDetail() {
        MyOrderActivity orders = orders(R.id.fragment_person_receive_order);
        // Row 1 has not been shipped, so confirming it is refused with a toast and nothing is
        // started.
        tap(row(orders, NOT_RECEIVED, 1), R.id.activity_order_form_not_received_item_confirm_received_button);
        confirm();
        assertEquals("订单尚未发货", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(orders));

        OrderFormDetailActivity detail = start(intent(OrderFormDetailActivity.class)
                .putExtra("orderid", "90041").putExtra("order_form_detail", 1));
        click(detail, R.id.activity_order_form_detail_confirm_received_button);
        confirm();
        assertTrue(detail.isFinishing());
        assertEquals(3, nextStarted(detail).getIntExtra("order_form_detail", -1));

        OrderFormDetailActivity group = start(intent(OrderFormDetailActivity.class)
                .putExtra("orderid", "90002").putExtra("order_form_detail", 1).putExtra("type", 1));
        // With type 1 the confirm button is INVISIBLE, not GONE, so it still takes up space in the
        // layout.
        assertEquals(View.INVISIBLE, group.findViewById(R.id.activity_order_form_detail_confirm_received_button).getVisibility());
    }

    private static void rate(Activity a, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            ((RatingBar) a.findViewById(ids[i])).setRating(5 - i);
        }
    }

    @Test
    public void J40_commentOnAReceivedOrder() {
        MyOrderActivity orders = orders(R.id.fragment_person_comment_order);
        tap(row(orders, NOT_COMMENTED, 0), R.id.activity_order_form_not_comment_item_comment_button);
        OrderFormDetailActivity detail = start(nextStarted(orders));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_order_form_detail_fifth_relative).getVisibility());
        // Publishing before any rating is set is refused with a toast, and the screen stays open.
        click(detail, R.id.activity_order_form_detail_publish_next_comment_button);
        assertEquals("请为订单评分", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        rate(detail, R.id.activity_order_form_detail_contribution_ratingBar,
                R.id.activity_order_form_detail_product_quality_ratingBar, R.id.activity_order_form_detail_product_describe_ratingBar);
        type(detail, R.id.activity_order_form_detail_detailed_comment_remark_editText, "很好");
        click(detail, R.id.activity_order_form_detail_publish_next_comment_button);
        assertEquals("发表评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        ordersController.pause().resume();
        await();
        // After the reload no order waits for a comment, and the same order in the all list (row
        // 2) now reads as complete.
        assertEquals(0, adapter(orders, NOT_COMMENTED).getCount());
        assertEquals("完成", text(row(orders, ALL, 2), R.id.activity_order_form_complete_item_second_complete_textView));
    }

    private String startedClass(Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    @Test
    public void J41_buyAgainByOrderType() {
        MyOrderActivity orders = orders(R.id.fragment_person_all_order);
        // The buy-again target depends on the order type: row 2 opens KillListActivity and row 5
        // opens GroupBuyActivity.
        tap(row(orders, ALL, 2), R.id.activity_order_form_not_comment_item_buy_again_button);
        assertEquals(KillListActivity.class.getName(), startedClass(orders));
        tap(row(orders, ALL, 5), R.id.activity_order_form_complete_item_buy_again_button);
        assertEquals(GroupBuyActivity.class.getName(), startedClass(orders));

        // Row 4 instead finishes the order screen and checks the cart tab of the MainActivity kept
        // in main.
        tap(row(orders, ALL, 4), R.id.activity_order_form_complete_item_buy_again_button);
        assertTrue(orders.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_cart)).isChecked());
        await();
        ListAdapter cart = ((HeaderViewListAdapter) ((ListView) main.findViewById(R.id.activity_shop_cart_listView))
                .getAdapter()).getWrappedAdapter();
        // The cart then holds two lines, and the reordered goods are the second.
        assertEquals(2, cart.getCount());
        assertEquals("发电机皮带", ((GoodsData) cart.getItem(1)).getName());
    }

    /** The detail buys again by its goods' type; a recharge order cannot be bought again. */
    @Test
    public void buyAgainFromTheDetailAndRefused() {
        MyOrderActivity orders = orders(R.id.fragment_person_all_order);
        String token = UserData.getToken(orders);
        // Places a points order and then a recharge order; after the refresh the recharge is the
        // newest, at row 0.
        HttpService.inserintegral(orders, b -> assertTrue(b.isSuccess()),
                new InserintegralPostBean(token, "2", "1", "6", "101", "建国路93号", 1f, "张三", PHONE));
        await();
        HttpService.getmoneyorderid(orders, b -> assertTrue(b.isSuccess()), new GetmoneyorderidPostBean(token, 100, 2));
        await();
        pull(orders, ALL, false);
        // The recharge is cancelled first, so its row switches to the completed layout that
        // carries a buy-again button.
        tap(row(orders, ALL, 0), R.id.activity_order_form_obligation_item_cancel_button);
        confirm();
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        View recharge = row(orders, ALL, 0);
        assertEquals("账户充值", text(recharge, R.id.activity_order_form_complete_item_name_textView));
        tap(recharge, R.id.activity_order_form_complete_item_buy_again_button);
        // Buying a recharge again is refused with a toast, and nothing is started.
        assertEquals("无法再次购买", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(orders));

        OrderFormDetailActivity points = start(intent(OrderFormDetailActivity.class)
                .putExtra("orderid", orderId(orders, ALL, 1)).putExtra("order_form_detail", 5).putExtra("type", 2));
        assertEquals("300积分", text(points.getWindow().getDecorView(), R.id.activity_order_form_detail_goods_price_textView));
        click(points, R.id.activity_order_form_detail_second_buy_again_button);
        assertEquals(IntegralExchangeActivity.class.getName(), startedClass(points));

        OrderFormDetailActivity goods = start(intent(OrderFormDetailActivity.class)
                .putExtra("orderid", "90005").putExtra("order_form_detail", 5));
        click(goods, R.id.activity_order_form_detail_second_buy_again_button);
        // From mode 5, buying goods again starts MainActivity; from mode 2 it finishes the detail
        // and checks main's cart tab directly.
        assertEquals(MainActivity.class.getName(), startedClass(goods));
        OrderFormDetailActivity again = start(intent(OrderFormDetailActivity.class)
                .putExtra("orderid", "90005").putExtra("order_form_detail", 2));
        click(again, R.id.activity_order_form_detail_buy_again_button);
        assertTrue(again.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_cart)).isChecked());
    }

    @Test
    public void J42_orderDetailInTheModeOfEachRow() {
        MyOrderActivity orders = orders(R.id.fragment_person_all_order);
        // Parallel arrays indexed by row: the part of the row to tap, the mode the detail is
        // opened with, and the button container that mode must show.
        int[] relatives = {R.id.activity_order_form_obligation_relative, R.id.activity_order_form_not_received_relative,
            R.id.activity_order_form_not_comment_relative, R.id.activity_order_form_not_received_relative,
            R.id.activity_order_form_complete_relative, R.id.activity_order_form_complete_relative};
        int[] modes = {0, 1, 4, 1, 5, 5};
        int[] buttons = {R.id.activity_order_form_detail_second_button_linear, R.id.activity_order_form_detail_third_button_linear,
            R.id.activity_order_form_detail_fifth_button_linear, R.id.activity_order_form_detail_third_button_linear,
            R.id.activity_order_form_detail_sixth_button_relative, R.id.activity_order_form_detail_sixth_button_relative};
        // All six details stay open, so fields and buttons can be checked afterwards and each
        // detail's buttons tested in its own mode.
        OrderFormDetailActivity[] details = new OrderFormDetailActivity[6];
        for (int i = 0; i < 6; i++) {
            tap(row(orders, ALL, i), relatives[i]);
            Intent open = nextStarted(orders);
            assertEquals(modes[i], open.getIntExtra("order_form_detail", -1));
            details[i] = start(open);
            assertEquals(View.VISIBLE, details[i].findViewById(buttons[i]).getVisibility());
        }
        View unpaid = details[0].getWindow().getDecorView();
        assertEquals("张三", text(unpaid, R.id.activity_order_form_detail_user_name_textView));
        assertEquals("北京市北京市朝阳区建国路93号", text(unpaid, R.id.activity_order_form_detail_received_address_textView));
        assertEquals("支付方式: 支付宝", text(unpaid, R.id.activity_order_form_detail_payment_way_textView));
        assertEquals("账户余额: 5000.00", text(unpaid, R.id.activity_order_form_detail_balance_textView));
        assertEquals(1, ((ListView) details[0].findViewById(R.id.activity_order_form_detail_listView)).getAdapter().getCount());
        assertEquals("订单号: 90001", text(unpaid, R.id.activity_order_form_detail_order_form_number_textView));
        assertEquals(View.VISIBLE, details[1].findViewById(R.id.activity_order_form_detail_follow_order_button).getVisibility());
        // Rows 1 and 3 share mode 1, but only the shipped order shows the track button; the paid,
        // unshipped one keeps it invisible.
        assertEquals(View.INVISIBLE, details[3].findViewById(R.id.activity_order_form_detail_follow_order_button).getVisibility());
        // A cancelled order hides the whole second section, even though it uses the same mode 5 as
        // the completed order.
        assertEquals(View.GONE, details[5].findViewById(R.id.activity_order_form_detail_second_relative).getVisibility());

        click(details[2], R.id.activity_order_form_detail_comment_order_button);
        assertTrue(details[2].isFinishing());
        // The comment button of the mode-4 detail finishes it and reopens the order in mode 3.
        assertEquals(3, nextStarted(details[2]).getIntExtra("order_form_detail", -1));
        click(details[1], R.id.activity_order_form_detail_follow_order_button);
        assertEquals("90002", nextStarted(details[1]).getStringExtra("orderid"));

        OrderFormDetailActivity oil = start(intent(OrderFormDetailActivity.class)
                .putExtra("orderid", "90004").putExtra("order_form_detail", 2));
        // In mode 2 this order shows the first button row but hides buy-again.
        assertEquals(View.VISIBLE, oil.findViewById(R.id.activity_order_form_detail_first_button_relative).getVisibility());
        assertEquals(View.GONE, oil.findViewById(R.id.activity_order_form_detail_buy_again_button).getVisibility());
    }

    private static BaiduMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.activity_follow_order_form_service_tel_map)).getMap();
    }

    /**
     * Idles the looper for the given time, lets any requests finish, and returns how many overlays
     * the map holds.
     */
    private int markersAfter(Activity a, int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        await();
        return map(a).getOverlays().size();
    }

    @Test
    public void J43_trackAShippedOrder() {
        MyOrderActivity orders = orders(R.id.fragment_person_receive_order);
        tap(row(orders, NOT_RECEIVED, 0), R.id.activity_order_form_not_received_item_follow_form_button);
        ActivityController<FollowOrderFormActivity> controller = controller(nextStarted(orders));
        FollowOrderFormActivity track = controller.get();
        View screen = track.getWindow().getDecorView();
        BaiduMap map = map(track);
        // A shipped order opens with two overlays, and the map's location comes from the tracking
        // data.
        assertEquals(2, map.getOverlays().size());
        assertEquals("张师傅", text(screen, R.id.activity_follow_order_form_name));
        assertEquals(39.9087, map.getMyLocationData().latitude, 1e-6);

        // Redrawn every 30 s while shown, and on the refresh button.
        for (int i = 0; i < 2; i++) {
            // The map is cleared before each wait, so the two markers counted afterwards were
            // drawn again by the timer; two rounds show that it repeats.
            map.clear();
            assertEquals(2, markersAfter(track, 30));
        }
        map.clear();
        // The refresh button redraws the markers at once, with no wait.
        click(track, R.id.head_right_img);
        assertEquals(2, map.getOverlays().size());
        controller.pause();
        map.clear();
        // While the screen is paused, a full minute brings no redraw, so the timer only runs while
        // the screen is shown.
        assertEquals(0, markersAfter(track, 60));

        click(track, R.id.activity_follow_order_form_tel_textView);
        assertEquals("联系张师傅", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_ios_alert_title));
        // The call is only made after the confirmation dialog; it starts ACTION_DIAL with the
        // courier's number, and the service line below uses its own number.
        confirm();
        Intent dial = nextStarted(track);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911112222", dial.getDataString());
        click(track, R.id.activity_follow_order_form_service_tel_textView);
        confirm();
        assertEquals("tel:4001234567", nextStarted(track).getDataString());
    }

    /** An order not on its way shows no markers and no contact to call. */
    @Test
    public void trackingAnOrderNotOnItsWayIsRefused() {
        logIn();
        FollowOrderFormActivity track = start(intent(FollowOrderFormActivity.class).putExtra("orderid", "90004"));
        // An order that is not being delivered gets a toast instead of markers.
        assertEquals("订单不在配送中", ShadowToast.getTextOfLatestToast());
        assertEquals(0, map(track).getOverlays().size());
        click(track, R.id.activity_follow_order_form_tel_textView);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_alert_title));
    }

    @Test
    public void J44_subOrdersAndTheOrderDetailTheyOpen() {
        logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        SubOrderListActivity subs = start(intent(SubOrderListActivity.class).putExtra("orderid", "90004"));
        int list = R.id.listviewOrderListView;
        // Order 90004 has two split orders; only the first shows buy-again.
        assertEquals(2, adapter(subs, list).getCount());
        View first = row(subs, list, 0);
        assertEquals("拆分订单：90041", text(first, R.id.txtOrderNumber));
        assertEquals("京B·Y5678", text(first, R.id.txtOilCarNumber));
        assertEquals(View.VISIBLE, visibility(first, R.id.btnAgainBuyOrder));
        assertEquals(View.INVISIBLE, visibility(row(subs, list, 1), R.id.btnAgainBuyOrder));

        first.performClick();
        Intent open = nextStarted(subs);
        // Clicking the row passes the buy-again wording as the "visible" extra, and the detail
        // then shows its buy-again row.
        assertEquals("再次购买显示", open.getStringExtra("visible"));
        OrderDetailActivity detail = start(open);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rllayoutOneBuyAgain).getVisibility());
        View screen = detail.getWindow().getDecorView();
        assertEquals("订货数量: 10吨", text(screen, R.id.tv_num));
        assertEquals("收  货  人：张三", text(screen, R.id.txtReceviePerson));
        click(detail, R.id.btnOneBuyAgin);
        assertTrue(detail.isFinishing());
        Intent cart = nextStarted(detail);
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        // The started intent is delivered to a new MainActivity, and the cart is then checked on
        // the instance held in main; the first line's quantity is 3.
        Robolectric.buildActivity(MainActivity.class, cart).setup();
        await();
        click(main, R.id.main_tab_cart);
        ListAdapter lines = ((HeaderViewListAdapter) ((ListView) main.findViewById(R.id.activity_shop_cart_listView))
                .getAdapter()).getWrappedAdapter();
        assertEquals(3f, ((GoodsData) lines.getItem(1)).getNumber(), 0);

        OrderDetailActivity message = start(intent(OrderDetailActivity.class)
                .putExtra("enter_mouth", "systemmessage").putExtra("orderid", "90002"));
        // Opened with the "systemmessage" entry, the detail lists two goods and hides its bottom
        // buttons.
        assertEquals(2, ((ViewGroup) message.findViewById(R.id.llayoutGoodslist)).getChildCount());
        assertEquals(View.GONE, message.findViewById(R.id.llayoutButtomButtonParent).getVisibility());
    }

    private Intent orderDetail(PagelistorderAppDataBean bean, int type, String visible) {
        // The order bean travels as the "data" extra, so it goes through the Parcel round trip in
        // controller().
        return intent(OrderDetailActivity.class).putExtra("enter_mouth", "orderlist").putExtra("data", bean)
                .putExtra("type", type).putExtra("visible", visible);
    }

    /** The order package's detail with a list row: cancel (or its refusal), track and comment. */
    @Test
    public void orderPackageDetailCancelsTracksAndComments() {
        MyOrderActivity orders = orders(R.id.fragment_person_all_order);
        ListAdapter all = adapter(orders, ALL);
        OrderDetailActivity unpaid = start(orderDetail((PagelistorderAppDataBean) all.getItem(0), 1, "取消显示"));
        click(unpaid, R.id.btnCancelOrder);
        confirm();
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // A successful cancel finishes with RESULT_OK, so the screen that started it can tell that
        // the order changed.
        assertEquals(Activity.RESULT_OK, shadowOf(unpaid).getResultCode());
        assertTrue(unpaid.isFinishing());

        PagelistorderAppDataBean shipped = (PagelistorderAppDataBean) all.getItem(1);
        OrderDetailActivity refused = start(orderDetail(shipped, 1, "取消显示"));
        click(refused, R.id.btnCancelOrder);
        confirm();
        assertEquals("该订单不能取消", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());

        // The same shipped row in type 2 with the track wording opens tracking with the courier's
        // phone as "transphone".
        OrderDetailActivity tracked = start(orderDetail(shipped, 2, "跟踪显示"));
        click(tracked, R.id.btnTrackOrder);
        Intent track = nextStarted(tracked);
        assertEquals(FollowOrderFormActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("13911112222", track.getStringExtra("transphone"));

        OrderDetailActivity received = start(orderDetail((PagelistorderAppDataBean) all.getItem(2), 3, "评价显示"));
        click(received, R.id.btnCommentOrder);
        Intent commentIntent = nextStarted(received);
        CommentActivity comment = start(commentIntent);
        assertEquals(1, ((ViewGroup) comment.findViewById(R.id.llayoutGoodslist)).getChildCount());
        click(comment, R.id.btnCommitButton);
        assertEquals("请为订单评分", ShadowToast.getTextOfLatestToast());
        rate(comment, R.id.rtbContribution, R.id.rtbProductQuality, R.id.rtbProductDescribe);
        click(comment, R.id.btnCommitButton);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        assertTrue(comment.isFinishing());
        // Robolectric does not route the comment screen's result back on its own, so it is fed in
        // here; receiving RESULT_OK makes the detail finish with RESULT_OK too.
        shadowOf(received).receiveResult(commentIntent, Activity.RESULT_OK, null);
        assertTrue(received.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(received).getResultCode());
    }

    @Test
    public void J45_backFromOrdersReturnsToThePointsScreen() {
        logIn();
        MyGradeActivity grade = start(intent(MyGradeActivity.class));
        // Opening exchange from the points screen records where back should return; the next
        // asserts show back going there.
        click(grade, R.id.btn_point_exchange);
        assertEquals(IntegralExchangeActivity.class.getName(), startedClass(grade));
        // The orders screen as a points exchange opens it.
        MyOrderActivity orders = start(intent(MyOrderActivity.class).putExtra("my_order_form_key", 1));
        // The back key is sent straight to onKeyDown, so the activity's own handler decides where
        // to go.
        orders.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MyGradeActivity.class.getName(), startedClass(orders));
        // Handling back resets pointIndex to -1.
        assertEquals(-1, PellaRixApp.pointIndex);
    }

    /** Back goes to the share screen (0), stored oil (2), or just closes the orders (none). */
    @Test
    public void backFromOrdersByPointIndex() {
        logIn();
        MyShareActivity share = start(intent(MyShareActivity.class));
        click(share, R.id.btn_exchange);
        assertEquals(IntegralExchangeActivity.class.getName(), startedClass(share));
        MyOrderActivity orders = start(intent(MyOrderActivity.class).putExtra("my_order_form_key", 1));
        click(orders, R.id.head_back);
        // The head back button returns to the share screen without finishing the order screen, so
        // the same instance can be tested again.
        assertEquals(MyShareActivity.class.getName(), startedClass(orders));
        assertFalse(orders.isFinishing());

        // Index 2 sends back to MyOilActivity.
        PellaRixApp.pointIndex = 2;
        click(orders, R.id.head_back);
        assertEquals(MyOilActivity.class.getName(), startedClass(orders));
        click(orders, R.id.head_back);
        // Back resets the index, as J45 shows, so the third back starts nothing and only finishes
        // the order screen.
        assertNull(nextStarted(orders));
        assertTrue(orders.isFinishing());
    }
}
