/*
 * Takes the download address from the starting Intent and streams the file on a new thread into
 * update.apk in the app's external files folder. A failed download deletes the partial file and
 * shows a toast on the main thread. In both cases the service stops itself with this start's id.
 */
package com.sollelia.sollelia.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.sollelia.sollelia.manager.net.NetManager;
import com.sollelia.sollelia.util.EventTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/** Downloads the new version's APK (extra "downloadurl") into the app's external files, then stops. */
public class UpdataService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without an Intent, or with no "downloadurl" extra, ends at once.
        String url = intent == null ? null : intent.getStringExtra("downloadurl");
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            File out = new File(getExternalFilesDir(null), "update.apk");
            // The output file is opened before the status check, so an unsuccessful response still
            // leaves a file, which the catch deletes.
            try (Response r = NetManager.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = r.body().byteStream(); FileOutputStream fo = new FileOutputStream(out)) {
                if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                byte[] buf = new byte[8192];
                // Copies in 8 KB blocks until read returns -1. A 20000-byte body is written as
                // 8192, 8192 and 3616 bytes.
                for (int n; (n = in.read(buf)) > 0; ) fo.write(buf, 0, n);
            } catch (Exception e) {
                e.printStackTrace();
                out.delete();
                new Handler(Looper.getMainLooper()).post(() -> EventTracker.showToast("新版本下载失败"));
            }
            // stopSelf with this start id stops the service only if no later start has arrived, so
            // a second download keeps it running.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
