/*
 * Robolectric tests of Dialog_NewVersion, the update prompt activity, opened from the main screen.
 * Launching Act_Main starts the forced prompt right away, and the update bar starts an optional
 * one. Prompt, a subclass, records finishAffinity so a test can tell closing the whole task from
 * closing the prompt alone. The download tests give the installed app a signature, then tap the
 * direct button and count installer starts, once with a downloaded file whose archive info has no
 * signature and once with archive info registered under that signature.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.StandIn;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Dialog_NewVersionTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The prompt, noting whether it closed the whole task. */
    public static class Prompt extends Dialog_NewVersion {
        boolean closedTask;

        @Override
        public void finishAffinity() {
            // The flag is set before super, so it is recorded whatever the call does next.
            closedTask = true;
            super.finishAffinity();
        }
    }

    /** Downloads the app file with the direct button, showing the progress dialog until done. */
    private static void download(Dialog_NewVersion prompt) {
        // Fails with a ClassCastException if the latest dialog is not a ProgressDialog; the
        // progress dialog closing marks the download as done.
        prompt.getAppButton.performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        StandIn.waitUntil(() -> !progress.isShowing());
    }

    /** How many installer starts were asked for since the last call. */
    private static int installs() {
        // Drains the application's whole started-activity queue, counting only intents with the
        // APK MIME type; other starts are discarded too.
        int count = 0;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if ("application/vnd.android.package-archive".equals(i.getType())) count++;
        return count;
    }

    @Test
    public void theForcedPromptClosesTheTaskOnDeclineWhileTheOptionalOneOnlyClosesItself() {
        Act_Main main = StandIn.launch().get();
        // The first start after launch is the forced prompt, marked by the type extra.
        Intent forced = shadowOf(main).getNextStartedActivity();
        assertEquals("force", forced.getStringExtra("type"));
        // Built as Prompt so closedTask can be read.
        Prompt prompt = Robolectric.buildActivity(Prompt.class, forced).setup().get();
        assertEquals("نسخه جدید برنامه آماده است. تغییرات: academy.example/changes - پشتیبانی: 02112345678",
                ((TextView) prompt.findViewById(R.id.tvUpdate)).getText().toString());
        // Declining the forced prompt finishes it and calls finishAffinity.
        prompt.findViewById(R.id.tvNotdl).performClick();
        assertTrue(prompt.isFinishing());
        assertTrue(prompt.closedTask);

        // The update bar opens the optional prompt.
        main.findViewById(R.id.tv_newverion).performClick();
        Prompt optional = Robolectric.buildActivity(Prompt.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Declining the optional prompt finishes it without finishAffinity.
        optional.findViewById(R.id.tvNotdl).performClick();
        assertTrue(optional.isFinishing());
        assertFalse(optional.closedTask);
    }

    @Test
    public void onlyAFileSignedLikeTheAppGoesToTheInstallerAndTheBrowserButtonOpensTheLink() {
        Act_Main main = StandIn.launch().get();
        Dialog_NewVersion prompt = Robolectric.buildActivity(Dialog_NewVersion.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Only the direct download button is shown; the Cafebazaar button stays hidden.
        assertTrue(prompt.getAppButton.isShown());
        assertFalse(prompt.getAppCafebazaarButton.isShown());
        PackageManager pm = prompt.getPackageManager();
        Signature signer = new Signature(new byte[]{7});
        // Gives the installed package a one-byte signature to compare downloads against.
        shadowOf(pm).getInternalMutablePackageInfo(prompt.getPackageName()).signatures = new Signature[]{signer};
        File apk = new File(Global.getProviderFindFile(prompt).getPathEnviroment(prompt), "irbmast.apk");
        // Empties the queue so later counts start from zero.
        installs();

        // The stand-in's file is not signed: it is deleted and no installer starts.
        download(prompt);
        assertTrue(server.asked.contains("files/app.apk"));
        assertFalse(apk.exists());
        assertEquals(0, installs());

        // A file signed like the app is kept and handed to the installer, once.
        PackageInfo signed = new PackageInfo();
        signed.signatures = new Signature[]{signer};
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), signed);
        download(prompt);
        assertTrue(apk.exists());
        assertEquals(1, installs());

        // The browser button opens the file's URL on the stub server with ACTION_VIEW.
        prompt.getAppExplorerButton.performClick();
        Intent browser = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url() + "files/app.apk", browser.getDataString());
    }
}
