/*
 * Checks the main activity's bottom navigation and back-button handling against a StubServer
 * started per test. Clicking a nav item moves the pager to its page and paints that item's label
 * in the accent color. Back then returns to the home tab, closes an open drawer first, and on the
 * home tab needs two presses within two seconds to finish.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import CustomView.TextImageView;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandIn;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActMainTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsAndBackRules() {
        Act_Main main = StandIn.launch().get();
        ViewPager2 pager = main.findViewById(R.id.viewPager2);
        // The selected tab's label is compared against this color.
        int accent = main.getResources().getColor(R.color.colorAccent);

        main.findViewById(R.id.llNavCourse).performClick();
        // The course item maps to page 1 and the support item to page 3.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(accent, ((TextImageView) main.findViewById(R.id.tvNavCourse)).getCurrentTextColor());
        assertTrue(((TextImageView) main.findViewById(R.id.tvNavMain)).getCurrentTextColor() != accent);
        main.findViewById(R.id.llNavSupport).performClick();
        assertEquals(3, pager.getCurrentItem());

        // Back from another tab returns to the home tab.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.isFinishing());

        // An open drawer closes first.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opens without animation and idles the looper so the drawer is fully open before the
        // listener is added.
        drawer.openDrawer(Gravity.RIGHT, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A one-element array lets the anonymous listener write it; starting at STATE_IDLE makes
        // the check fail if back causes no state change.
        int[] state = {DrawerLayout.STATE_IDLE};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        main.onBackPressed();
        // SETTLING shows the press began closing the drawer instead of changing tabs or warning.
        assertEquals("the drawer starts closing", DrawerLayout.STATE_SETTLING, state[0]);
        assertEquals(0, pager.getCurrentItem());
        // No toast has been shown so far, so null proves the exit warning was skipped.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        drawer.closeDrawer(Gravity.RIGHT, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // On the home tab: the first press only warns; a second one after 2 s warns again.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("برای خروج دکمه بازگشت را دوباره بزنید.", ShadowToast.getTextOfLatestToast());
        // Moving the clock 2100 ms past the first press leaves the 2 s window, so the next press
        // counts as a first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second press within 2 s leaves.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
