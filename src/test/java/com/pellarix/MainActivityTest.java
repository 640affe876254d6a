/*
 * Tests MainActivity as a tab host: startup loads the home content from the server, the bottom
 * tabs switch the visible fragment, and static entry points switch tabs from outside the activity.
 * The final part recreates the activity and checks that it reuses the fragments it held rather
 * than adding new ones. The helper shown asserts that at most one fragment is visible, so every
 * tab check also checks that only one tab is showing.
 */
package com.pellarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.pellarix.fragment.ClassifyFragment;
import com.pellarix.fragment.HomeFragment;
import com.pellarix.fragment.PersonFragment;
import com.pellarix.fragment.ShoppingCartFragment;
import com.pellarix.view.MyViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends PellaRixTestBase {

    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && !f.isHidden()) {
                // Fails the test as soon as a second fragment is visible, instead of returning
                // whichever comes first.
                assertTrue("one tab at a time", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void J01_startShowsHomeFromTheServerAndSwitchesTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        await();
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(3, ((MyViewPager) main.findViewById(R.id.fragment_home_viewPager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_home_marquee).getVisibility());
        TextSwitcher prices = (TextSwitcher) main.findViewById(R.id.fragment_home_textSwitcher);
        assertTrue(((TextView) prices.getCurrentView()).getText().toString().contains("元/升"));
        // Startup fills the static location field.
        assertNotNull(MainActivity.location);

        click(main, R.id.main_tab_classify);
        assertTrue(shown(main) instanceof ClassifyFragment);
        click(main, R.id.main_tab_cart);
        assertTrue(shown(main) instanceof ShoppingCartFragment);
        click(main, R.id.main_tab_me);
        assertTrue(shown(main) instanceof PersonFragment);

        // startActivity with index 3 only records an intent; newIntent delivers it to the running
        // instance, and the assert shows that index selects the cart tab.
        MainActivity.startActivity(main, 3);
        controller.newIntent(shadowOf(main).getNextStartedActivity());
        await();
        assertTrue(shown(main) instanceof ShoppingCartFragment);
        // getInstance returns the live activity, so these calls switch tabs without any click.
        MainActivity.getInstance().setClassifyRadioTrue();
        await();
        assertTrue(shown(main) instanceof ClassifyFragment);
        MainActivity.getInstance().setShopRadioTrue();
        await();
        assertTrue(shown(main) instanceof ShoppingCartFragment);

        // A restart takes back the tabs it held: one shown, and a tab tapped then shows alone.
        controller.recreate();
        main = controller.get();
        await();
        // Four fragments after a recreate means the restored tabs were reused, not added a second
        // time.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(main) instanceof ShoppingCartFragment);
        click(main, R.id.main_tab_me);
        assertTrue(shown(main) instanceof PersonFragment);
    }
}
