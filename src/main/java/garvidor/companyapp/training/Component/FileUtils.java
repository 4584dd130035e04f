/*
 * Resolves a Uri to a File, copying non-file content through the content resolver into the cache
 * directory.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Turns a content address into a file the app can read and send. */
public class FileUtils {

    /**
     * A file Uri is its own file; any other content (a MediaStore entry, say) is copied into the
     * app's cache, which needs no storage permission. Null when the content cannot be read.
     */
    public static File getFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        // The name uses the current time in milliseconds and always ends in .jpg, whatever the
        // content is.
        File file = new File(context.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes both streams on every exit, including the early null return
        // and an IOException mid-copy.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
