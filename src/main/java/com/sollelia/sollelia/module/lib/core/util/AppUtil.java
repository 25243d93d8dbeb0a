/*
 * Reads facts about the installed app and the device through the application object. It uses the
 * package info for the version code and name and the connectivity service for whether a network is
 * connected. The package manager launches another app, with a download link as the fallback, and
 * supplies signature data for checking a downloaded APK. Each method looks things up fresh on
 * every call and keeps no state.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.sollelia.sollelia.module.lib.core.common.CommonApplication;

import java.io.File;
import java.util.Arrays;

/**
 * The app's version, the network state, opening another app, and whether a downloaded update is
 * signed like the app.
 */
public class AppUtil {
    /**
     * Null only when the package manager cannot find this app's own package; the getters turn that
     * into 0 or an empty string.
     */
    private static PackageInfo packageInfo() {
        CommonApplication app = CommonApplication.getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    // 校验安装包的包名与签名是否与当前应用一致
    public static boolean isSignedLikeSelf(File file) {
        CommonApplication app = CommonApplication.getApplication();
        PackageManager pm = app.getPackageManager();
        // Reads the archive on disk without installing it, and returns null when the file is not a
        // readable package.
        PackageInfo apk = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        try {
            PackageInfo self = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);
            // All three checks must hold: the archive has at least one signature, its package name
            // is this app's, and its signature array matches this app's in length, order and
            // content.
            return apk != null && apk.signatures != null && apk.signatures.length > 0
                    && app.getPackageName().equals(apk.packageName)
                    && Arrays.equals(apk.signatures, self.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean hasInternet() {
        ConnectivityManager manager = (ConnectivityManager) CommonApplication.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the installed app with this package, else the page where it can be downloaded. */
    public static void startAnotherApp(String packageName, String downloadUrl) {
        CommonApplication app = CommonApplication.getApplication();
        // A null package name skips the lookup and goes straight to the download link.
        Intent intent = packageName == null ? null : app.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // With neither an installed app nor a link, nothing is started.
            if (StringUtils.isEmpty(downloadUrl)) {
                return;
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
        }
        // Needed because the activity is started from the application context, which is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
