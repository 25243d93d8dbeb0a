/*
 * Saves a byte array under the app's private files directory and returns the written File, or
 * null.
 */
package com.sollelia.sollelia.util;

import android.content.Context;

import com.sollelia.sollelia.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

/** Writes bytes (a face photo) to a file in the app's folder dir/name; null when that fails. */
public class FileUtil {
    public static File saveBytes(byte[] bytes, String dir, String name) {
        Context context = BaseApplication.getInstance();
        File folder = new File(context.getFilesDir(), dir);
        // mkdirs creates any missing parents, so dir may hold several levels; if the folder can't
        // be created, the result is null.
        if (!folder.exists() && !folder.mkdirs()) return null;
        File file = new File(folder, name);
        // An existing file of that name is overwritten; any failure, null bytes included, is
        // printed and gives null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File writeToFile(byte[] bytes, String dir, String name) {
        return saveBytes(bytes, dir, name);
    }
}
