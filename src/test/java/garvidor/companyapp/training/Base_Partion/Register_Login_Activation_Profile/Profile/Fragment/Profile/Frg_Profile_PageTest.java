/*
 * Drives the profile page through Robolectric against a StubServer started for each test. setUp
 * logs a user in on the server and gives that user a name. Each test then stores the token in the
 * app's preferences, builds a host activity and reads the page's pager, tab strip and tab
 * fragments directly. Server answers arrive on other threads, so every check on loaded data goes
 * through StandIn.waitUntil, which also runs the main looper.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandIn;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Frg_Profile_PageTest {
    private StubServer server;
    private StubServer.User user;
    /**
     * Built on the application context, so it reads and writes the same preference store the app's
     * screens use; logIn and every session check go through it.
     */
    private final ClsSharedPreference session = new ClsSharedPreference(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // This call also points the app's API URL setting at the new server, so it must run before
        // any screen is built.
        server = StandIn.start();
        // The returned user is live server state: tests change its fields and later read them back
        // to see what the app sent.
        user = server.login("09121112233");
        user.first_name = "علی";
        user.last_name = "رضایی";
    }

    @After
    public void tearDown() {
        // Each setUp starts a new server, so nothing a test changes in the server's data reaches
        // the next test.
        server.stop();
    }

    /** The start stores the settings and configs the page reads. */
    private void settings() {
        // Splash is finished once it has stored what it fetched. Tests that build a host activity
        // directly call this first, because they never pass through the app's start.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        StandIn.waitUntil(splash::isFinishing);
    }

    private void logIn() {
        // Only the token and uuid are written; the names shown come from the server, which is why
        // the tests wait for them.
        session.set_api_token(user.api_token);
        session.set_uuid(user.uuid);
    }

    private static Frg_Profile_Page page(FragmentActivity host) {
        // Both host activities place the page in flFragmentHost; the cast fails if another
        // fragment is there.
        return (Frg_Profile_Page) host.getSupportFragmentManager().findFragmentById(R.id.flFragmentHost);
    }

    private static Object tab(Frg_Profile_Page page, int position) {
        // The tests read views of the returned fragment, so this works only while getItem hands
        // back the instance the pager shows, not a new one.
        return ((FragmentPagerAdapter) page.viewPager.getAdapter()).getItem(position);
    }

    private static String titles(Frg_Profile_Page page) {
        StringBuilder titles = new StringBuilder();
        // Each title is followed by '|', so tabs A, B and C give "A|B|C|". tabs() builds the same
        // form from resources, so the two compare as plain strings, order included.
        for (int i = 0; i < page.viewPager.getAdapter().getCount(); i++) titles.append(page.viewPager.getAdapter().getPageTitle(i)).append('|');
        return titles.toString();
    }

    private static void selectTab(Frg_Profile_Page page, int position) {
        // Clicks the strip's own item, as a user would. The holder is null, and this throws, if
        // that tab has not been laid out.
        page.tabLayout.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String tabs(int... titles) {
        StringBuilder text = new StringBuilder();
        for (int title : titles) text.append(RuntimeEnvironment.getApplication().getString(title)).append('|');
        return text.toString();
    }

    @Test
    public void aGuestIsAskedToLogInThenSeesTheTabsWithTheirData() {
        settings();
        ActivityController<Act_Profile_with_fragment> controller = Robolectric.buildActivity(Act_Profile_with_fragment.class).setup();
        Frg_Profile_Page page = page(controller.get());
        View content = controller.get().findViewById(R.id.flProfileContent);
        // There is no token yet, so the login prompt shows and the content stays hidden.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.flProfileLoginRequired).getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        controller.get().findViewById(R.id.tvLoginRequiredAction).performClick();
        // Only the start intent is checked; Act_Login itself is never built.
        assertEquals(Act_Login.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        logIn();
        // Writing the token alone leaves the page as it is. The pause and resume are what make it
        // read the session again and show the content.
        controller.pause().resume();
        assertEquals(View.VISIBLE, content.getVisibility());
        // There are three tabs in this order, and the pager opens on the last one, index 2, the
        // profile.
        assertEquals(tabs(R.string.mypayment, R.string.mydiscuss, R.string.user_profie), titles(page));
        assertEquals(2, page.viewPager.getCurrentItem());
        Frg_Profile profile = (Frg_Profile) tab(page, 2);
        // Waits for the names set on the server in setUp to reach the edit fields.
        StandIn.waitUntil(() -> "علی".contentEquals(profile.firstNameEdit.getText()));
        assertEquals("رضایی", profile.lastNameEdit.getText().toString());

        selectTab(page, 1);
        Frg_MyDiscuss discuss = (Frg_MyDiscuss) tab(page, 1);
        // Both lists load from the server, so the test waits for their counts: two discussions,
        // then three payments.
        StandIn.waitUntil(() -> discuss.discussRecycler.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, discuss.cl_add_conversation.getVisibility());
        selectTab(page, 0);
        Frg_MyPayments payments = (Frg_MyPayments) tab(page, 0);
        StandIn.waitUntil(() -> payments.paymentsRecycler.getAdapter().getItemCount() == 3);
        // After the last selection, the page title follows the selected tab.
        assertEquals(controller.get().getString(R.string.mypayment), page.titleView.getText().toString());
    }

    @Test
    public void withoutTheDiscussionConfigTheHomeTabLeavesItOutAndTakesOnlyPhotosUnderTheLimit() throws Exception {
        // SplashTest finds that the config at index 9 has type 10; a status of 0 here drops the
        // discussion tab. The change is made before launch, so Splash fetches the altered
        // settings.
        server.data.getAsJsonObject("settings").getAsJsonArray("configs").get(9).getAsJsonObject().addProperty("status", 0);
        logIn();
        // Going through Splash to Act_Main stores the settings, so no settings() call is needed.
        Act_Main main = StandIn.launch().get();
        main.findViewById(R.id.llNavProfile).performClick();
        // The page is found by type among Act_Main's fragments rather than by container id.
        Frg_Profile_Page page = (Frg_Profile_Page) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Frg_Profile_Page).findFirst().get();
        assertEquals(tabs(R.string.mypayment, R.string.user_profie), titles(page));
        // With two tabs, the profile is at index 1.
        Frg_Profile profile = (Frg_Profile) tab(page, 1);
        // The limit of 2048 arrives with the page's data. The picks wait for it so that the size
        // check has it.
        StandIn.waitUntil(() -> session.get_max_size_upload() == 2048);

        // The gallery's pick comes back to Act_Main, which hands it to the page.
        pick(main, profile, new byte[2048 * 1000]);
        // The 2048 × 1000 = 2,048,000 bytes are expected to exceed the limit, so the error toast
        // shows and nothing is sent.
        assertEquals(main.getString(R.string.max_size_error), ShadowToast.getTextOfLatestToast());
        pick(main, profile, StubServer.placeholderPng());
        StandIn.waitUntil(() -> !session.getPhotoProfile().isEmpty());
        assertEquals(user.photo, session.getPhotoProfile());
        // Two picks but exactly one photo request: only the small PNG went out.
        assertEquals(1, server.asked.stream().filter("photo"::equals).count());
        StandIn.settle(server); // the home tab's images come in before the next test
    }

    private static void pick(Act_Main main, Frg_Profile profile, byte[] image) throws Exception {
        // deleteOnExit removes the file only when the JVM ends.
        File picked = File.createTempFile("picked", ".png");
        picked.deleteOnExit();
        Files.write(picked.toPath(), image);
        // In the dialog this click opens, item 0 starts the gallery and item 1, used in the camera
        // test, starts the camera.
        profile.getView().findViewById(R.id.tv_change_photo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void aCameraPhotoIsUploadedWhenTheHostWasRecreatedWhileTheCameraWasOpen() throws Exception {
        settings();
        logIn();
        // This host has no discussion tab, so the profile is at index 1.
        ActivityController<Act_Profile_with_fragment_no_discuss> controller = Robolectric.buildActivity(Act_Profile_with_fragment_no_discuss.class).setup();
        Frg_Profile profile = (Frg_Profile) tab(page(controller.get()), 1);
        StandIn.waitUntil(() -> session.get_max_size_upload() == 2048);
        profile.getView().findViewById(R.id.tv_change_photo).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        // The app chooses the output Uri before starting the camera; the test reads it back from
        // the intent.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Registering a stream for that Uri makes the content resolver serve the PNG, as if the
        // camera had written the file.
        shadowOf(controller.get().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(StubServer.placeholderPng()));

        // Recreating replaces the activity and the page before the result comes back. The upload
        // happens only if the new page still knows the output Uri.
        controller.recreate();
        // controller.get() is now the new activity. The data is null because a camera result
        // carries the picture only at the output Uri.
        shadowOf(controller.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        StandIn.waitUntil(() -> !session.getPhotoProfile().isEmpty());
        assertEquals(user.photo, session.getPhotoProfile());
    }

    @Test
    public void anEditIsSavedAndShownARefusedOneIsNotAndAStaleTokenLogsOut() {
        settings();
        logIn();
        Act_Profile_with_fragment_no_discuss host = Robolectric.buildActivity(Act_Profile_with_fragment_no_discuss.class).setup().get();
        Frg_Profile_Page page = page(host);
        // Without the discussion tab, the pager opens on index 1, the profile.
        assertEquals(1, page.viewPager.getCurrentItem());
        Frg_Profile profile = (Frg_Profile) tab(page, 1);
        StandIn.waitUntil(() -> "علی".contentEquals(profile.firstNameEdit.getText()));

        profile.firstNameEdit.setText("مریم");
        // A saved edit must change the server's user, the session name and the field shown.
        profile.submitText.performClick();
        StandIn.waitUntil(() -> "مریم".equals(session.getName()));
        assertEquals("مریم", user.first_name);
        assertEquals("مریم", profile.firstNameEdit.getText().toString());

        // 203: the message is shown and nothing is saved.
        profile.lastNameEdit.setText("");
        profile.submitText.performClick();
        // The wait ends once the latest toast is anything but the given text. Then both the server
        // and the session must still hold the old last name.
        StandIn.waitUntil(() -> !"اطلاعات شما ذخیره شد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("رضایی", user.last_name);
        assertEquals("رضایی", session.getFamily());

        // Changing the token on the server makes the session's token no longer match, so the next
        // submit is refused and the app logs out.
        user.api_token = "stale";
        profile.submitText.performClick();
        // The session is cleared first, and Splash is the next screen started.
        StandIn.waitUntil(() -> !session.isLoggedIn());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
    }
}
