/*
 * Tests the all-courses page in Act_List_All_Train against a StubServer. A category strip at the
 * top selects which courses the list below shows, and both lists page on scroll. The helpers count
 * the server's requests and then wait 300 ms, so a test fails on an extra request as well as on a
 * missing one. The last test checks that an unauthorised answer logs a logged-in user out and
 * opens Splash, even when the logout answer comes after the activity is destroyed.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandIn;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Frg_All_TrainTest {
    private StubServer server;
    /**
     * Kept so that tests can check, finish or destroy the activity after open().
     */
    private ActivityController<Act_List_All_Train> controller;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Frg_All_Train open() {
        controller = Robolectric.buildActivity(Act_List_All_Train.class).setup();
        return (Frg_All_Train) controller.get().getSupportFragmentManager().findFragmentById(R.id.flFragmentHost);
    }

    private static TextView label(RecyclerView list, int position) {
        // Throws if the item at that position has not been laid out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle);
    }

    private long coursesAsked() {
        return server.asked.stream().filter("courses"::equals).count();
    }

    /** The courses were asked this often, and no more came in a while after. */
    private void assertCoursesAsked(long expected) {
        StandIn.waitUntil(() -> coursesAsked() >= expected);
        // The 300 ms pause catches requests that would otherwise arrive after the assert.
        long end = System.currentTimeMillis() + 300;
        StandIn.waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(expected, coursesAsked());
    }

    private void scrollToEnd(RecyclerView list, int count) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() >= count);
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void opensOnTheFirstCategoryAndAnotherCategoryReplacesTheList() {
        Frg_All_Train page = open();
        // Waits for both lists: 5 categories and a first page of 10 courses.
        StandIn.waitUntil(() -> page.trainsRecycler.getChildCount() > 0 && page.categoriesRecycler.getChildCount() > 2);
        assertEquals(5, page.categoriesRecycler.getAdapter().getItemCount());
        assertEquals(10, page.trainsRecycler.getAdapter().getItemCount());
        assertEquals("مبانی برنامه\u200cنویسی", label(page.trainsRecycler, 0).getText().toString());

        // Choosing category 2 replaces the courses rather than appending them, so the count stays
        // 10 while the first title changes.
        page.categoriesRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        StandIn.waitUntil(() -> page.trainsRecycler.findViewHolderForAdapterPosition(0) != null
                && label(page.trainsRecycler, 0).getText().toString().equals("بازاریابی دیجیتال"));
        assertEquals(10, page.trainsRecycler.getAdapter().getItemCount());
        // The chosen category's label turns white, and the first category's label is no longer
        // white.
        int white = page.getResources().getColor(R.color.white);
        assertEquals(white, label(page.categoriesRecycler, 2).getCurrentTextColor());
        assertTrue(label(page.categoriesRecycler, 0).getCurrentTextColor() != white);
        // A full page: one scroll asks for one more page, which comes back empty.
        scrollToEnd(page.trainsRecycler, 10);
        // Three requests: the first category, category 2, and the scroll's empty page.
        assertCoursesAsked(3);

        // Not embedded: the back button closes the page.
        View back = page.getView().findViewById(R.id.iv_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void scrollingLoadsTheNextPageUntilAShortPage() {
        Frg_All_Train page = open();
        StandIn.waitUntil(() -> page.trainsRecycler.getChildCount() > 0);
        assertCoursesAsked(1);
        // 10 + 10 makes 20, then a short page of 3 makes 23 and ends paging, so the last scroll
        // asks nothing.
        scrollToEnd(page.trainsRecycler, 20);
        scrollToEnd(page.trainsRecycler, 23);
        scrollToEnd(page.trainsRecycler, 23);
        assertCoursesAsked(3);
    }

    @Test
    public void afterARetryTheCategoriesPageOnePageAtATimeWhateverTheCoursesPage() {
        // 12 categories, so the first page is full; its first category has a short page of courses.
        JsonArray categories = new JsonArray();
        // Seven deep copies of category 1 go ahead of the five originals, making 12.
        for (int i = 0; i < 7; i++) categories.add(server.data.getAsJsonArray("course_categories").get(1).deepCopy());
        categories.addAll(server.data.getAsJsonArray("course_categories"));
        server.data.add("course_categories", categories);
        // The first categories request fails with 500, so the page shows its retry layout.
        server.failing.put("courses/categories", 500);
        Frg_All_Train page = open();
        StandIn.waitUntil(() -> page.retryMainLayout.isShown());

        server.failing.clear();
        page.getView().findViewById(R.id.tvRetry_main).performClick();
        StandIn.waitUntil(() -> page.categoriesRecycler.getChildCount() > 0);
        scrollToEnd(page.categoriesRecycler, 12);
        long end = System.currentTimeMillis() + 300;
        StandIn.waitUntil(() -> System.currentTimeMillis() > end);
        // Three categories requests: the failed one, the retry, and one further page on scrolling,
        // though the first category's courses came as a short page.
        assertEquals(3, server.asked.stream().filter("courses/categories"::equals).count());
    }

    @Test
    public void a401SendsALoggedInUserThroughLogoutToSplash() {
        StubServer.User user = server.login("09121234567");
        ClsSharedPreference preference = new ClsSharedPreference(RuntimeEnvironment.getApplication());
        // The token is stored so that the 401 on courses takes the logged-in path: logout, then
        // Splash.
        preference.set_api_token(user.api_token);
        preference.set_uuid(user.uuid);
        server.failing.put("courses", 401);
        // The logout's answer comes only after the page is gone, as on a slow network.
        CountDownLatch answer = new CountDownLatch(1);
        // The handler holds the logout reply for up to 10 seconds, until the latch is counted down
        // after the activity is destroyed.
        server.route("POST", "logout", request -> {
            answer.await(10, TimeUnit.SECONDS);
            return StubServer.Reply.status(201, "");
        });
        open();
        Act_List_All_Train activity = controller.get();
        // The 401 must both finish the activity and send the logout request.
        StandIn.waitUntil(() -> activity.isFinishing() && server.asked.contains("logout"));
        controller.pause().stop().destroy();   // as the system does with a finished activity
        answer.countDown();
        // Splash must still start and the session must still be cleared, though the activity was
        // destroyed before the logout answer came.
        assertEquals(Splash.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(preference.isLoggedIn());
    }
}
