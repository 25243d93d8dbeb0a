/*
 * Works on files and bitmaps without keeping state. It writes bytes to a file under a folder it
 * creates, turns paths, drawables and views into bitmaps, and scales bitmaps. It also saves a
 * bitmap as PNG through the media store and opens a file through a content URI from the app's file
 * provider. Most failures come back as null or false rather than as exceptions, so callers must
 * check the result.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.sollelia.sollelia.module.lib.core.common.CommonApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Files in the app's storage, bitmaps from files, views and drawables, and saving a picture to the gallery.
 */
public class FileUtils {
    /** Writes the bytes to the file name in the folder (under the app's files when the folder is relative). */
    public static File writeInFile(byte[] bytes, String dirName, String fileName) {
        // A relative folder name resolves against the app's private files directory, so "logs"
        // becomes that directory plus "/logs".
        File dir = new File(dirName);
        if (!dir.isAbsolute()) {
            dir = new File(CommonApplication.getApplication().getFilesDir(), dirName);
        }
        return byte2File(bytes, dir.getAbsolutePath(), fileName);
    }

    public static File byte2File(byte[] bytes, String dirPath, String fileName) {
        File dir = new File(dirPath);
        // Null when the folder is missing and cannot be made.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        // Creates or overwrites the file; try-with-resources closes the stream even when the write
        // fails.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static File createFile(String dirPath, String fileName) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // The mkdirs result is not checked. If the folder still does not exist, createNewFile
            // throws an IOException and the method returns null.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            // An existing file is returned as it is, not emptied.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    public static File getFileByPath(String path) {
        // Only wraps the path; the file need not exist.
        return StringUtils.isEmpty(path) ? null : new File(path);
    }

    public static Bitmap getBitmapByPath(String path) {
        // Null for an empty path, and BitmapFactory also returns null when the file cannot be
        // decoded.
        return StringUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
    }

    /** The bitmap scaled to the width and height. */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // A zero width or height would give infinite scale factors, so such a bitmap is returned
        // unchanged.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Each axis is scaled by target over source. A 200x100 bitmap zoomed to 100x100 gets 0.5
        // and 1.0, so the aspect ratio is not kept.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // The last argument turns on filtering for a smoother result when scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Hands back the drawable's own bitmap, not a new one.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1 and are drawn at 1x1.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** What the activity's window shows, as a bitmap. */
    public static Bitmap captureWindow(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // A window that is not yet laid out has zero size and is captured as 1x1.
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the picture to the gallery under the title; false when it could not be written. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String title, String description) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        // The display name gets the .png extension to match the PNG data written below.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title + ".png");
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Creates the media entry before any data is written; null means the store did not accept
        // it.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Quality 100 has no effect for PNG, which is lossless.
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Opens the file with the app that handles its type (an APK opens the installer). */
    public static void openFile(File file, Context context) {
        // The authority must match a file provider declared for this app as package name plus
        // ".fileprovider", and the file must lie in one of its configured paths, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Anything but an APK gets the wildcard type, so the system chooses among apps that accept
        // any file.
        String type = file.getName().endsWith(".apk") ? "application/vnd.android.package-archive" : "*/*";
        intent.setDataAndType(uri, type);
        // The read grant lets the receiving app open the content URI; NEW_TASK allows starting
        // from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
