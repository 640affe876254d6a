/*
 * Robolectric tests of the home tab of MainActivity: the banner pager opening an ad page, the
 * price ticker that changes over time and opens the oil price list, the city header that goes
 * through ChooseAreaActivity and reloads prices, the shortcut buttons that pass through login, and
 * the "want to add oil" button that jumps to the Classify tab. Each test starts the activity
 * through startMain, which keeps its controller in a field so a test can later pause and resume
 * that same instance. Timed behaviour is driven by idling the main looper, and the helpers read
 * results from views and from the fragment manager.
 */
package com.pellarix;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.pellarix.activity.AllTextActivity;
import com.pellarix.activity.ChooseAreaActivity;
import com.pellarix.activity.LoginActivity;
import com.pellarix.activity.MyGradeActivity;
import com.pellarix.activity.MyOilActivity;
import com.pellarix.activity.MyOrderActivity;
import com.pellarix.activity.MyWalletActivity;
import com.pellarix.activity.OilPriceActivity;
import com.pellarix.fragment.ClassifyFragment;
import com.pellarix.http.bean.FindGoodsListDataBean;
import com.pellarix.view.MyViewPager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends PellaRixTestBase {

    /**
     * Set by startMain so J21 can pause and resume the running MainActivity after the area screen
     * has finished.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity startMain() {
        // setup() takes the activity through create, start and resume, so the home views exist
        // before await() lets the startup requests complete.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        await();
        return controller.get();
    }

    /** The ticker's lines, both children of the switcher (the one shown and the one going out). */
    private static String ticker(MainActivity main) {
        TextSwitcher prices = (TextSwitcher) main.findViewById(R.id.fragment_home_textSwitcher);
        // Both children are read because a TextSwitcher alternates between its two views on each
        // switch, so the current line may sit in either one; contains() on the joined string then
        // matches regardless of which child is showing.
        return ((TextView) prices.getChildAt(0)).getText() + "|" + ((TextView) prices.getChildAt(1)).getText();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void J20_bannerTickerAndCity() {
        MainActivity main = startMain();
        // The header starts on 北京市, and J21 later asserts that it changes.
        assertEquals("北京市", text(main, R.id.head_right_text));

        MyViewPager pager = (MyViewPager) main.findViewById(R.id.fragment_home_viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Tapping the first page child has to start AllTextActivity; its intent is then used to
        // build that screen.
        pager.getChildAt(0).performClick();
        Intent ad = nextStarted(main);
        assertEquals(AllTextActivity.class.getName(), ad.getComponent().getClassName());
        AllTextActivity page = Robolectric.buildActivity(AllTextActivity.class, ad).setup().get();
        WebView web = (WebView) page.findViewById(R.id.activity_all_text_webView);
        // The web view's URL is the test server's base URL plus "ad/1", so the ad link is resolved
        // against whichever server the base class runs.
        assertEquals(server.baseUrl() + "ad/1", shadowOf(web).getLastLoadedUrl());

        // The first ticker line is present right after startup, before any time passes.
        assertTrue(ticker(main).contains("0#柴油-7.05元/升，8450.00元/吨"));
        // Idling the main looper four seconds lets the ticker's scheduled switch run, which brings
        // the -10# line into one of the two children.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(ticker(main).contains("-10#柴油-7.38元/升"));
        click(main, R.id.fragment_home_textSwitcher);
        assertEquals(OilPriceActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.fragment_home_close);
        // The close button hides the whole marquee (GONE), not just the switcher.
        assertEquals(View.GONE, main.findViewById(R.id.fragment_home_marquee).getVisibility());
    }

    @Test
    public void J21_chooseCityReloadsPrices() {
        MainActivity main = startMain();
        click(main, R.id.head_right_text);
        // The city screen is started for a result, so it is read from the started-for-result
        // record rather than through nextStarted.
        Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ChooseAreaActivity.class.getName(), choose.getComponent().getClassName());
        ChooseAreaActivity area = Robolectric.buildActivity(ChooseAreaActivity.class, choose).setup().get();
        await();
        ListView list = (ListView) area.findViewById(R.id.activity_choose_area_listView);
        assertEquals(4, list.getAdapter().getCount());
        // The view argument is null because performItemClick only needs the position and id;
        // position 2 is the province picked from the four rows.
        list.performItemClick(null, 2, 2);   // 河北省
        await();
        // Picking a province reloads the same list with that province's two cities instead of
        // opening a new screen.
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);   // 石家庄市
        assertTrue(area.isFinishing());
        // Picking a city finishes the screen with result code 20001 and the city name under
        // "area".
        assertEquals(20001, shadowOf(area).getResultCode());
        assertEquals("石家庄市", shadowOf(area).getResultIntent().getStringExtra("area"));

        // The result is not delivered back to main here; the header and prices only change once
        // main is paused and resumed.
        controller.pause().resume();
        await();
        assertEquals("石家庄市", text(main, R.id.head_right_text));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After the switch the -10# price is 7.30, where the Beijing line in J20 shows 7.38.
        assertTrue(ticker(main).contains("-10#柴油-7.30元/升"));
    }

    @Test
    public void J22_oilPricesAndBuyNow() {
        MainActivity main = startMain();
        // MainActivity is started first so that the close action below has a tab host to switch
        // to.
        OilPriceActivity prices = Robolectric.buildActivity(OilPriceActivity.class).setup().get();
        await();
        ListView list = (ListView) prices.findViewById(R.id.activity_oil_price_listView);
        assertEquals(5, list.getAdapter().getCount());   // header and four prices of 北京市
        // Position 0 is the header row, so position 1 is the first price; the count of 5 is that
        // header plus four prices.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("0#柴油", ((TextView) row.findViewById(R.id.item_oil_price_name)).getText().toString());
        assertEquals("7.35", ((TextView) row.findViewById(R.id.item_oil_price_worldPrice)).getText().toString());

        // This control both finishes the price screen and shows the Classify tab in the main
        // screen already running.
        click(prices, R.id.include7);
        assertTrue(prices.isFinishing());
        assertTrue(shown(main) instanceof ClassifyFragment);
    }

    @Test
    public void J23_shortcutsThroughTheGate() {
        MainActivity main = startMain();
        // Without a login the order shortcut opens LoginActivity first.
        click(main, R.id.fragment_home_order);
        Intent gate = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        type(login, R.id.activity_login_input_phoneNum_EditText, PHONE);
        type(login, R.id.activity_login_input_password_EditText, PASSWORD);
        click(login, R.id.activity_login_login_button);
        // After a login, the login screen starts the order list itself, carrying the shortcut's
        // list key 1.
        Intent orders = nextStarted(login);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("my_order_form_key", 0));

        // Having logged in earlier in this test, the remaining shortcuts open their screens
        // directly, without the login step.
        click(main, R.id.fragment_home_coupon);
        Intent wallet = nextStarted(main);
        assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(2, wallet.getIntExtra("act_my_wallet_type", 0));
        click(main, R.id.fragment_home_integral);
        assertEquals(MyGradeActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.fragment_home_oil);
        assertEquals(MyOilActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Browse parts first; "want to add oil" brings Classify back to oil.
        click(main, R.id.main_tab_classify);
        RadioGroup classes = (RadioGroup) main.findViewById(R.id.fragment_classify_radioGroup);
        // Child 2 is selected first so that the later check proves the button resets the category
        // to child 0.
        classes.getChildAt(2).performClick();
        await();
        click(main, R.id.main_tab_home);
        click(main, R.id.fragment_home_want_to_add_oil);
        assertTrue(shown(main) instanceof ClassifyFragment);
        assertTrue(((RadioButton) classes.getChildAt(0)).isChecked());
        android.widget.ListAdapter goods = ((PullToRefreshGridView) main.findViewById(R.id.fragment_classify_gridView))
                .getRefreshableView().getAdapter();
        assertEquals(4, goods.getCount());
        // The grid reloads to four goods, and its first item has class id 1.
        assertEquals(1, ((FindGoodsListDataBean) goods.getItem(0)).getClassid());
    }

    /**
     * Returns the first fragment that is not hidden, or null if all are hidden; null entries are
     * skipped because the support fragment manager's list can hold them.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
