/*
 * Builds paths under the app's own internal and external storage folders.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where the app keeps the files it downloads. */
public class ProviderFindFile {
    private final Context context;

    public ProviderFindFile(Context context) {
        // Only the application context is kept; getPathEnviroment uses the context passed to it
        // instead.
        this.context = context.getApplicationContext();
    }

    /** The download folder, made when missing. */
    public File getPathEnviroment(Context context) {
        File dir = new File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS);
        // mkdirs returns false for an existing folder, which is ignored; only this method creates
        // its folder.
        dir.mkdirs();
        return dir;
    }

    /** The app's files kept in internal storage. */
    public String getLocalDirFiles() {
        return new File(context.getFilesDir(), "files").getAbsolutePath();
    }

    /** The app's files kept on the external card. */
    public String getSdDirFiles() {
        return new File(context.getExternalFilesDir(null), "files").getAbsolutePath();
    }
}
