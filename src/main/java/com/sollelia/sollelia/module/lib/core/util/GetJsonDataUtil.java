/*
 * Reads a whole asset file into a UTF-8 string in 4 KB chunks. An asset that cannot be opened or
 * read gives an empty string, so callers cannot tell a missing file from an empty one.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file shipped in the app's assets.
 */
public class GetJsonDataUtil {
    public static String readAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
