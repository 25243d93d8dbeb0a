// Stand-in for the face-liveness SDK's storage and resource helper (com.dravelin.facelivedetection.f.c), which its copy
// lacks: resources looked up by name, the captured pictures of one check in the app's files, and file reads and writes.
package com.dravelin.facelivedetection.f;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class c {
    private static Context context;
    private static int captureIndex;
    private static int previewIndex;

    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void a(int index) {
        captureIndex = index;
    }

    public static void b(int index) {
        previewIndex = index;
    }

    /** The external storage root of the app (its external files folder, else its files folder). */
    public static String e() {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /** A resource of this app by type and name; 0 when there is none. */
    public static int e(String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** Where the pictures of the running check are kept. */
    public static String f() {
        return context.getCacheDir().getAbsolutePath() + File.separator + "livedetect";
    }

    /** The pictures of the running check, oldest first. */
    public static List<String> k() {
        List<String> paths = new ArrayList<>();
        File[] files = new File(f()).listFiles();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    public static Bitmap d(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static byte[] c(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            return null;
        }
    }

    public static void c(String from, String to) {
        a(c(from), to);
    }

    public static void a(byte[] bytes, String path) {
        if (bytes == null) {
            return;
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (Exception ignored) {
        }
    }

    /** Writes the text onto the picture at the position (x, y, text size). */
    public static void a(String path, Bitmap unused, String text, int[] position) {
        Bitmap source = d(path);
        if (source == null || position.length < 2) {
            return;
        }
        Bitmap marked = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(position.length > 2 ? position[2] : 24);
        new Canvas(marked).drawText(text, position[0], position[1], paint);
        try (FileOutputStream out = new FileOutputStream(path)) {
            marked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception ignored) {
        }
    }

    /** Deletes the pictures of the running check. */
    public static void b(String dir, String unused) {
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
