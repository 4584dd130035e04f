/*
 * Checks the score screens against a StubServer. setUp logs a user in and stores the token and
 * uuid. ActScoreList is built first, and its convert button opens ActScoreConvertAndHistory
 * through the intent it starts. A conversion must update the screen, the wallet preference and the
 * list screen still open behind it. The history pages on scroll, and the tests count
 * scores/history requests to check that each scroll asks exactly once and that a short page stops
 * paging.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ActScoreList;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandIn;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActScoreConvertAndHistoryTest {
    private StubServer server;
    private StubServer.User user;

    @Before
    public void setUp() {
        server = StandIn.start();
        user = server.login("09121234567");
        ClsSharedPreference preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        // Written before any screen is built, so every screen starts logged in as this user.
        preference.set_api_token(user.api_token);
        preference.set_uuid(user.uuid);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the conversion screen from the list screen, as the list screen's button does. */
    private ActScoreConvertAndHistory open(ActScoreList list) {
        list.findViewById(R.id.tvConvert).performClick();
        // Built from the intent the list started, so the list's extras come along.
        ActScoreConvertAndHistory screen = Robolectric.buildActivity(ActScoreConvertAndHistory.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Three conversion options and a first history page of 10 must be loaded before a test
        // goes on.
        StandIn.waitUntil(() -> screen.convertRecycler.getChildCount() == 3 && screen.listRecycler.getChildCount() > 0);
        assertEquals(10, screen.listRecycler.getAdapter().getItemCount());
        return screen;
    }

    private long historyAsked() {
        // Runs the looper for 300 ms first, so requests set off by the last step are counted too.
        long end = System.currentTimeMillis() + 300;
        StandIn.waitUntil(() -> System.currentTimeMillis() > end);
        return server.asked.stream().filter("scores/history"::equals).count();
    }

    private static void scrollToEnd(RecyclerView list, int count) {
        // Scrolling to the last item makes the list ask for its next page. The wait ends once at
        // least count items are in, and the assert catches any extra items.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() >= count);
        assertEquals(count, list.getAdapter().getItemCount());
    }

    private void convert(ActScoreConvertAndHistory screen, int position) {
        // The submit opens a confirm dialog; the conversion is sent only when its OK is pressed.
        screen.convertRecycler.getChildAt(position).performClick();
        screen.submitText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
    }

    @Test
    public void aConversionLowersTheBalanceRaisesTheWalletAndTheListFollows() {
        ActScoreList list = Robolectric.buildActivity(ActScoreList.class).setup().get();
        StandIn.waitUntil(() -> list.listRecycler.getAdapter().getItemCount() == 5);
        // The server's data gives this user a balance of 1500 and a total of 2300.
        assertEquals("1500", list.scoreText.getText().toString());
        assertEquals("2300", list.totalScoreText.getText().toString());

        ActScoreConvertAndHistory screen = open(list);
        assertEquals("1500", screen.scoreText.getText().toString());
        convert(screen, 1);   // 1000 points for 120,000
        // 1500 − 1000 leaves 500, and the wallet gets the 120,000.
        StandIn.waitUntil(() -> screen.scoreText.getText().toString().equals("500"));
        assertEquals("120000", new ClsSharedPreference(screen).getwallet());
        // The list screen behind shows the new balance, while the total stays 2300.
        assertEquals("500", list.scoreText.getText().toString());
        assertEquals("2300", list.totalScoreText.getText().toString());
        // The history starts again from the conversion, and one scroll asks for one more page.
        StandIn.waitUntil(() -> ((TextView) screen.listRecycler.getChildAt(0).findViewById(R.id.tvScore)).getText().toString().startsWith("-1000"));
        // The count is taken after the history has restarted, so the single page the scroll
        // fetches shows as asked + 1.
        long asked = historyAsked();
        scrollToEnd(screen.listRecycler, 20);
        assertEquals(asked + 1, historyAsked());
    }

    @Test
    public void submitNeedsAChoiceAndAShortBalanceShowsTheServersMessage() {
        ActScoreConvertAndHistory screen = open(Robolectric.buildActivity(ActScoreList.class).setup().get());
        // Submitting with nothing chosen gives only a toast: no dialog and no convert request.
        screen.submitText.performClick();
        assertEquals("ابتدا تبدیل خود را انتخاب نمایید", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(server.asked.contains("scores/convert"));

        convert(screen, 2);   // 5000 points, more than the 1500 held
        StandIn.waitUntil(() -> "امتیاز شما برای این تبدیل کافی نیست".equals(ShadowToast.getTextOfLatestToast()));
        // The server refused, so neither the balance on screen nor the user's wallet changed.
        assertEquals("1500", screen.scoreText.getText().toString());
        assertEquals(0, user.wallet);
    }

    @Test
    public void historyLoadsTheNextPageOnScrollAndStopsAfterAShortPage() {
        ActScoreConvertAndHistory screen = open(Robolectric.buildActivity(ActScoreList.class).setup().get());
        RecyclerView history = screen.listRecycler;
        // 10 + 10 makes 20, then a page of 3 makes 23. That short page ends paging, so the third
        // scroll asks nothing and three requests are made in all.
        scrollToEnd(history, 20);
        scrollToEnd(history, 23);
        scrollToEnd(history, 23);
        assertEquals(3, historyAsked());
    }
}
