/*
 * Shows an update prompt as an activity and lets the user get the new build in a way chosen by
 * Global.cafebazaar: either a store deep link, or a direct download plus a browser link. The link,
 * version and "type" flag come from intent extras, and the rich-text message comes from
 * ClsSharedPreference. A direct download runs in DownloadFileAsync: onPreExecute shows the managed
 * progress dialog, doInBackground writes irbmast.apk and checks its signing set against this
 * app's, and onPostExecute dismisses the dialog and passes the file to doInstall. doInstall checks
 * the signature again before it opens the package installer. With type "force", leaving the screen
 * closes the whole task.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.HashSet;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.REQUEST_INSTALL_PACKAGES;
import static android.Manifest.permission.WAKE_LOCK;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Dialog_NewVersion extends AppCompatActivity {

    public RichText updateText;
    public View getAppButton, getAppExplorerButton, getAppCafebazaarButton;
    /**
     * Id passed to showDialog and dismissDialog; onCreateDialog builds the progress dialog for it.
     */
    public final static int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Created in onCreateDialog and updated from onProgressUpdate; it stays null until a download
     * starts.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Set to this activity in onCreate; the download task and the rich-text callbacks use it as
     * their Context.
     */
    private Context contInst;
    private ClsSharedPreference sharedPreferences;
    /**
     * Stays null when the link_app extra is absent, yet tvGetApp_explorer and the download both
     * read it.
     */
    private String link_app;
    private String version_app;
    /**
     * Never null after onCreate, which maps a missing extra to an empty string, so the equals call
     * in onBackPressed can't throw.
     */
    private String type;
    private String versionText;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // super.onBackPressed already finishes this activity; for a forced update finishAffinity
        // also finishes the activities below it in the same task.
        if (type.equals("force")) {

            finishAffinity();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_update_app);
        // The window fills the screen width but is only as tall as its content, which gives it a
        // dialog-like shape.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Taps outside the window don't close it, so leaving goes through onBackPressed.
        setFinishOnTouchOutside(false);

        // Views must be bound before updateText is used below.
        _bindViews();

        contInst = this;

        if (getIntent().getStringExtra("link_app") != null)
            link_app = getIntent().getStringExtra("link_app");

        if (getIntent().getStringExtra("version_app") != null)
            version_app = getIntent().getStringExtra("version_app");

        type = getIntent().getStringExtra("type");
        if (type == null)
            type = "";

        sharedPreferences = new ClsSharedPreference(contInst);
        // The text shown is read from shared preferences, not from the intent.
        versionText = sharedPreferences.getVERSION_TEXT();

        updateText.setRichText(versionText, new RichText.RichTextCallback() {
            @Override
            public void IUrl(Uri uri) {

                // Links in the message open through MyDialog.showWebPage, with every "user_id="
                // substring removed from the URL text.
                MyDialog.showWebPage(contInst, uri.toString().replace("user_id=", ""), null);
            }

            @Override
            public void IPhone(String phone) {
                MyDialog.call(contInst, phone);
            }

            @Override
            public void ILog(String text) {

            }
        });

        // Store builds show only the store button; other builds show direct download and browser.
        // REQUEST_INSTALL_PACKAGES is requested only for the direct path.
        if ("product".equals(Global.cafebazaar)) {
            getAppButton.setVisibility(View.GONE);
            getAppExplorerButton.setVisibility(View.GONE);
            getAppCafebazaarButton.setVisibility(View.VISIBLE);

            String[] permissions = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, WAKE_LOCK};
            // When Global.checkNotNeedPermissionStorage returns true, the storage permissions are
            // dropped and only WAKE_LOCK is checked.
            if (Global.checkNotNeedPermissionStorage())
                permissions = new String[]{WAKE_LOCK};
            if (!hasPermissions(this, permissions)) {

                // Uses request code 1; onCreate goes on without waiting for the user's answer.
                ActivityCompat.requestPermissions(this, permissions, 1);
            }

        } else {
            getAppButton.setVisibility(View.VISIBLE);
            getAppExplorerButton.setVisibility(View.VISIBLE);
            getAppCafebazaarButton.setVisibility(View.GONE);

            String[] permissions = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, WAKE_LOCK, REQUEST_INSTALL_PACKAGES};
            if (Global.checkNotNeedPermissionStorage())
                permissions = new String[]{WAKE_LOCK, REQUEST_INSTALL_PACKAGES};
            if (!hasPermissions(this, permissions)) {

                ActivityCompat.requestPermissions(this, permissions, 1);
            }

        }

        // Portrait is locked only before Android O; from O on, the orientation is left unset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    /**
     * Looks up the message view and the buttons, and routes each click through a static on...Click
     * helper to the matching tv... method.
     */
    private void _bindViews() {


        updateText = findViewById(R.id.tvUpdate);
        getAppButton = findViewById(R.id.tvGetApp);
        getAppExplorerButton = findViewById(R.id.tvGetApp_explorer);
        getAppCafebazaarButton = findViewById(R.id.tvGetApp_cafebazaar);
        findViewById(R.id.tvGetApp_explorer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGetAppExplorerClick(Dialog_NewVersion.this,view);
            }
        });
        findViewById(R.id.tvGetApp_cafebazaar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGetAppCafebazaarClick(Dialog_NewVersion.this,view);
            }
        });
        findViewById(R.id.tvGetApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGetAppClick(Dialog_NewVersion.this,view);
            }
        });
        findViewById(R.id.tvNotdl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNotDownloadClick(Dialog_NewVersion.this,view);
            }
        });
    }

    public void tvGetApp_explorer() {

        if (!link_app.startsWith("http://") && !link_app.startsWith("https://"))
            link_app = "http://" + link_app;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_app));
        startActivity(intent);

    }

    public void tvGetApp_cafebazaar() {

        // Opens the deep link only when the store app's package is found; otherwise it shows a
        // short toast instead.
        if (appInstalledOrNot(contInst, "com.farsitel.bazaar")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The listing id is fixed and matches the package part of the FileProvider authority
            // used below.
            intent.setData(Uri.parse("bazaar://details?id=garvidor.companyapp.irbmast"));
            intent.setPackage("com.farsitel.bazaar");
            startActivity(intent);
        } else
            Toast.makeText(contInst, "برای نصب اپ نیاز به نصب کافه بازار می باشد.", Toast.LENGTH_SHORT).show();
    }

    /**
     * True only when the lookup of the package succeeds.
     */
    public boolean appInstalledOrNot(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            // Only whether this throws matters; the returned PackageInfo is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public void tvGetApp() {

        // link_app becomes aurl[0] in doInBackground.
        new DownloadFileAsync().execute(link_app);
    }

    @SuppressWarnings("unused")
    public void tvNotdl() {

        // Takes the same exit as the back key, so a forced update closes the whole task here too.
        onBackPressed();
    }


    @Override
    public final Dialog onCreateDialog(int id) {
        // Managed-dialog hook: showDialog(DIALOG_DOWNLOAD_PROGRESS) in onPreExecute lands here,
        // and any other id yields null.
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The dialog can't be cancelled, so it stays until onPostExecute dismisses it.
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        public final String doInBackground(String... aurl) {
            try {
                URL url = new URL(aurl[0]);

                URLConnection connection = url.openConnection();
                connection.connect();
                // The size in bytes that the server reports, used as the divisor for the
                // percentage below.
                int lengthOfFile = connection.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lengthOfFile);

                // This is the same directory that onPostExecute later passes to installApk, so
                // both sides agree on where the file is.
                String path = Global.getProviderFindFile(contInst).getPathEnviroment(contInst).toString();
                File folder = new File(path);
                if (!folder.isDirectory())
                    folder.mkdirs();

                File mediaFile = new File(folder, "irbmast.apk");
                // Any earlier download is removed first, so the new file starts empty.
                if (mediaFile.exists()) {

                    // noinspection ResultOfMethodCallIgnored
                    mediaFile.delete();
                }

                // Both streams are closed whether the copy ends or fails.
                try (FileOutputStream output = new FileOutputStream(mediaFile);
                     InputStream input = connection.getInputStream()) {
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // total is a long, so total * 100 can't overflow for large files. For
                        // example, 1024 of 2048 bytes gives 102400 / 2048 = 50, published as "50".
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                }

                // A file whose signing set differs from this app's is deleted, and null is
                // returned so the server-error toast is not shown.
                if (!hasSameSignature(mediaFile)) {
                    // noinspection ResultOfMethodCallIgnored
                    mediaFile.delete();
                    return null;
                }

                File file = new File(path + "/irbmast.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uri = FileProvider.getUriForFile(contInst, "garvidor.companyapp.irbmast.provider", file);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");

                } else {

                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

            } catch (Exception e) {
                // A failed download is reported once the progress dialog is gone.
                return e.toString();
            }
            // Null means success or a rejected signature. onPostExecute treats only a non-null
            // value as failure and shows a fixed string resource, not the exception text.
            return null;
        }

        @Override
        public final void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // Runs on the UI thread; the string published in doInBackground is parsed back into an
            // int for the bar.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public final void onPostExecute(String error) {
            // Dismissed on success and failure alike. A failed download only shows the error;
            // otherwise doInstall rechecks the signature, so a deleted file stops there.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            if (error != null) {
                Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
                return;
            }
            // The directory is computed again here rather than passed back from doInBackground.
            installApk(Dialog_NewVersion.this, Global.getProviderFindFile(contInst).getPathEnviroment(contInst).toString());

        }

    }

    public static void installApk(Dialog_NewVersion activity, String path) {

        // The name is fixed and has a leading slash. doInstall adds another slash, but
        // java.io.File normalizes "dir//irbmast.apk" to "dir/irbmast.apk", the file the task
        // wrote.
        activity.doInstall(path, "/irbmast.apk");
    }

    /**
     * Compares this app's signing certificates with the archive's as sets, so order and duplicates
     * don't matter: own {A} against archive {A} matches, while {B} or an empty set does not. An
     * unreadable archive gives null info and therefore false, as does a lookup failure for the own
     * package.
     */
    private boolean hasSameSignature(File apk) {
        try {
            PackageManager pm = getPackageManager();
            Signature[] own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (own == null || archive == null || archive.signatures == null || archive.signatures.length == 0)
                return false;
            return new HashSet<>(Arrays.asList(own)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system installer for pathsrc/appName only after the signature check; a mismatching
     * or missing file returns without any message.
     */
    private void doInstall(String pathsrc, String appName) {

        Intent promptInstall;
        Uri uri;

        if (!hasSameSignature(new File(pathsrc + "/" + appName)))
            return;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            promptInstall = new Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            uri = FileProvider.getUriForFile(contInst,
                    "garvidor.companyapp.irbmast.provider",
                    new File(pathsrc + "/" + appName));

        } else {
            promptInstall = new Intent(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            uri = Uri.fromFile(new File(pathsrc + "/" + appName));

        }

        promptInstall.setDataAndType(uri, "application/vnd.android.package-archive");
        contInst.startActivity(promptInstall);
    }


    /**
     * Returns false at the first permission that isn't granted; a null context, a null array or an
     * empty array all yield true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * The View argument is unused; each of these static helpers only forwards to the instance
     * method.
     */
    public static void onGetAppExplorerClick(Dialog_NewVersion instance, View view) {
        instance.tvGetApp_explorer();
    }

    public static void onGetAppCafebazaarClick(Dialog_NewVersion instance, View view) {
        instance.tvGetApp_cafebazaar();
    }

    public static void onNotDownloadClick(Dialog_NewVersion instance, View view) {
        instance.tvNotdl();
    }

    public static void onGetAppClick(Dialog_NewVersion instance, View view) {
        instance.tvGetApp();
    }
}
