/*
 * Compresses a bitmap to a fixed-name JPEG on a newly started background thread, then posts the
 * outcome to the main looper so the callback can update views. The folder is the app's external
 * pictures folder, or the internal files folder when that is unavailable.
 */
package com.torleza.trend.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a taken picture as a JPEG into the app's picture folder, off the main thread, and
 * reports back on the main thread. Each shot replaces the previous file.
 */
public class PictureSaver {
    private static final String FILE_NAME = "camera.jpg";

    public interface SaveCallback {
        void onSaved(boolean success, File file);
    }

    public static void save(final Context context, final Bitmap bitmap, final SaveCallback callback) {
        // The handler is bound to the main looper rather than the caller's thread, so the callback
        // runs on the main thread whichever thread called save.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getExternalFilesDir returns null when shared storage is not available.
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = context.getFilesDir();
                }
                final File file = new File(dir, FILE_NAME);
                boolean saved;
                // try-with-resources closes the stream whether compress returns or throws.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception, for example when the file cannot be opened, is reported the
                    // same way as compress returning false.
                    saved = false;
                }
                final boolean success = saved;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the callback receives a null file, so callers check success
                        // before using it.
                        callback.onSaved(success, success ? file : null);
                    }
                });
            }
        }).start();
    }
}
