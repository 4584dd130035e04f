/*
 * Drives the contact screen under Robolectric against a StubServer that is started before each
 * test and stopped after it. The first test reaches the screen through the main activity's contact
 * button, then checks the rows the list shows and the web view's loading panel, and taps a phone
 * row and an address row. The second test makes the about-us request fail, then clears the failure
 * and retries.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandIn;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Act_contactTest {
    /**
     * Set in setUp and stopped in tearDown; the retry test changes its failing map.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The values the rows show, top to bottom. */
    private static List<String> rows(Act_contact contact) {
        // Reads each child's tvValue in child order, so the list is empty until the rows exist.
        List<String> values = new ArrayList<>();
        for (int i = 0; i < contact.rvList.getChildCount(); i++)
            values.add(((TextView) contact.rvList.getChildAt(i).findViewById(R.id.tvValue)).getText().toString());
        return values;
    }

    private static void tap(Act_contact contact, String value) {
        // When no row shows the value, indexOf gives -1 and getChildAt returns null, so the call
        // throws; with duplicate values the first row wins.
        contact.rvList.getChildAt(rows(contact).indexOf(value)).findViewById(R.id.tvBtn).performClick();
    }

    @Test
    public void theHomeButtonOpensTheContactsWhoseButtonsDialOrCopy() {
        Act_Main main = StandIn.launch().get();
        // Waits for the listener to be attached, because a click before that starts no activity
        // and getNextStartedActivity would return null.
        StandIn.waitUntil(() -> main.findViewById(R.id.bvContact).hasOnClickListeners());
        main.findViewById(R.id.bvContact).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_contact.class.getName(), open.getComponent().getClassName());
        // Builds the screen from the captured intent so it gets the same extras the main activity
        // sent.
        Act_contact contact = Robolectric.buildActivity(Act_contact.class, open).setup().get();
        // The rows fill only after the about-us reply arrives.
        StandIn.waitUntil(() -> contact.rvList.getChildCount() > 0);

        // getListContact's order; each extra account after the row of its kind (shad has no row:
        // last); the unknown kind and the too-short value left out; shad's empty value has no row.
        assertEquals(List.of("academy_support", "academy_news", "989121234567", "academy.insta",
                "academy_eitaa", "academy_bale", "academy_rubika", "academy_soroush", "@academy_example",
                "academy.fb", "academy_tw", "academy.example", "shop.academy.example", "academy_aparat",
                "02112345678", "info@academy.example", "تهران، خیابان نمونه، پلاک ۱۲", "academy_shad"), rows(contact));
        assertTrue(shadowOf(contact.webView).getLastLoadDataWithBaseURL().data.contains("دوره‌های آموزشی"));
        assertTrue(contact.llLoading.isShown());
        // Finishes the page load by hand through the web view's client, which is what hides the
        // loading panel.
        shadowOf(contact.webView).getWebViewClient().onPageFinished(contact.webView, null);
        assertFalse(contact.llLoading.isShown());

        // A phone row's button starts ACTION_DIAL with a tel: URI of the value.
        tap(contact, "02112345678");
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02112345678", dial.getDataString());

        // The address row's button copies the value to the clipboard and shows a toast.
        tap(contact, "تهران، خیابان نمونه، پلاک ۱۲");
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("تهران، خیابان نمونه، پلاک ۱۲", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(" کپی شد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNetworkFailureShowsTheRetryPanelAndRetryLoadsTheScreen() {
        // Registers about-us in the server's failing map, so the screen's first request fails.
        server.failing.put("about-us", 0);
        Act_contact contact = Robolectric.buildActivity(Act_contact.class).setup().get();
        StandIn.waitUntil(() -> contact.rlRetry.isShown());
        assertFalse(contact.cl_main.isShown());

        // Failures must be cleared before the retry, or the retry panel would stay.
        server.failing.clear();
        contact.findViewById(R.id.tvRetry).performClick();
        StandIn.waitUntil(() -> contact.rvList.getChildCount() > 0);
        assertTrue(contact.cl_main.isShown());
        assertFalse(contact.rlRetry.isShown());
    }
}
