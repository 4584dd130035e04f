/*
 * Gives the Robolectric tests one way to start a StubServer wired into the app's preferences and
 * to wait for answers. Those answers arrive from other threads, while Robolectric runs the main
 * looper only when asked. waitUntil is the single loop that idles the looper and polls, and launch
 * and settle build on it.
 */
package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import stub.StubServer;

/** Test support: the server stand-in on this machine, and waiting for answers to arrive. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts the stand-in and points the app's API URL setting at it. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer().start();
            // Must come before any screen is built, since the app reads its API URL from this
            // setting.
            new ClsSharedPreference(RuntimeEnvironment.getApplication()).setApiUrl(server.url());
            return server;
        } catch (Exception e) {
            // Wrapped so that callers in @Before need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** The app's start: Splash, then the Act_Main it opens. */
    public static ActivityController<Act_Main> launch() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Act_Main is built from the intent Splash started, so that intent's extras reach it.
        return Robolectric.buildActivity(Act_Main.class, next).setup();
    }

    /** Runs the main looper until the stand-in has been asked nothing for half a second. */
    public static void settle(StubServer server) {
        // One-element arrays let the lambda keep state between polls; the -1 makes the first poll
        // always record the time.
        int[] asked = {-1};
        long[] since = {0};
        waitUntil(() -> {
            if (server.asked.size() != asked[0]) {
                asked[0] = server.asked.size();
                since[0] = System.currentTimeMillis();
            }
            // Bounded by waitUntil's 10 s limit: if requests keep coming less than 500 ms apart
            // for that long, this throws.
            return System.currentTimeMillis() - since[0] > 500;
        });
    }

    /** Runs the main looper until the condition holds (answers come back from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before the check lets posted callbacks, such as delivered answers, run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // After 10 s the test fails with an AssertionError instead of hanging.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
