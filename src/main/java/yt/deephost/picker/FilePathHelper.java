/*
 * Manages a "file-picker" folder under the app's external Pictures directory and copies picked
 * images into it as JPEG files. Construction and clearCache both delete the folder recursively and
 * recreate it. cacheImagePath decodes a content URI into a Bitmap, writes it re-encoded, and
 * returns the intended path even when no file was written. Callers check File.exists on the
 * returned path to tell success from failure.
 */
package yt.deephost.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Objects;

public class FilePathHelper {

    public final String tag = "PICK_TAG";
    public final Context context;

    public FilePathHelper(Context context) {
        this.context = context;
        try {
            // Deleting and recreating empties the folder; if it does not exist yet, it is simply
            // created. Every exception here is ignored.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "file-picker");
            if (file.isDirectory()) {
                deleteDir(file);
                if (file.mkdir()) {
                    Log.i(tag,"Clear and Create Cache Folder");
                }
            } else if (file.mkdir()) {
                Log.i(tag, "Create Cache Folder");
            }
        } catch (Exception e) {}
    }

    /**
     * Same steps as the constructor, for callers that want to empty the folder later.
     */
    public void clearCache() {
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "file-picker");
            if (file.isDirectory()) {
                deleteDir(file);
                if (file.mkdir()) {
                    Log.i(tag,"Clear and Create Cache Folder");
                }
            } else if (file.mkdir()) {
                Log.i(tag, "Create Cache Folder");
            }
        } catch (Exception e) {}
    }

    /**
     * Works depth-first: children are deleted before their directory, and the first failure stops
     * the walk and returns false. A plain file is simply deleted; a null dir or any exception
     * yields false.
     */
    public boolean deleteDir(File dir) {
        try {
            if (dir != null && dir.isDirectory()) {
                String[] children = dir.list();
                // dir.list() returns null on an IO error; requireNonNull turns that into an
                // exception caught below, giving false.
                for (int i = 0; i < Objects.requireNonNull(children).length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
            return Objects.requireNonNull(dir).delete();
        } catch (Exception e) {
            return false;
        }
    }
  
    public String cacheImagePath(Uri uri) {
        // The file name is the current time in milliseconds plus ".jpg"; if that file already
        // exists, the exists check below skips writing and the existing path is returned.
        String name = System.currentTimeMillis() + ".jpg";
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "file-picker" + File.separator + name);
        if (uri != null) {
            // Locks on this helper so that concurrent calls on the same instance do not overlap
            // their decode and write.
            synchronized (this) {
                try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                    if (input != null) {
                        // decodeStream returns null for data that is not an image; then no file
                        // is made, so callers see the path as missing.
                        Bitmap bitmap = BitmapFactory.decodeStream(input);
                        try {
                            if (bitmap != null && !file.exists() && file.createNewFile()) {
                                // Files.newOutputStream needs API 26; below that FileOutputStream
                                // writes the copy. A failed write deletes the file.
                                try (OutputStream output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                        ? Files.newOutputStream(file.toPath()) : new FileOutputStream(file)) {
                                    // Re-encodes at JPEG quality 90, so the cached copy is a JPEG
                                    // whatever the source format was.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG,90, output);
                                    output.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    file.delete();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is returned whether or not a file was written, including for a null uri.
        return file.getPath();
    }
}
