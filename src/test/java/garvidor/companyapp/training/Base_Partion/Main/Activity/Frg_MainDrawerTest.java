/*
 * Robolectric tests of the main screen's navigation drawer and its home buttons, each run against
 * a fresh StubServer whose data a test edits before launching, so the screen reads the changed
 * settings. Launching goes through Frg_MainSectionsTest.launch, which waits for the home tab's
 * answers and empties the started-activity queue, so started() sees only what a later tap caused.
 * The drawer helpers bind every adapter position into a new holder, flatten the rows into tappable
 * title views, and tap by exact title. Session state is written through ClsSharedPreference, the
 * same storage the app reads.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandIn;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Frg_MainDrawerTest {
    private StubServer server;
    private ClsSharedPreference preference;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Built on the test application, so a token stored here before launch makes the main
        // screen start as a logged-in member.
        preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Has the server log in a user for this phone, then stores its token and uuid where the app
     * looks for a session; call it before launching. The returned user lets the logout test see
     * whether the server cleared its token.
     */
    private StubServer.User logIn() {
        StubServer.User user = server.login("09121234567");
        preference.set_api_token(user.api_token);
        preference.set_uuid(user.uuid);
        return user;
    }

    /**
     * Sets status 0 on every config of this type in the server's settings, not only the first; an
     * unknown type changes nothing. It only has effect if called before launch, when the settings
     * are fetched.
     */
    private void configOff(int type) {
        for (JsonElement e : server.data.getAsJsonObject("settings").getAsJsonArray("configs"))
            if (e.getAsJsonObject().get("type").getAsInt() == type) e.getAsJsonObject().addProperty("status", 0);
    }

    /** Each drawer row as the drawer's adapter binds it. */
    private static List<View> rows(Activity main) {
        // Rows are built by binding each position into a fresh holder instead of reading the
        // list's children, so rows outside the visible area are included too.
        RecyclerView list = main.findViewById(R.id.rv_navigation_drawer);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, p);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The drawer's entries that can be tapped: each entry, and each group without entries. */
    private static List<TextView> entries(Activity main) {
        List<TextView> entries = new ArrayList<>();
        for (View row : rows(main)) {
            ViewGroup subItems = row.findViewById(R.id.ll_nav_sub_items);
            for (int i = 0; i < subItems.getChildCount(); i++)
                entries.add(subItems.getChildAt(i).findViewById(R.id.tv_nav_sub_title));
            if (subItems.getChildCount() == 0) entries.add(row.findViewById(R.id.tv_nav_title));
        }
        return entries;
    }

    private static List<String> titles(Activity main) {
        List<String> titles = new ArrayList<>();
        for (TextView entry : entries(main)) titles.add(entry.getText().toString());
        return titles;
    }

    /**
     * Rebuilds the entries on each call and clicks the parent of the first one whose text equals
     * the title exactly; no match fails the test with the missing title.
     */
    private static void tap(Activity main, String title) {
        for (TextView entry : entries(main))
            if (entry.getText().toString().equals(title)) {
                ((View) entry.getParent()).performClick();
                return;
            }
        throw new AssertionError("no drawer entry " + title);
    }

    private static String started(Activity main) {
        // Pops the next started intent, so each call consumes it. Explicit intents give their
        // class name, implicit ones their action, and nothing started gives null.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void aGuestGetsTheLoginDialogForMemberEntries() {
        Act_Main main = Frg_MainSectionsTest.launch(server).get();
        // A guest has no sign-out entry.
        assertFalse(titles(main).contains(main.getString(R.string.sign_out)));

        tap(main, "شارژ کیف پول");
        // A member-only entry opens Dialog_Custom and starts nothing until its OK button sends the
        // guest to Act_Login.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof Dialog_Custom && dialog.isShowing());
        assertNull(started(main));
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals(Act_Login.class.getName(), started(main));

        // The title holds a zero-width non-joiner and must match it character for character; this
        // entry opens without a login.
        tap(main, "دسته\u200cبندی ها");
        assertEquals(Act_Category.class.getName(), started(main));
    }

    @Test
    public void loggedInEveryEntryStartsItsScreen() {
        logIn();
        Act_Main main = Frg_MainSectionsTest.launch(server).get();
        // Every entry except sign-out must start an activity the package manager resolves, meaning
        // it is declared; each tap's intent is consumed here, so the checks after the loop see
        // fresh starts.
        for (String title : titles(main)) {
            if (title.equals(main.getString(R.string.sign_out))) continue;
            tap(main, title);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertNotNull(title, intent);
            assertNotNull(title, main.getPackageManager().resolveActivity(intent, 0));
        }
        tap(main, "تماس با ما");
        assertEquals(Act_contact.class.getName(), started(main));

        // the rules page: the server's page at the rules address
        tap(main, "قوانین");
        // The rules intent is replayed into a real Act_WebView, whose WebView is taken as the
        // first child of the content frame.
        Activity rules = Robolectric.buildActivity(Act_WebView.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView page = (WebView) ((ViewGroup) rules.findViewById(android.R.id.content)).getChildAt(0);
        try {
            // Fetches the URL the WebView last loaded over plain HTTP from the stub server and
            // expects 200 with the server's rules text in the body; an IOException becomes a test
            // failure.
            HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
            assertEquals(200, connection.getResponseCode());
            String text = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text.contains(server.data.get("rules").getAsString()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aConfigTurnedOffRemovesItsEntries() {
        // The three config types are turned off before launch; the assertions tie them to the
        // removed entries, while an entry under no disabled config stays.
        configOff(11);
        configOff(16);
        configOff(23);
        Act_Main main = Frg_MainSectionsTest.launch(server).get();
        List<String> titles = titles(main);
        assertFalse(titles.contains("سبد خرید"));
        assertFalse(titles.contains("آموزش اپلیکیشن"));
        assertFalse(titles.contains("مقالات"));
        assertFalse(titles.contains("مقالات برگزیده"));
        assertTrue(titles.contains("تماس با ما"));
    }

    @Test
    public void logoutClearsTheSessionAndRestartsSplash() {
        // Runs once with logout answered normally (0 means no failure set) and once with the
        // server answering 500. Either way the session clears and Splash restarts with CLEAR_TASK;
        // only the successful call makes the server clear the user's token.
        for (int failing : new int[]{0, 500}) {
            StubServer.User user = logIn();
            if (failing != 0) server.failing.put("logout", failing);
            Act_Main main = Frg_MainSectionsTest.launch(server).get();
            tap(main, main.getString(R.string.sign_out));
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
            // Logout finishes asynchronously, so the test waits for the session to clear before
            // reading the started activity.
            StandIn.waitUntil(() -> !preference.isLoggedIn());
            Intent splash = shadowOf(main).getNextStartedActivity();
            assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
            assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertEquals(failing != 0, user.api_token != null);
        }
    }

    @Test
    public void aBlockedAccountGetsTheBlockedDialogWhoseButtonLogsOut() {
        // The test expects the server to answer this token as a blocked account, which raises the
        // blocked dialog as soon as the screen starts.
        preference.set_api_token("blocked");
        Act_Main main = Frg_MainSectionsTest.launch(server).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("محدودیت دسترسی", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        // OK finishes the main screen and drops the session at once, while the logout request
        // reaches the server later, hence the wait on server.asked.
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertTrue(main.isFinishing());
        assertFalse(preference.isLoggedIn());
        StandIn.waitUntil(() -> server.asked.contains("logout"));
    }

    @Test
    public void theButtonsShowWhatTheConfigsAllowAndOpenTheirScreens() {
        // Turning off type 34 must hide the dictionary button, checked after the grid.
        configOff(34);
        logIn();
        Act_Main main = Frg_MainSectionsTest.launch(server).get();
        Frg_Main home = Frg_MainSectionsTest.home(main);

        RecyclerView grid = home.buttonRecycler;
        List<String> titles = new ArrayList<>();
        List<String> opened = new ArrayList<>();
        // Only laid-out grid children are visited; titles and opened screens must match position
        // for position, the last being an implicit action string.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_btn_title)).getText().toString());
            grid.getChildAt(i).findViewById(R.id.bv_item_btn).performClick();
            opened.add(started(main));
        }
        assertEquals(List.of("دوره‌ها", "تجربه بازار", "آموزش رایگان", "پادکست ها", "فروشگاه", "آزمون"), titles);
        assertEquals(List.of(Act_List_All_Train.class.getName(), Act_Category_Single.class.getName(), Act_Category_Single.class.getName(),
                Act_Category_Single.class.getName(), Act_List_All_Shop.class.getName(), "com.garvidor.barexamlibrary.START"), opened);
        assertFalse(home.btnDictionary.isShown());

        main.findViewById(R.id.bvWallet).performClick();
        assertEquals(Act_WalletCharge.class.getName(), started(main));
        main.findViewById(R.id.bvProfile).performClick();
        // The profile button starts nothing; it moves the pager to page index 2.
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.viewPager2)).getCurrentItem());
    }
}
