package com.sollelia.sollelia.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sollelia.sollelia.manager.net.NetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/** Downloads the new version's APK (extra "downloadurl") into the app's external files, then stops. */
public class UpdataService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("downloadurl");
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            File out = new File(getExternalFilesDir(null), "update.apk");
            try (Response r = NetManager.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = r.body().byteStream(); FileOutputStream fo = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) fo.write(buf, 0, n);
            } catch (Exception e) {
                e.printStackTrace();
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
