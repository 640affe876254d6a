/*
 * Robolectric tests of browsing and buying goods: the category tab of MainActivity,
 * GoodsDetailsActivity opened for each detail type, cart adds with stock and oil quantity limits,
 * the group-buy list and the flash-sale list. Most tests build an activity, call await so its
 * requests finish, click views, then check the shown text or the intent returned by nextStarted.
 * nextStarted is expected to give null when an action is refused. Detail pages are built either by
 * details, which sets the same type and id extras the list screens are shown to send, or directly
 * from an intent a list started.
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pellarix.activity.AllTextActivity;
import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.activity.GroupBuyActivity;
import com.pellarix.activity.KillListActivity;
import com.pellarix.activity.LoginActivity;
import com.pellarix.activity.settlementActivity;
import com.pellarix.data.GoodsData;
import com.pellarix.http.bean.FindGoodsListDataBean;
import com.pellarix.view.MyViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class GoodsTest extends PellaRixTestBase {

    /**
     * Works for EditText quantity fields as well as labels, since both are TextViews.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * A caller's intent is reused when given, so extras such as isBefore survive; the type extra
     * selects what the page shows, and await lets its loads finish before the caller reads views.
     */
    private GoodsDetailsActivity details(int type, String id, Intent extras) {
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class);
        intent.putExtra("intent_goods_details_key", type);
        intent.putExtra("intent_goods_id_key", id);
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        await();
        return d;
    }

    /**
     * The HTML most recently given to the description WebView through loadDataWithBaseURL.
     */
    private static String description(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.activity_goods_details_web)).getLastLoadDataWithBaseURL().data;
    }

    private static int pictures(Activity a) {
        return ((MyViewPager) a.findViewById(R.id.activity_goods_details_viewPager)).getAdapter().getCount();
    }

    /**
     * Adapter of the GridView inside the pull-to-refresh wrapper, read fresh on each call so page
     * changes show.
     */
    private static ListAdapter grid(Activity main) {
        return ((PullToRefreshGridView) main.findViewById(R.id.fragment_classify_gridView)).getRefreshableView().getAdapter();
    }

    /**
     * With up true the refresh starts from the end of the grid, which the browse test expects to
     * append the next page (10 to 12 items); otherwise it expects the first page to be reloaded.
     */
    private void pull(PullToRefreshBase<?> view, boolean up) {
        if (up) {
            view.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        view.setRefreshing();
        await();
    }

    @Test
    public void J24_browseByCategory() {
        // The city is set before MainActivity is built, so the first category load already uses
        // it.
        UserData.getInstance().setCityid(RuntimeEnvironment.getApplication(), "8");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        click(main, R.id.main_tab_classify);
        RadioGroup classes = (RadioGroup) main.findViewById(R.id.fragment_classify_radioGroup);
        assertEquals(6, classes.getChildCount());   // three classes, each with a divider
        assertEquals("油品", ((TextView) classes.getChildAt(0)).getText().toString());
        // Oil is sold in 石家庄市 as two of the four oils.
        assertEquals(2, grid(main).getCount());
        // getView with a null convertView builds a standalone cell, so its click works without
        // laying out the grid.
        View cell = grid(main).getView(0, null, null);
        cell.findViewById(R.id.item_classify_linear).performClick();
        Intent open = nextStarted(main);
        assertEquals(GoodsDetailsActivity.class.getName(), className(open));
        assertEquals(2, open.getIntExtra("intent_goods_details_key", 0));
        // Oil cells open detail type 2.
        assertEquals("1", open.getStringExtra("intent_goods_id_key"));

        // Child 2 is the second class button, because a divider follows each class.
        classes.getChildAt(2).performClick();
        await();
        assertEquals(10, grid(main).getCount());
        PullToRefreshGridView gridView = (PullToRefreshGridView) main.findViewById(R.id.fragment_classify_gridView);
        pull(gridView, true);
        assertEquals(12, grid(main).getCount());
        pull(gridView, false);
        assertEquals(10, grid(main).getCount());
        // The reloaded first page holds class 2 goods; an ordinary goods cell opens detail type 1
        // with its id, here 12.
        assertEquals(2, ((FindGoodsListDataBean) grid(main).getItem(0)).getClassid());
        grid(main).getView(1, null, null).findViewById(R.id.item_classify_linear).performClick();
        open = nextStarted(main);
        assertEquals(1, open.getIntExtra("intent_goods_details_key", 0));
        assertEquals("12", open.getStringExtra("intent_goods_id_key"));
    }

    @Test
    public void J25_detailsOfEachType() {
        // Type 1 shows a per-piece price, type 2 shows both litre and ton prices, and type 3 shows
        // the sale price, the old price and the sale pay label.
        GoodsDetailsActivity d = details(1, "11", null);
        assertEquals("机油滤清器", text(d, R.id.activity_goods_details_name));
        assertEquals("￥85.00/件", text(d, R.id.activity_goods_details_price));
        assertEquals(2, pictures(d));
        assertTrue(description(d).contains("<p>适用于多数国产工程机械柴油机。</p>"));

        d = details(2, "1", null);
        assertEquals("国VI 0#柴油", text(d, R.id.activity_goods_details_name));
        assertEquals("￥7.05/升", text(d, R.id.litre_price_textView));
        assertEquals("￥8450.00/吨", text(d, R.id.ton_price_textView));
        assertEquals(2, pictures(d));

        d = details(3, "1", null);
        assertEquals("刹车片", text(d, R.id.activity_goods_details_name));
        assertEquals("￥199.00/件", text(d, R.id.activity_goods_details_price));
        assertEquals("￥260.00/件", text(d, R.id.activity_goods_details_price_old));
        assertEquals("立即秒杀", text(d, R.id.activity_goods_details_pay));
        assertEquals(1, pictures(d));

        // Types 4 and 6 show the same group price of 8100.00 per ton against the old 8450.00.
        for (int type : new int[] {4, 6}) {
            d = details(type, "1", null);
            assertEquals("国VI 0#柴油", text(d, R.id.activity_goods_details_name));
            assertEquals("￥8100.00/吨", text(d, R.id.ton_price_textView));
            assertEquals("￥8450.00/吨", text(d, R.id.activity_goods_details_price_old));
            assertEquals(2, pictures(d));
        }

        // Type 5 shows the ton price in the main price field, and its description carries the
        // three-ton minimum.
        d = details(5, "1", null);
        assertEquals("国VI 0#柴油", text(d, R.id.activity_goods_details_name));
        assertEquals("￥8100.00/吨", text(d, R.id.activity_goods_details_price));
        assertTrue(description(d).contains("按吨购买3吨起售"));

        // Type 7 prices the goods in points and shows a count of one piece.
        d = details(7, "1", null);
        assertEquals("车载吸尘器", text(d, R.id.activity_goods_details_name));
        assertEquals("积分800", text(d, R.id.activity_goods_details_price));
        assertEquals("1件", text(d, R.id.activity_goods_details_text));
        assertEquals(1, pictures(d));
        assertTrue(description(d).contains("大吸力"));
    }

    /** The quantity field in the same row as the given stepper button. */
    private static EditText field(Activity d, int button) {
        // The litre and ton rows each hold a field with this same id, and findViewById on the
        // activity returns only the first match, so the search starts from the button's own row.
        return (EditText) ((View) d.findViewById(button).getParent()).findViewById(R.id.activity_goods_details_editText);
    }

    /**
     * Returns the latest toast of any step, so a check can pass on an earlier toast with the same
     * text unless toasts are reset.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void J26_addToCartAndGoToCart() {
        // MainActivity is built before the details page, so the cart intent can later be delivered
        // to this same controller through newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await();
        GoodsDetailsActivity goods = details(1, "11", null);
        // Not logged in yet, so adding opens LoginActivity for a result instead of adding.
        click(goods, R.id.activity_goods_details_add_car);
        assertEquals(LoginActivity.class.getName(), className(shadowOf(goods).getNextStartedActivityForResult().intent));
        logIn();
        type(goods, R.id.activity_goods_details_editText, "3");
        click(goods, R.id.activity_goods_details_add_car);
        assertEquals("加入购物车成功", toast());

        GoodsDetailsActivity oil = details(2, "1", null);
        // The litre field starts at 500.
        assertEquals("500", field(oil, R.id.litre_add_button).getText().toString());
        click(oil, R.id.activity_goods_details_goto_car);
        Intent cart = nextStarted(oil);
        assertEquals(MainActivity.class.getName(), className(cart));
        // The existing MainActivity gets the cart intent and is expected to show the cart list.
        controller.newIntent(cart);
        await();
        ListAdapter lines = ((ListView) controller.get().findViewById(R.id.activity_shop_cart_listView)).getAdapter();
        // The wrapped adapter's count leaves out header views; the two lines are goods 11 and
        // diesel.
        assertEquals(2, ((HeaderViewListAdapter) lines).getWrappedAdapter().getCount());
        GoodsData parts = (GoodsData) lines.getItem(0);
        assertEquals("11", parts.getId());
        assertEquals(5, parts.getNumber(), 0);   // 2 in the seeded cart and 3 more
        GoodsData diesel = (GoodsData) lines.getItem(1);
        // The diesel line holds the default 500 litres, although only the go-to-cart button was
        // clicked on the oil page.
        assertEquals(500, diesel.getNumber(), 0);
        assertEquals(2, diesel.getUnits());   // litres
    }

    @Test
    public void J26_stockAndOilQuantityRules() {
        logIn();
        GoodsDetailsActivity goods = details(1, "11", null);
        // 201 is above stock; subtracting from 201 gives 200, and subtracting from 1 keeps 1.
        type(goods, R.id.activity_goods_details_editText, "201");
        click(goods, R.id.activity_goods_details_add_car);
        assertEquals("库存不足", toast());
        click(goods, R.id.activity_goods_details_add_subtract);
        assertEquals("200", text(goods, R.id.activity_goods_details_editText));
        type(goods, R.id.activity_goods_details_editText, "1");
        click(goods, R.id.activity_goods_details_add_subtract);
        assertEquals("1", text(goods, R.id.activity_goods_details_editText));
        // Within stock here, but the 2 already in the cart make 201: the server refuses.
        type(goods, R.id.activity_goods_details_editText, "199");
        // Cleared so the assertion cannot pass on the earlier refusal with the same text.
        ShadowToast.reset();
        click(goods, R.id.activity_goods_details_add_car);
        assertEquals("库存不足", toast());

        GoodsDetailsActivity oil = details(2, "1", null);
        EditText litres = field(oil, R.id.litre_add_button);
        EditText tons = field(oil, R.id.ton_add_button);
        // The litre field does not go below 500: subtracting at 500 keeps it, and adding to 120
        // gives 500.
        click(oil, R.id.litre_subtract_button);
        assertEquals("500", litres.getText().toString());
        litres.setText("120");
        click(oil, R.id.litre_add_button);
        assertEquals("500", litres.getText().toString());
        // Adding tons to an empty field gives 3 and sets litres to 0, so only one unit holds a
        // quantity; subtracting at 3 keeps 3.
        click(oil, R.id.ton_add_button);
        assertEquals("3", tons.getText().toString());
        assertEquals("0", litres.getText().toString());
        click(oil, R.id.ton_subtract_button);
        assertEquals("3", tons.getText().toString());
        // 2.5 tons is refused as under three; 3.5 plus one step gives 4.5, which is accepted.
        tons.setText("2.5");
        click(oil, R.id.activity_goods_details_add_car);
        assertEquals("油品购买量不能小于3吨", toast());
        tons.setText("3.5");
        click(oil, R.id.ton_add_button);
        assertEquals("4.5", tons.getText().toString());
        click(oil, R.id.activity_goods_details_add_car);
        assertEquals("加入购物车成功", toast());
    }

    @Test
    public void J27_groupBuyJoin() {
        logIn();
        GroupBuyActivity groups = Robolectric.buildActivity(GroupBuyActivity.class).setup().get();
        await();
        ListView list = ((PullToRefreshListView) groups.findViewById(R.id.activity_group_buy_listView)).getRefreshableView();
        assertEquals(3, list.getAdapter().getCount());   // the header row and the two groups of 北京市 not ended
        // Position 1 skips the header row, so this is the first group.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("已购买：86吨", ((TextView) row.findViewById(R.id.item_group_buy_list_number)).getText().toString());
        assertEquals("￥8100.00/吨", ((TextView) row.findViewById(R.id.item_group_buy_list_price)).getText().toString());
        // The header text opens the rules page with key 2, whose text is expected to start with
        // its title.
        click(groups, R.id.head_right_text);
        Intent rules = nextStarted(groups);
        assertEquals(2, rules.getIntExtra("for AllTextActivity Key", 0));
        AllTextActivity page = Robolectric.buildActivity(AllTextActivity.class, rules).setup().get();
        await();
        assertTrue(text(page, R.id.activity_all_text).startsWith("团购说明"));

        // Position 1 counts the header, so this opens the first group: type 6 with isBefore set.
        list.performItemClick(null, 1, 1);
        Intent open = nextStarted(groups);
        assertEquals(6, open.getIntExtra("intent_goods_details_key", 0));
        assertTrue(open.getBooleanExtra("isBefore", false));
        GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, open).setup().get();
        await();
        // Adding tons gives 3, and pay goes straight to settlement type 1 as oil with 3 tons.
        click(d, R.id.ton_add_button);
        click(d, R.id.activity_goods_details_pay);
        Intent settle = nextStarted(d);
        assertEquals(settlementActivity.class.getName(), className(settle));
        assertEquals(1, settle.getIntExtra("type", 0));
        assertEquals("1", settle.getStringExtra("goodsid"));
        assertTrue(settle.getBooleanExtra("isoil", false));
        assertEquals(3f, settle.getFloatExtra("goodsnum", 0), 0);

        // An empty ton field is refused with a toast.
        field(d, R.id.ton_add_button).setText("");
        click(d, R.id.activity_goods_details_pay);
        assertEquals("请输入数量", toast());
        // Type 5 with isBefore settles as type 1, not oil, with a count of 1.
        d = details(5, "1", new Intent().putExtra("isBefore", true));
        click(d, R.id.activity_goods_details_pay);
        settle = nextStarted(d);
        assertEquals(1, settle.getIntExtra("type", 0));
        assertFalse(settle.getBooleanExtra("isoil", true));
        assertEquals(1f, settle.getFloatExtra("goodsnum", 0), 0);
        // The second group has not started: pay shows a toast and starts nothing.
        list.performItemClick(null, 2, 2);
        d = Robolectric.buildActivity(GoodsDetailsActivity.class, nextStarted(groups)).setup().get();
        await();
        click(d, R.id.activity_goods_details_pay);
        assertEquals("团购暂未开始", toast());
        assertNull(nextStarted(d));
    }

    @Test
    public void J28_flashSales() {
        logIn();
        KillListActivity kills = Robolectric.buildActivity(KillListActivity.class).setup().get();
        await();
        ListView list = ((PullToRefreshListView) kills.findViewById(R.id.activity_second_kill_list)).getRefreshableView();
        // A header row plus three sales, whose buttons read running, not started and ended, in
        // that order.
        assertEquals(4, list.getAdapter().getCount());
        String[] buttons = {"秒杀", "未开始", "已结束"};
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i + 1, null, list);
            assertEquals(buttons[i], ((TextView) row.findViewById(R.id.item_kill_list_button)).getText().toString());
        }
        // The running sale's button settles as type 2 with one piece; the not-started button
        // starts nothing.
        View running = list.getAdapter().getView(1, null, list);
        running.findViewById(R.id.item_kill_list_button).performClick();
        Intent settle = nextStarted(kills);
        assertEquals(settlementActivity.class.getName(), className(settle));
        assertEquals(2, settle.getIntExtra("type", 0));
        assertEquals(1f, settle.getFloatExtra("goodsnum", 0), 0);
        list.getAdapter().getView(2, null, list).findViewById(R.id.item_kill_list_button).performClick();
        assertNull(nextStarted(kills));

        // The header text opens the rules page with key 3.
        click(kills, R.id.head_right_text);
        assertEquals(3, nextStarted(kills).getIntExtra("for AllTextActivity Key", 0));

        String[] refused = {null, "秒杀未开始", "秒杀已结束"};
        // Each row body opens detail type 3; add_top raises the count to 2, so the running sale
        // settles goods 1 with 2 pieces, while the other two show a refusal toast and start
        // nothing.
        for (int i = 0; i < 3; i++) {
            list.getAdapter().getView(i + 1, null, list).findViewById(R.id.kill_list_relative).performClick();
            Intent open = nextStarted(kills);
            assertEquals(3, open.getIntExtra("intent_goods_details_key", 0));
            GoodsDetailsActivity d = Robolectric.buildActivity(GoodsDetailsActivity.class, open).setup().get();
            await();
            click(d, R.id.activity_goods_details_add_top);
            click(d, R.id.activity_goods_details_pay);
            if (refused[i] == null) {
                settle = nextStarted(d);
                assertEquals(2, settle.getIntExtra("type", 0));
                assertEquals("1", settle.getStringExtra("goodsid"));
                assertEquals(2f, settle.getFloatExtra("goodsnum", 0), 0);
            } else {
                assertEquals(refused[i], toast());
                assertNull(nextStarted(d));
            }
        }
    }
}
