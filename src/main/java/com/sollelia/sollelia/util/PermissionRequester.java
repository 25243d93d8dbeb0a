/*
 * Builds a runtime permission request and checks which permissions are still missing. It then
 * either answers the callback at once or asks the system. The requester waiting for an answer is
 * kept in a static field, and onResult takes it, clears it and calls its callback. Only one
 * request can wait at a time: a new one replaces any request still pending, whose callback is then
 * never called.
 */
package com.sollelia.sollelia.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and tells the callback whether all were granted. The answer of
 * the system dialog comes back through the activity's onRequestPermissionsResult (BaseActivity
 * hands it to onResult).
 */
public class PermissionRequester {
    /**
     * Marks the requests made here, so that onResult ignores answers to other requests.
     */
    private static final int REQUEST_CODE = 0x5e;
    private static PermissionRequester pending;
    private final Activity activity;
    private String[] permissions = new String[0];
    private PermissionCallback callback;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequester permissions(String... permissions) {
        // Must be set before setCallback, which reads it; an empty list asks for nothing and
        // grants at once.
        this.permissions = permissions;
        return this;
    }

    public PermissionRequester request(String... permissions) {
        return permissions(permissions);
    }

    public void request(PermissionCallback callback) {
        setCallback(callback);
    }

    /** Sets the callback and asks: at once if all are granted already, else through the system dialog. */
    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
        List<String> missing = new ArrayList<>();
        for (String p : permissions)
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        if (missing.isEmpty()) {
            // Called synchronously; a null callback throws here or in onResult.
            callback.onGranted();
        } else {
            pending = this;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** The system dialog's answer; true when it was for a request of this class. */
    public static boolean onResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) return false;
        PermissionRequester r = pending;
        pending = null;
        // An empty result, as when the dialog is cancelled, counts as denied, and so does a mix
        // such as one granted and one denied.
        boolean all = grantResults.length > 0;
        for (int g : grantResults) all &= g == PackageManager.PERMISSION_GRANTED;
        if (all) r.callback.onGranted();
        else r.callback.onDenied();
        return true;
    }

    /** Override onGranted/onDenied or their other names onPermissionGranted/onPermissionDenied. */
    public static class PermissionCallback {
        public void onGranted() {
            onPermissionGranted();
        }

        public void onDenied() {
            onPermissionDenied();
        }

        public void onPermissionGranted() {
        }

        public void onPermissionDenied() {
        }
    }
}
