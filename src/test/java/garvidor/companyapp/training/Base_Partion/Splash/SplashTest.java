/*
 * Runs Splash against a StubServer and checks what it leaves behind: the configs and sort settings
 * it stores, and an Act_Main start intent that carries the link extras Splash was opened with. The
 * second test makes the settings request fail, so Splash must show its retry instead of moving on,
 * then carry on once retried.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Data.DbSettingManager;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandIn;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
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
    public void storesTheSettingsAndOpensTheHomeScreen() {
        // The type_link and value_link extras must reach Act_Main unchanged.
        Splash splash = Robolectric.buildActivity(Splash.class, new Intent().putExtra("type_link", "blog").putExtra("value_link", "b1")).setup().get();
        StandIn.waitUntil(splash::isFinishing);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        assertEquals("blog", next.getStringExtra("type_link"));
        assertEquals("b1", next.getStringExtra("value_link"));
        // The server's settings hold 40 configs. The one at index 9 has type 10, and
        // Frg_Profile_PageTest switches that one off.
        assertEquals(40, Splash.GetConfigs(splash).size());
        assertEquals(10, Splash.GetConfigs(splash).get(9).getType());
        // Read back through DbSettingManager, not from the response, so this proves the sort
        // config was stored.
        Ser_SortConfigs sortConfig = DbSettingManager.getInstance(splash).getModel("sortConfig", Ser_SortConfigs.class);
        assertNotNull(sortConfig.getSort_config());
    }

    @Test
    public void aFailingServerLeavesTheRetryThatThenGoesOn() {
        // A 500 on settings must leave Splash on its retry layout with nothing started.
        server.failing.put("settings", 500);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View retry = splash.findViewById(R.id.rlRetry);
        StandIn.waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // With the failure cleared, one retry click is enough to reach Act_Main.
        server.failing.clear();
        splash.findViewById(R.id.tvRetry).performClick();
        StandIn.waitUntil(splash::isFinishing);
        assertEquals(Act_Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
