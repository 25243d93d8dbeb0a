// Stand-in for the Zhuge analytics SDK (com.zhuge.analysis.stat.ZhugeSDK), not served by any registry.
// Analytics is a service that is not rebuilt: tracked events are only written to the debug log. The older
// code calls it under its real names and under the short names of an obfuscated build:
// c() = getInstance, a(ctx, key, channel) = init, b(ctx, event[, properties]) = track, b(ctx) = flush,
// d() = openDebug.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class ZhugeSDK {
    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK instance = new ZhugeSDK();

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return instance;
    }

    /**
     * The app key is ignored and nothing is sent; the Zhuge SDK uses the key to name the app its
     * events are reported for.
     */
    public void init(Context context, String appKey, String channel) {
        Log.d(TAG, "init channel " + channel);
    }

    public void track(Context context, String event) {
        Log.d(TAG, "track " + event);
    }

    public void track(Context context, String event, JSONObject properties) {
        Log.d(TAG, "track " + event + " " + properties);
    }

    public void flush(Context context) {
    }

    public void openDebug() {
    }

    public static ZhugeSDK c() {
        return getInstance();
    }

    public void a(Context context, String appKey, String channel) {
        init(context, appKey, channel);
    }

    public void b(Context context, String event) {
        track(context, event);
    }

    public void b(Context context, String event, JSONObject properties) {
        track(context, event, properties);
    }

    public void b(Context context) {
        flush(context);
    }

    public void d() {
        openDebug();
    }
}
