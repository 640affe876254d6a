/*
 * Robolectric tests of the shopping cart tab. Each test logs in, adds goods through the backend
 * and opens MainActivity on the cart tab. It then clicks rows, checkboxes and buttons, and checks
 * the shown total, the row fields, the server's cart data and the intent that checkout starts.
 * openCart must run first in every test, because it sets main and cartView, which every other
 * helper reads. The expected totals assume a first line of goods 11 with count 2 at 85.00 each,
 * and goods 12 at 65.00 each.
 */
package com.pellarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.pellarix.activity.GoodsDetailsActivity;
import com.pellarix.activity.settlementActivity;
import com.pellarix.fragment.ShoppingCartFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CartTest extends PellaRixTestBase {

    /**
     * Activity from the latest openCart; settle reads the intents started from it.
     */
    private MainActivity main;
    /**
     * Root view of the ShoppingCartFragment found after the tab click; if no such fragment is
     * attached it stays null and every helper fails on it.
     */
    private View cartView;

    /** Logs in, puts these goods (id, count pairs) into the cart beside the seeded line and opens the cart tab. */
    private void openCart(String... goods) {
        logIn();
        // goods is read in pairs, so an odd-length argument throws on goods[i + 1]; every line is
        // inserted with unit 1.
        for (int i = 0; i < goods.length; i += 2) {
            assertTrue(backend("app/goods/insertShop", "goodsid", goods[i], "num", goods[i + 1], "unit", "1")
                    .get("success").getAsBoolean());
        }
        // The activity is built only after the inserts, so its first cart load already includes
        // them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        click(main, R.id.main_tab_cart);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingCartFragment) {
                cartView = f.getView();
            }
        }
    }

    /** Clicks a view of the cart tab and waits for its requests. */
    private void press(int id) {
        cartView.findViewById(id).performClick();
        await();
    }

    /**
     * populateItems makes the shadow lay out the list, so getChildAt returns real row views; the
     * tests treat child index i as the same line as cart().get(i).
     */
    private View row(int i) {
        ListView list = (ListView) cartView.findViewById(R.id.activity_shop_cart_listView);
        shadowOf(list).populateItems();
        return list.getChildAt(i);
    }

    private void tap(View row, int id) {
        row.findViewById(id).performClick();
        await();
    }

    /**
     * Returns the total exactly as shown, with two decimals, e.g. "235.00".
     */
    private String total() {
        return ((TextView) cartView.findViewById(R.id.activity_shop_cart_total_price_textView)).getText().toString();
    }

    /**
     * The server's cart lines, in the order the tests expect the rows to follow.
     */
    private JsonArray cart() {
        return backend("app/level/findShoppingApp").getAsJsonArray("data");
    }

    @Test
    public void J29_cartLinesSelectionQuantitiesAndTotals() {
        // Rows are goods 11 × 2 and goods 12 × 1, both selected: 2 × 85.00 + 65.00 = 235.00.
        openCart("12", "1");
        assertEquals("235.00", total());
        assertEquals("机油滤清器", ((TextView) row(0).findViewById(R.id.activity_shop_cart_item_name_textView)).getText());
        // The grid of four goods under the list; its first cell opens the details page for goods
        // 13.
        GridView grid = (GridView) cartView.findViewById(R.id.activity_shop_cart_gridView);
        assertEquals(4, grid.getAdapter().getCount());
        shadowOf(grid).populateItems();
        grid.getChildAt(0).findViewById(R.id.activity_shop_cart_gridView_linear).performClick();
        Intent details = nextStarted(main);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("13", details.getStringExtra("intent_goods_id_key"));

        // Unchecking goods 12 leaves 2 × 85.00 = 170.00, clears select-all and is stored on the
        // server as isselect 0.
        tap(row(1), R.id.activity_shop_cart_item_checkBox);
        assertEquals("170.00", total());
        assertFalse(((CheckBox) cartView.findViewById(R.id.activity_shop_cart_select_all_checkBox)).isChecked());
        assertEquals(0, cart().get(1).getAsJsonObject().get("isselect").getAsInt());

        // Counts are floats, so 3 shows as "3.0"; 3 × 85.00 = 255.00 while goods 12 stays
        // unselected, and the delete button then lowers the server count back to 2.
        tap(row(0), R.id.activity_shop_cart_item_add_imageButton);
        assertEquals("3.0", ((TextView) row(0).findViewById(R.id.activity_shop_cart_item_number_editText)).getText().toString());
        assertEquals("255.00", total());
        tap(row(0), R.id.activity_shop_cart_item_delete_imageButton);
        assertEquals(2, cart().get(0).getAsJsonObject().get("num").getAsInt());

        // Select-all re-selects goods 12: 2 × 85.00 + 65.00 = 235.00 again, with isselect 1 on the
        // server.
        press(R.id.activity_shop_cart_select_all_checkBox);
        assertEquals("235.00", total());
        assertEquals(1, cart().get(1).getAsJsonObject().get("isselect").getAsInt());

        // Two lines raised before either answer arrives: each keeps its own count.
        row(0).findViewById(R.id.activity_shop_cart_item_add_imageButton).performClick();
        // No await follows the first click, so both requests are pending at once; expected 3 ×
        // 85.00 + 2 × 65.00 = 385.00.
        tap(row(1), R.id.activity_shop_cart_item_add_imageButton);
        assertEquals("3.0", ((TextView) row(0).findViewById(R.id.activity_shop_cart_item_number_editText)).getText().toString());
        assertEquals("2.0", ((TextView) row(1).findViewById(R.id.activity_shop_cart_item_number_editText)).getText().toString());
        assertEquals("385.00", total());
    }

    @Test
    public void J30_editModeDeletesTheCheckedLines() {
        // Rows are goods 11, 12 and 13 in that order.
        openCart("12", "1", "13", "2");
        // The header text toggles edit mode; its label switches, and it is expected back on the
        // edit label once the delete succeeds.
        press(R.id.head_right_text);
        assertEquals("完成", ((TextView) cartView.findViewById(R.id.head_right_text)).getText());
        // The delete checkbox marks every line and the row tap then clears goods 12, so the delete
        // removes goods 11 and 13, leaving 1 × 65.00.
        press(R.id.activity_shop_cart_delete_checkBox);
        tap(row(1), R.id.activity_shop_cart_item_checkBox);
        press(R.id.activity_shop_cart_delete_button);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("编辑", ((TextView) cartView.findViewById(R.id.head_right_text)).getText());
        assertEquals(1, cart().size());
        assertEquals("12", cart().get(0).getAsJsonObject().get("goodsid").getAsString());
        assertEquals("空气滤清器", ((TextView) row(0).findViewById(R.id.activity_shop_cart_item_name_textView)).getText());
        assertEquals("65.00", total());
    }

    /**
     * Returns the started intent, or null when checkout is refused with a toast.
     */
    private Intent settle() {
        press(R.id.activity_shop_cart_settle_button);
        return nextStarted(main);
    }

    @Test
    public void J31_checkoutOpensSettlementWithTheCartBundle() {
        // Rows are goods 11 × 2, goods 12 × 1 and oil goods 1 × 3, all selected; oil mixed with
        // other goods is refused.
        openCart("12", "1", "1", "3");
        assertNull(settle());
        assertEquals("油与商品不可同时购买", ShadowToast.getTextOfLatestToast());

        // With the oil line unchecked, goodsid joins each selected line as id,count with '#':
        // "11,2#12,1", type 0.
        tap(row(2), R.id.activity_shop_cart_item_checkBox);
        Intent goods = settle();
        assertEquals(settlementActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(0, goods.getIntExtra("type", -1));
        assertEquals("11,2#12,1", goods.getStringExtra("goodsid"));
        assertFalse(goods.getBooleanExtra("isoil", true));

        // Toggling all three leaves only the oil line selected: type 3, its single id, unit and
        // float count.
        tap(row(0), R.id.activity_shop_cart_item_checkBox);
        tap(row(1), R.id.activity_shop_cart_item_checkBox);
        tap(row(2), R.id.activity_shop_cart_item_checkBox);
        Intent oil = settle();
        assertEquals(3, oil.getIntExtra("type", -1));
        assertEquals("1", oil.getStringExtra("goodsid"));
        assertEquals(1, oil.getIntExtra("unit", -1));
        assertEquals(3f, oil.getFloatExtra("goodsnum", 0), 0);
        assertTrue(oil.getBooleanExtra("isoil", false));
    }

    @Test
    public void checkoutTakesOneOilLineOfAtLeastThreeTons() {
        // Rows are goods 11 × 2, oil 1 × 3 and oil 2 × 3; unchecking goods 11 leaves two oil
        // lines, which is refused.
        openCart("1", "3", "2", "3");
        tap(row(0), R.id.activity_shop_cart_item_checkBox);
        assertNull(settle());
        assertEquals("油类商品必须单项购买", ShadowToast.getTextOfLatestToast());

        // Only oil goods 1 stays selected; lowering it from 3 to 2 makes checkout refuse it as
        // under three tons.
        tap(row(2), R.id.activity_shop_cart_item_checkBox);
        tap(row(1), R.id.activity_shop_cart_item_delete_imageButton);
        assertEquals(2, cart().get(1).getAsJsonObject().get("num").getAsInt());
        assertNull(settle());
        assertEquals("油品购买量不能小于3吨", ShadowToast.getTextOfLatestToast());
    }
}
