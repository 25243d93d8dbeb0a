// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector), not served by any
// registry: opens the system's picker (gallery) or camera for an image or a video, and turns the
// result into LocalMedia files in the app's cache, compressed (JPEG) when asked and at least the
// minimum size. It does not crop.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context appContext;
    private static PictureSelectionModel lastModel;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        appContext = fragment.requireContext().getApplicationContext();
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    void start(PictureSelectionModel model, int requestCode) {
        lastModel = model;
        boolean video = model.mimeType == PictureMimeType.ofVideo();
        Intent intent;
        if (model.camera) {
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap under the
            // "data" extra, and that thumbnail is what is saved here, unlike PictureSelector,
            // which keeps the full-size capture.
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(video ? "video/*" : "image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, model.maxSelectNum > 1);
        }
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    /** The files chosen, from the result of the picker or camera. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) return result;
        // The options come from the last pick started in this process, unlike PictureSelector,
        // which returns the list its own picker put in the intent.
        PictureSelectionModel model = lastModel;
        List<File> files = new ArrayList<>();
        try {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    files.add(copy(data.getClipData().getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                files.add(copy(data.getData()));
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                files.add(save((Bitmap) data.getExtras().get("data")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (File file : files) {
            if (model != null && model.maxSelectNum > 0 && result.size() >= model.maxSelectNum) break;
            LocalMedia media = new LocalMedia(file.getAbsolutePath());
            if (model != null && model.enableCrop) media.setCutPath(file.getAbsolutePath());
            if (model != null && model.compress && model.mimeType != PictureMimeType.ofVideo()) {
                media.setCompressed(true);
                media.setCompressPath(compress(file, model));
            }
            result.add(media);
        }
        return result;
    }

    private static File newFile(String suffix) {
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + suffix);
    }

    private static File copy(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) return new File(uri.getPath());
        File out = newFile("");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new java.io.IOException("cannot read " + uri);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
        }
        return out;
    }

    private static File save(Bitmap bitmap) throws Exception {
        File out = newFile(".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return out;
    }

    /** A JPEG copy within the override size, or the file itself when it is under the minimum. */
    private static String compress(File file, PictureSelectionModel model) {
        if (file.length() < model.minimumCompressSizeKb * 1024L) return file.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int sample = 1;
        if (model.overrideWidth > 0 && model.overrideHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= model.overrideWidth
                    && bounds.outHeight / (sample * 2) >= model.overrideHeight) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) return file.getAbsolutePath();
        try {
            return save(bitmap).getAbsolutePath();
        } catch (Exception e) {
            return file.getAbsolutePath();
        }
    }
}
