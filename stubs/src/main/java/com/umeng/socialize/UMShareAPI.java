// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), not served by any registry.
// Sharing and third-party sign-in are services that are not rebuilt: isInstall tells whether the
// platform's app is on the device; where it is, sign-in answers the plain account of that app on
// this device (an id of the platform and a fixed local id, its token and name), else an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    /**
     * The stored config is never read again. Umeng uses isNeedAuthOnGetUserInfo to force a fresh
     * authorization on every getPlatformInfo, but here the answer is the same fixed account either
     * way.
     */
    public void setShareConfig(UMShareConfig config) {
        if (config != null) this.config = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (!isInstall(activity, platform)) {
                listener.onError(platform, 0, new IllegalStateException("the " + platform + " app is not installed"));
                return;
            }
            String id = platform.name().toLowerCase() + "-0001";
            Map<String, String> account = new HashMap<>();
            account.put("uid", id);
            account.put("openid", id);
            account.put("accessToken", "token-" + id);
            account.put("name", (platform == SHARE_MEDIA.QQ ? "QQ" : "微信") + "用户0001");
            listener.onComplete(platform, 2, account);
        });
    }

    /**
     * The body is empty because getPlatformInfo posts its result straight to the main thread. In
     * Umeng, the activity must forward its results here before the platform app's answer reaches
     * the listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
