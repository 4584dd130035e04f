/*
 * Robolectric tests of the home tab's sections: their order from the sort config, sections whose
 * config is off, per-request retry after failures or no network, banner and ad taps, and the story
 * ring state. Its static helpers launch, home, start and bar are shared with the drawer tests. The
 * StubServer records each requested path in server.asked, and askedPages drops file downloads so
 * assertions count API pages only; tests clear that list before a retry to see just what the retry
 * sent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandIn;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Frg_MainSectionsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first Frg_Main among the activity's fragments and fails the test when none is
     * attached.
     */
    static Frg_Main home(Act_Main main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof Frg_Main) return (Frg_Main) f;
        throw new AssertionError("no home tab");
    }

    /** The app's start, once the home tab's answers have come (what it started on the way is dropped). */
    static ActivityController<Act_Main> launch(StubServer server) {
        // The launch is followed by settle, which waits for the server's answers, then the empty
        // loop drains every activity started on the way, such as the update prompt, so a caller's
        // next read of started activities reflects its own action.
        ActivityController<Act_Main> controller = StandIn.launch();
        StandIn.settle(server);
        while (shadowOf(controller.get()).getNextStartedActivity() != null) ;
        return controller;
    }

    static Frg_Main start(StubServer server) {
        return home(launch(server).get());
    }

    private List<String> askedPages() {
        // Keeps request order and duplicates, so a repeated page would show twice.
        return server.asked.stream().filter(p -> !p.startsWith("files/")).collect(Collectors.toList());
    }

    /** The view with this id in the home tab's bar (a snackbar over the screen). */
    static View bar(Frg_Main home, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // bars come and go animated
        ViewGroup content = home.requireActivity().findViewById(android.R.id.content);
        // Returns the view from the first shown snackbar layout; that may be null when the shown
        // bar has no view with the id, and no bar at all fails the test.
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof Snackbar.SnackbarLayout && content.getChildAt(i).isShown())
                return content.getChildAt(i).findViewById(id);
        throw new AssertionError("no bar shown");
    }

    /**
     * True for any shown bar, whatever it contains, since bar throws only when none is shown.
     */
    private static boolean barShown(Frg_Main home) {
        try {
            bar(home, R.id.tv_retry);
            return true;
        } catch (AssertionError none) {
            return false;
        }
    }

    /**
     * Sets the key on every entry of the named array whose type matches.
     */
    private static void set(JsonObject settings, String list, int type, String key, int value) {
        for (JsonElement e : settings.getAsJsonArray(list))
            if (e.getAsJsonObject().get("type").getAsInt() == type) e.getAsJsonObject().addProperty(key, value);
    }

    @Test
    public void sectionsFollowTheSortConfigAndConfigsOffAreNeitherAskedNorShown() {
        JsonObject settings = server.data.getAsJsonObject("settings");
        set(settings, "sort_config", 0, "sort", 99); // the slider goes last
        set(settings, "sort_config", 8, "status", 0); // teachers: sort status off
        set(settings, "configs", 11, "status", 0); // shop products: config off
        // All three edits must precede start, since the settings are read at launch.
        Frg_Main home = start(server);

        LinearLayout base = home.baseLayout;
        // Stories come first and training second, while sort 99 puts the slider last.
        assertEquals(home.storiesLayout, base.getChildAt(0));
        assertEquals(home.trainingLayout, base.getChildAt(1));
        assertEquals(home.sliderContainer, base.getChildAt(base.getChildCount() - 1));
        // A section whose sort status is off is left out of the layout entirely, whereas the shop
        // section whose config is off stays as a hidden child, and neither request is sent.
        assertEquals(-1, base.indexOfChild(home.teacherLayout));
        assertFalse(askedPages().contains("teachers"));
        assertFalse(askedPages().contains("shop-products"));
        assertFalse(home.shopLayout.isShown());
        // Every section except the shop must be visible.
        for (int i = 0; i < base.getChildCount(); i++)
            if (base.getChildAt(i) != home.shopLayout) assertTrue(base.getChildAt(i).isShown());
        assertEquals(server.data.getAsJsonObject("home").getAsJsonArray("blogs").size(), home.blogList.getAdapter().getItemCount());
        // 8 is the offline training count that the stub data gives.
        assertEquals(8, home.offlineTrainList.getAdapter().getItemCount());
    }

    @Test
    public void aFailingRequestHidesItsSectionAndRetryResendsOnlyIt() {
        // Only the teachers request fails, so only its section hides and the blog section still
        // shows.
        server.failing.put("teachers", 500);
        Frg_Main home = start(server);
        assertFalse(home.teacherLayout.isShown());
        assertTrue(home.blogLayout.isShown());

        // a retry that fails again offers the retry again; one that succeeds shows the section
        for (int round = 0; round < 2; round++) {
            // Round 0 still fails, and bar() in round 1 must find a retry again; round 1 clears
            // the failure and succeeds. Each round counts only its own requests, which must be
            // teachers alone.
            if (round == 1) server.failing.clear();
            server.asked.clear();
            bar(home, R.id.tv_retry).performClick();
            StandIn.settle(server);
            assertEquals(List.of("teachers"), askedPages());
        }
        assertTrue(home.teacherLayout.isShown());
        assertEquals(3, home.teacherList.getAdapter().getItemCount());
    }

    @Test
    public void aFirstPageThatFailedLoadsOnRetry() {
        server.failing.put("first-page", 500);
        Frg_Main home = start(server);
        // A failed first page leaves the recycler with no adapter at all, not an empty one.
        assertNull(home.usefulContentRecycler.getAdapter());

        server.failing.clear();
        server.asked.clear();
        bar(home, R.id.tv_retry).performClick();
        StandIn.settle(server);
        assertEquals(List.of("first-page"), askedPages());
        assertTrue(home.usefulContentLayout.isShown());
        assertEquals(2, home.usefulContentRecycler.getAdapter().getItemCount());
        assertFalse(barShown(home)); // neither the retry bar nor the loading bar stays
    }

    @Test
    public void aTapOnASpecialOfferOrAnAdOpensWhatItsActionNames() {
        Act_Main main = launch(server).get();
        Frg_Main home = home(main);
        Set<String> opened = new HashSet<>();
        // Only pager children that exist are clicked; a set gathers their product_uuid extras, so
        // order and repeats do not matter, and both categories must appear.
        for (int i = 0; i < home.bannerPager.getChildCount(); i++) {
            home.bannerPager.getChildAt(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Act_Category_Single.class.getName(), intent.getComponent().getClassName());
            opened.add(intent.getStringExtra("product_uuid"));
        }
        assertEquals(Set.of("cat-marketing", "cat-language"), opened);

        // An ad opens the shop list instead of a category.
        home.adsRecycler.getChildAt(0).performClick();
        assertEquals(Act_List_All_Shop.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoNetworkTheBarOffersARetry() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored after going offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Frg_Main home = start(server);
        // Offline, only settings is requested and the scroll view hides behind the connection bar.
        assertEquals(List.of("settings"), askedPages());
        assertFalse(home.mainScrollView.isShown());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, that bar's own retry view loads the home pages and shows the
        // content.
        bar(home, R.id.tvAll_tryconnection).performClick();
        StandIn.settle(server);
        assertTrue(askedPages().contains("first-page"));
        assertTrue(home.mainScrollView.isShown());
        assertTrue(home.blogLayout.isShown());
    }

    @Test
    public void aStoryKeepsItsWatchedStateWhenTheStoriesLoadAgain() {
        ActivityController<Act_Main> controller = launch(server);
        Frg_Main home = home(controller.get());
        // Position 1 starts with the unwatched ring.
        assertEquals(R.drawable.bg_story_not_watch, ring(home.storyRecycler, 1));

        home.storyRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent story = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Act_Story.class.getName(), story.getComponent().getClassName());
        // Setting up Act_Story from the started intent, then pausing and resuming the main screen,
        // must flip that story's ring to watched.
        Robolectric.buildActivity(Act_Story.class, story).setup();
        controller.pause().resume();
        assertEquals(R.drawable.bg_story_watch, ring(home.storyRecycler, 1));

        // A second launch still shows position 1 as watched and position 0 as unwatched, so the
        // state outlives the first screen.
        Frg_Main again = start(server);
        assertEquals(R.drawable.bg_story_watch, ring(again.storyRecycler, 1));
        assertEquals(R.drawable.bg_story_not_watch, ring(again.storyRecycler, 0));
    }

    @Test
    public void storiesAnsweredTwiceAreListedOnce() {
        // Two enabled story configs send the stories request twice.
        JsonObject stories = new JsonObject();
        stories.addProperty("type", 7);
        stories.addProperty("status", 1);
        server.data.getAsJsonObject("settings").getAsJsonArray("configs").add(stories);
        Frg_Main home = start(server);
        // Stories is asked twice, yet the list holds each story once, equal to the server's story
        // count.
        assertEquals(2, server.asked.stream().filter("stories"::equals).count());
        assertEquals(server.data.getAsJsonObject("home").getAsJsonArray("stories").size(), home.storyRecycler.getAdapter().getItemCount());
    }

    /** The drawable id of the ring around the story at this position. */
    private static int ring(RecyclerView stories, int position) {
        // Idles 100 ms so the items are bound, then reads the resource id the ring background was
        // created from.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View item = stories.findViewHolderForAdapterPosition(position).itemView;
        return shadowOf(item.findViewById(R.id.fl_story).getBackground()).getCreatedFromResId();
    }
}
