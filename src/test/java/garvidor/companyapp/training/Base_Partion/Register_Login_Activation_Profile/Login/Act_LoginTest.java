/*
 * Robolectric tests of the phone login screen: a guest opens login from the drawer, enters a
 * phone, passes to registration and ends with a server session; a malformed phone is rejected
 * locally. Unlike the drawer tests, clickDrawer scrolls the real list until a view with the title
 * is laid out and clicks the nearest ancestor with a click listener. started() polls each screen's
 * queue until a given screen appears, discarding others such as the update prompt.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ActScoreList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandIn;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Act_LoginTest {
    private StubServer server;
    /**
     * Reads the same app storage the screens write the session to.
     */
    private final ClsSharedPreference session = new ClsSharedPreference(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Clicks the drawer entry with this title, scrolling the list down to it. */
    private static void clickDrawer(Activity main, String title) {
        // Each unsuccessful poll scrolls the list 100 px down before waitUntil tries again; the
        // array holds the row for the lambda.
        RecyclerView list = main.findViewById(R.id.rv_navigation_drawer);
        View[] row = new View[1];
        StandIn.waitUntil(() -> {
            if ((row[0] = find(list, title)) == null) list.scrollBy(0, 100);
            return row[0] != null;
        });
        while (!row[0].hasOnClickListeners()) row[0] = (View) row[0].getParent();
        row[0].performClick();
    }

    private static View find(View view, String text) {
        // Depth-first, returning the first TextView whose text equals exactly; contentEquals
        // compares styled text as plain characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the screen to be started; screens started before it (the update prompt) are dropped. */
    private static Intent started(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        StandIn.waitUntil(() -> {
            // Every intent read here is consumed, so screens started before the wanted one are
            // lost.
            for (Intent i; found[0] == null && (i = next(from)) != null; ) {
                if (screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void loginThenRegistrationLeavesTheAppLoggedIn() {
        Act_Main guest = StandIn.launch().get();
        // The guest's drawer shows the login entry by its string resource.
        clickDrawer(guest, guest.getString(R.string.login));
        Act_Login login = Robolectric.buildActivity(Act_Login.class, started(guest, Act_Login.class)).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("09121234567");
        login.findViewById(R.id.btnSend).performClick();
        // The test expects login to go on to registration, passing the entered phone as the mobile
        // extra.
        Intent toRegister = started(login, Act_Register.class);
        assertEquals("09121234567", toRegister.getStringExtra("mobile"));
        Act_Register register = Robolectric.buildActivity(Act_Register.class, toRegister).setup().get();
        ((EditText) register.findViewById(R.id.etFirstName)).setText("سارا");
        ((EditText) register.findViewById(R.id.etLastName)).setText("احمدی");
        register.findViewById(R.id.btnRegister).performClick();
        Intent home = started(register, Act_Main.class);
        // Registering must store the token the server holds for that phone.
        assertTrue(session.isLoggedIn());
        assertEquals(server.users.get("09121234567").api_token, session.get_api_token());

        // The new home screen greets the user and opens member-only entries.
        Act_Main main = Robolectric.buildActivity(Act_Main.class, home).setup().get();
        TextView name = main.findViewById(R.id.tv_name_user);
        // The user's name shows up only after the home screen has loaded, hence the wait.
        StandIn.waitUntil(() -> "سارا احمدی".contentEquals(name.getText()));
        // A member-only entry now opens the score list directly.
        clickDrawer(main, "امتیازهای من");
        started(main, ActScoreList.class);
    }

    @Test
    public void aMalformedPhoneShowsItsMessageAndGoesNoFurther() {
        Act_Login login = Robolectric.buildActivity(Act_Login.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("0912123");
        View send = login.findViewById(R.id.btnSend);
        send.performClick();
        // The button is disabled as soon as it is tapped and re-enabled once the phone is
        // rejected.
        assertFalse(send.isEnabled());
        StandIn.waitUntil(send::isEnabled);
        // The rejection is shown as a toast, nothing is started and no session is stored.
        assertEquals(login.getString(R.string.login_incorrect_phone), ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
        assertFalse(session.isLoggedIn());
    }
}
