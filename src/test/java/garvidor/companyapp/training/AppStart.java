package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.FileOutputStream;

import stub.StubServer;

/**
 * The host's part of the start (README): runs the app under Robolectric against the server
 * stand-in, from Splash to Act_Main's home tab, then prints what the screen shows.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StandIn.start();
        Activity main = StandIn.launch().get();
        // The home tab has its data once the stand-in has been quiet for a second.
        int[] asked = {-1};
        long[] quietSince = {System.currentTimeMillis()};
        StandIn.waitUntil(() -> {
            if (server.asked.size() != asked[0]) {
                asked[0] = server.asked.size();
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 1000;
        });
        System.out.println("==== " + main.getClass().getSimpleName() + " (asked the stand-in: " + server.asked + ")");
        print(main.getWindow().getDecorView(), main);
        // The host also starts the screens the home tab started over it (the forced update prompt
        // when the stand-in's version is above 7) and prints them.
        for (Intent over; (over = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (over.getComponent() == null) continue;
            Activity shown = Robolectric.buildActivity(Class.forName(over.getComponent().getClassName()).asSubclass(Activity.class), over).setup().get();
            System.out.println("==== " + shown.getClass().getSimpleName() + " (over " + main.getClass().getSimpleName() + ")");
            print(shown.getWindow().getDecorView(), shown);
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            View root = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        server.stop();
    }

    /** Prints each shown text with the id of its view. */
    private static void print(View view, Activity activity) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : activity.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), activity);
        }
    }
}
