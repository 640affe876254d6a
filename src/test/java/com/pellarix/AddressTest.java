/*
 * Robolectric tests of the address screens: the list with its default and delete, the add and edit
 * form with three linked area pickers, the map place picker and the cart editor list. Activities
 * are opened from intents, and list rows are inflated straight from each ListView's adapter rather
 * than taken from laid-out children. Results are passed back by hand with receiveResult. Some
 * tests open two screens on the same server data to check the refusals a stale screen gets.
 */
package com.pellarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.OptionsPopupWindow;
import com.pellarix.activity.AutoLocationActivity;
import com.pellarix.activity.CompileAcitvity;
import com.pellarix.activity.Management_addressActivity;
import com.pellarix.activity.NewaddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends PellaRixTestBase {

    /**
     * The toast the form shows for a missing or invalid field.
     */
    private static final String NO_INFO = "请填写正确信息";

    /** Logs in, then opens "manage addresses" from the Me tab. */
    private Management_addressActivity openAddresses() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        click(main, R.id.main_tab_me);
        click(main, R.id.fragment_person_location);
        return open(Management_addressActivity.class, nextStarted(main));
    }

    /**
     * Builds the activity through resume and runs await before returning it, since each caller
     * checks the screen right after it loads.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        await();
        return activity;
    }

    private static View row(Activity activity, int listId, int i) {
        ListView list = (ListView) activity.findViewById(listId);
        // getView with a null convertView inflates a fresh row from the adapter's current data, so
        // rows beyond the visible height are read the same way as the others.
        return list.getAdapter().getView(i, null, list);
    }

    private static int rows(Activity activity, int listId) {
        ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
        // A list that has no adapter yet counts as 0 rows.
        return adapter == null ? 0 : adapter.getCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        // The latest popup window shown in the application, or null when none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps an area field and picks the option at index from the picker it opens. */
    private void pick(Activity activity, int field, int index) {
        click(activity, field);
        // The picker must be showing. The option at index is selected, then the view tagged
        // "submit" is tapped to confirm.
        OptionsPopupWindow picker = (OptionsPopupWindow) popup();
        assertTrue(picker.isShowing());
        picker.setSelectOptions(index);
        picker.getContentView().findViewWithTag("submit").performClick();
    }

    private void fill(Activity activity, String name, String phone, String addr) {
        type(activity, R.id.name_edit, name);
        type(activity, R.id.phone_edit, phone);
        type(activity, R.id.content_edit, addr);
    }

    @Test
    public void J56_manageAddressesSetsDefaultDeletesAndEdits() {
        Management_addressActivity screen = openAddresses();
        // The server lists two addresses. The first is the default, marked by a visible check
        // mark, and its province, city, district and street are joined with no separator.
        assertEquals(2, rows(screen, R.id.listview_address));
        View first = row(screen, R.id.listview_address, 0);
        assertEquals("北京市北京市朝阳区建国路93号", text(first, R.id.adress_address));
        assertEquals(View.VISIBLE, first.findViewById(R.id.address_checked).getVisibility());

        row(screen, R.id.listview_address, 1).findViewById(R.id.amend_button).performClick();
        Intent edit = nextStarted(screen);
        assertEquals(NewaddressActivity.class.getName(), edit.getComponent().getClassName());
        // Edit passes the address id as address_id and "1" under the key "1".
        assertEquals("2", edit.getStringExtra("address_id"));
        assertEquals("1", edit.getStringExtra("1"));

        // Tapping a row's body makes it the default, returns result code 90007 and closes the
        // list.
        row(screen, R.id.listview_address, 1).findViewById(R.id.address_view).performClick();
        await();
        assertEquals(90007, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        // Reopening with the same intent reloads the list, where the default mark has moved to the
        // second row.
        screen = open(Management_addressActivity.class, screen.getIntent());
        assertEquals(View.GONE, row(screen, R.id.listview_address, 0).findViewById(R.id.address_checked).getVisibility());
        assertEquals(View.VISIBLE, row(screen, R.id.listview_address, 1).findViewById(R.id.address_checked).getVisibility());
        row(screen, R.id.listview_address, 0).findViewById(R.id.delete_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the delete confirmation leaves both rows.
        dialog.findViewById(R.id.dialog_ios_alert_negative).performClick();
        assertEquals(2, rows(screen, R.id.listview_address));
        row(screen, R.id.listview_address, 0).findViewById(R.id.delete_button).performClick();
        // Confirming deletes the first row on the server and closes the dialog; a reload shows
        // only the Shanghai address.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_alert_positive).performClick();
        await();
        assertEquals(1, rows(screen, R.id.listview_address));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        screen = open(Management_addressActivity.class, screen.getIntent());
        assertEquals(1, rows(screen, R.id.listview_address));
        assertEquals("上海市上海市浦东新区锦绣路1001号", text(row(screen, R.id.listview_address, 0), R.id.adress_address));
    }

    @Test
    public void addressGoneOnTheServerIsRefused() {
        Management_addressActivity stale = openAddresses();
        // Two screens show the same data. Deleting the second address in other leaves stale still
        // listing it.
        Management_addressActivity other = open(Management_addressActivity.class, stale.getIntent());
        row(other, R.id.listview_address, 1).findViewById(R.id.delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ios_alert_positive).performClick();
        await();

        row(stale, R.id.listview_address, 1).findViewById(R.id.delete_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_ios_alert_positive).performClick();
        await();
        // The stale delete is refused with the server's message; the dialog stays showing and the
        // list keeps both rows.
        assertEquals("地址不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(2, rows(stale, R.id.listview_address));
        // Making the deleted address the default is refused as well, and the list stays open.
        row(stale, R.id.listview_address, 1).findViewById(R.id.address_view).performClick();
        await();
        assertFalse(stale.isFinishing());

        // Opening the edit form for the deleted address shows the same refusal as soon as it
        // loads.
        Intent edit = new Intent(stale, NewaddressActivity.class).putExtra("address_id", "2").putExtra("1", "1");
        // The reset ensures the assertion can only pass on a toast shown by the form.
        ShadowToast.reset();
        open(NewaddressActivity.class, edit);
        assertEquals("地址不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void J57_addAnAddressWithTheAreaPickersThenEditIt() {
        Management_addressActivity manage = openAddresses();
        click(manage, R.id.head_right_text);
        Intent add = nextStarted(manage);
        NewaddressActivity screen = open(NewaddressActivity.class, add);
        assertEquals("新增地址", text(screen.getWindow().getDecorView(), R.id.head_title));
        fill(screen, "李四", "13911112222", "中山东路8号");
        // Province index 2, then the first city and the first district; each later picker lists
        // only the children of the level above.
        pick(screen, R.id.t1, 2);
        pick(screen, R.id.t2, 0);
        pick(screen, R.id.t3, 0);
        click(screen, R.id.save_button);
        // Save returns 30001 with the name in the result intent, and the list gains a third row
        // once that result is handed back.
        assertEquals(30001, shadowOf(screen).getResultCode());
        assertEquals("李四", shadowOf(screen).getResultIntent().getStringExtra("address_name"));
        shadowOf(manage).receiveResult(add, 30001, shadowOf(screen).getResultIntent());
        await();
        assertEquals(3, rows(manage, R.id.listview_address));
        // The new address is the last row, with its area names joined to the street.
        assertEquals("河北省石家庄市长安区中山东路8号", text(row(manage, R.id.listview_address, 2), R.id.adress_address));

        row(manage, R.id.listview_address, 2).findViewById(R.id.amend_button).performClick();
        Intent edit = nextStarted(manage);
        screen = open(NewaddressActivity.class, edit);
        // The edit form fills every field from the saved address, including the three area names.
        assertEquals("修改地址", text(screen.getWindow().getDecorView(), R.id.head_title));
        assertEquals("李四", text(screen.getWindow().getDecorView(), R.id.name_edit));
        assertEquals("河北省", text(screen.getWindow().getDecorView(), R.id.t1));
        assertEquals("石家庄市", text(screen.getWindow().getDecorView(), R.id.t2));
        assertEquals("长安区", text(screen.getWindow().getDecorView(), R.id.t3));
        // Changing the city clears the district, which must then be picked again from the new
        // city's list.
        pick(screen, R.id.t2, 1);
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.t3));
        pick(screen, R.id.t3, 0);
        click(screen, R.id.save_button);
        assertEquals(30001, shadowOf(screen).getResultCode());
        shadowOf(manage).receiveResult(edit, 30001, shadowOf(screen).getResultIntent());
        await();
        // The edited row keeps its position and shows the new city and district.
        assertEquals("河北省保定市竞秀区中山东路8号", text(row(manage, R.id.listview_address, 2), R.id.adress_address));
    }

    @Test
    public void areaPickersLockUntilTheLevelAboveAndSaveChecks() {
        logIn();
        // A form built from an empty intent is the add form.
        NewaddressActivity screen = open(NewaddressActivity.class, new Intent());
        // City and district cannot open before a province is chosen, so no popup exists yet.
        click(screen, R.id.t2);
        click(screen, R.id.t3);
        assertNull(popup());
        // Saving an empty form is refused with NO_INFO.
        click(screen, R.id.save_button);
        assertEquals(NO_INFO, ShadowToast.getTextOfLatestToast());

        pick(screen, R.id.t1, 0);
        pick(screen, R.id.t2, 0);
        pick(screen, R.id.t3, 0);
        assertEquals("朝阳区", text(screen.getWindow().getDecorView(), R.id.t3));
        // Picking another province clears both city and district.
        pick(screen, R.id.t1, 1);
        assertEquals("上海市", text(screen.getWindow().getDecorView(), R.id.t1));
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.t2));
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.t3));
        // With the city cleared, tapping the district opens nothing. popup() still returns the
        // province picker, now closed.
        click(screen, R.id.t3);
        assertFalse(popup().isShowing());

        pick(screen, R.id.t2, 0);
        pick(screen, R.id.t3, 0);
        // A 10-digit phone makes save fail even with every other field filled.
        fill(screen, "李四", "1391111222", "人民大道1号");
        ShadowToast.reset();
        click(screen, R.id.save_button);
        assertEquals(NO_INFO, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /** Opens the map picker once MainActivity's location client has its fix. */
    private AutoLocationActivity openMap() {
        Robolectric.buildActivity(MainActivity.class).setup();
        await();
        return open(AutoLocationActivity.class, new Intent());
    }

    private static BaiduMap map(Activity screen) {
        return ((MapView) screen.findViewById(R.id.bmapView)).getMap();
    }

    /** Taps the nearby place at index i and returns the result once the areas are matched. */
    private Intent choose(AutoLocationActivity screen, int i) {
        // Tapping a nearby place checks its areas against the server. On success the screen
        // finishes with result code 8001 and a result intent.
        row(screen, R.id.listview_address_bottom, i).performClick();
        await();
        assertEquals(8001, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getResultIntent();
    }

    private static String ids(Intent result) {
        // Joins the province, city and district ids with slashes, for example "1/6/101"; a missing
        // extra shows as "null".
        return result.getStringExtra("proid") + "/" + result.getStringExtra("cityid") + "/"
                + result.getStringExtra("distid");
    }

    @Test
    public void J58_pickAPlaceFromMyPositionASearchOrTheMap() {
        Robolectric.buildActivity(MainActivity.class).setup();
        await();
        // The lifecycle is stepped by hand: after create alone the search box is INVISIBLE, and it
        // shows only after the later steps and await.
        ActivityController<AutoLocationActivity> c = Robolectric.buildActivity(AutoLocationActivity.class).create();
        AutoLocationActivity screen = c.get();
        AutoCompleteTextView search = (AutoCompleteTextView) screen.findViewById(R.id.head_center_editText);
        assertEquals(View.INVISIBLE, search.getVisibility());
        c.start().postCreate(null).resume().visible();
        await();
        assertEquals(View.VISIBLE, search.getVisibility());
        // The map is at zoom 15, with its centre and location marker set from the fix, and the
        // first nearby place is offered.
        assertEquals(15f, map(screen).getMapStatus().zoom, 0);
        assertEquals(39.9087, map(screen).getMapStatus().target.latitude, 1e-9);
        assertEquals(116.4600, map(screen).getMyLocationData().longitude, 1e-9);
        assertEquals("国贸", text(row(screen, R.id.listview_address_bottom, 0), R.id.tv_baidu_name));
        Intent result = choose(screen, 0);
        // The result carries the area ids and the full address, with the place name after a space.
        assertEquals("1/6/101", ids(result));
        assertEquals("北京市朝阳区建国门外大街1号 国贸", result.getStringExtra("address"));

        screen = open(AutoLocationActivity.class, new Intent());
        search = (AutoCompleteTextView) screen.findViewById(R.id.head_center_editText);
        // Typing starts a suggestion search. An unmatched word gives the no-result toast, and the
        // search button gives the same toast for the same text.
        search.setText("陆家嘴");
        await();
        assertEquals("没有找到检索结果", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(screen, R.id.auto_location_search);
        assertEquals("没有找到检索结果", ShadowToast.getTextOfLatestToast());
        search.setText("三里屯");
        await();
        // The suggestion row is inflated from the box's adapter, and tapping its container picks
        // that place.
        View suggestion = search.getAdapter().getView(0, null, null);
        assertEquals("三里屯", text(suggestion, R.id.tv_baidu_name_search));
        suggestion.findViewById(R.id.ll_view_search).performClick();
        await();
        assertEquals(8001, shadowOf(screen).getResultCode());
        assertEquals("北京市朝阳区三里屯路19号 三里屯", shadowOf(screen).getResultIntent().getStringExtra("address"));

        screen = open(AutoLocationActivity.class, new Intent());
        // A map tap lists the nearby places around the tapped point.
        map(screen).performMapClick(new LatLng(38.0094, 114.4780));
        await();
        assertEquals("石家庄站", text(row(screen, R.id.listview_address_bottom, 0), R.id.tv_baidu_name));
        assertEquals("3/8/122", ids(choose(screen, 0)));

        screen = open(AutoLocationActivity.class, new Intent());
        // Dragging the map lists the places around the new centre.
        map(screen).performMapDrag(new LatLng(31.2397, 121.4998));
        await();
        assertEquals("陆家嘴", text(row(screen, R.id.listview_address_bottom, 0), R.id.tv_baidu_name));
        assertEquals("2/7/111", ids(choose(screen, 0)));
    }

    @Test
    public void placesWithoutDeliveryAreRefusedLevelByLevel() {
        // Each row is a point and the message expected when its province, city or district is not
        // served.
        String[][] cases = {
                {"39.1197", "117.1889", "该省份未开通配送服务"},
                {"39.5140", "116.6920", "该市未开通配送服务"},
                {"39.9130", "116.3740", "该地区未开通配送服务"},
        };
        AutoLocationActivity screen = openMap();
        for (String[] c : cases) {
            map(screen).performMapClick(new LatLng(Double.parseDouble(c[0]), Double.parseDouble(c[1])));
            await();
            row(screen, R.id.listview_address_bottom, 0).performClick();
            await();
            // The toast is the failure message, and it only has to end with the expected text.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(c[2]));
            // A refused place keeps the picker open.
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void J59_cartEditorDrawsItsLinesStepsAndSelects() {
        // The cart editor opens with no login or intent, and its list starts with four lines.
        CompileAcitvity screen = Robolectric.buildActivity(CompileAcitvity.class).setup().get();
        assertEquals("购物车", text(screen.getWindow().getDecorView(), R.id.head_title));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.image_sure).getVisibility());
        assertEquals(4, rows(screen, R.id.shopping_listview));
        View line = row(screen, R.id.shopping_listview, 0);
        assertEquals("汽车", text(line, R.id.select_text));
        assertEquals("998", text(line, R.id.text_price));
        // The old row view still works because its buttons change the adapter's data. Adding makes
        // the count 5, and six subtracts stop at 0 rather than going negative.
        line.findViewById(R.id.add_button).performClick();
        assertEquals("5", text(row(screen, R.id.shopping_listview, 0), R.id.number_text));
        for (int i = 0; i < 6; i++) {
            line.findViewById(R.id.subtract_button).performClick();
        }
        assertEquals("0", text(row(screen, R.id.shopping_listview, 0), R.id.number_text));

        // Selecting one line checks only that line.
        row(screen, R.id.shopping_listview, 1).findViewById(R.id.select_button).performClick();
        assertTrue(((CheckBox) row(screen, R.id.shopping_listview, 1).findViewById(R.id.select_button)).isChecked());
        assertFalse(((CheckBox) row(screen, R.id.shopping_listview, 2).findViewById(R.id.select_button)).isChecked());
        // The all box checks every line, and a second tap clears them all.
        click(screen, R.id.all_box);
        assertTrue(((CheckBox) row(screen, R.id.shopping_listview, 3).findViewById(R.id.select_button)).isChecked());
        click(screen, R.id.all_box);
        assertFalse(((CheckBox) row(screen, R.id.shopping_listview, 1).findViewById(R.id.select_button)).isChecked());
        row(screen, R.id.shopping_listview, 1).findViewById(R.id.select_button).performClick();
        // Delete removes the one selected line and shows a toast.
        click(screen, R.id.delete_buttons);
        assertEquals("删除", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(screen, R.id.shopping_listview));
        // The confirm image closes the editor.
        click(screen, R.id.image_sure);
        assertTrue(screen.isFinishing());
    }
}
