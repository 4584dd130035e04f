/*
 * The Application subclass owns the single GitHubComponent for the process, created on first
 * request, and offers static helpers the screens call: config lookup, screen and dp sizes, network
 * and device checks, cache clearing, and the dispatch of home slider and banner taps through
 * LinkIntentProvider.
 */
package garvidor.companyapp.training.Component;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;

/**
 * The application: builds the injection component and holds the static helpers the screens call.
 */
public class Global extends Application {
    /** The push token, filled when Firebase hands one over. */
    public static String refreshedToken = "";

    private GitHubComponent gitHubComponent;

    public GitHubComponent getGitHubComponent() {
        // Created on the first call and kept for the life of the process, so every screen injects
        // from the same component and the API URL it read then.
        if (gitHubComponent == null) {
            gitHubComponent = new GitHubComponent(this);
        }
        return gitHubComponent;
    }

    /** Index of the config entry of the given type, or -1 when there is none. */
    public static int getPositionTypeConfig(List<Obj_Configs> configs, int type) {
        // Returns the first match: for types [3, 5, 5] and type 5 the result is 1.
        for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).getType() == type) return i;
        }
        return -1;
    }

    /** Width of the screen in pixels. */
    public static int getSizeScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int converDpToPixel(int dp, Context context) {
        // The float result is truncated: 10 dp at density 2.625 is 26.25 px, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** From Android 10 on, the app's own folders need no storage permission. */
    public static boolean checkNotNeedPermissionStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean NetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is read; a device without one falls through to
                // the fixed fallback.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = nif.getHardwareAddress();
                // wlan0 without a hardware address gives an empty string, not the fallback.
                if (mac == null) return "";
                StringBuilder res = new StringBuilder();
                // Each byte becomes two upper-case hex digits plus a colon, e.g. {0x0A, 0xFF}
                // gives "0A:FF:", and the trailing colon is removed below.
                for (byte b : mac) res.append(String.format("%02X:", b));
                if (res.length() > 0) res.deleteCharAt(res.length() - 1);
                return res.toString();
            }
        } catch (Exception ignored) {
        }
        // Returned when no wlan0 was found or enumeration threw, since the exception is swallowed.
        return "02:00:00:00:00:00";
    }

    /** Empties the app's cache folder. */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        // listFiles is null for a path that is not a readable folder, which ends the recursion.
        if (files == null) return;
        for (File f : files) {
            // Children go first because File.delete fails on a folder that still has entries; the
            // cache folder itself is kept.
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }

    public static ProviderFindFile getProviderFindFile(Context context) {
        return new ProviderFindFile(context);
    }

    // ---- update prompt ----
    /**
     * The build's channel, read by Dialog_NewVersion: "product" is the store build, which shows
     * only the store button; this build updates itself from the settings' new_app_url (direct
     * download, signature-checked, or the browser).
     */
    public static String cafebazaar = "direct";

    // ---- home links ----
    /**
     * Starts what a slider or banner item's action names (the types of LinkIntentProvider): "link"
     * and "url" take the item's target address, the other types its action_uuid. The item's file
     * type and path play no part in these actions.
     */
    public static void IntentMain(Context context, String fileType, String actionType, String target, String actionUuid, String filePath) {
        ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
        // Any other type, null included, sends actionUuid, since the literal is compared with
        // equals.
        String value = "link".equals(actionType) || "url".equals(actionType) ? target : actionUuid;
        new LinkIntentProvider(context, sharedPreference).link_intent(actionType, value, sharedPreference.isLoggedIn());
    }

    /** A grid that lays its items out right to left. */
    public static class RtlGridLayoutManager extends CustomView.RtlGridLayoutManager {
        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }
    }
}
