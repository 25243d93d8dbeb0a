/*
 * Builds a request from permission or group names, keeping only the permissions the app's manifest
 * requests. If nothing is denied it reports granted at once; otherwise it starts
 * PermissionActivity in a new task to show the system dialog. The waiting request reaches that
 * activity through the static pending field, so only one request can be in flight, and a second
 * request() before the answer replaces the first. The activity reads pending in onCreate, asks for
 * the still-denied permissions, clears pending on the result, and lets the request re-check its
 * grants to call onGranted or onDenied.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.sollelia.sollelia.module.lib.core.common.CommonApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks for runtime permissions, given as permission names or permission groups
 * ("android.permission-group.PHONE"), and reports granted or denied. Only permissions the manifest declares
 * can be granted, so the others are left out.
 */
public class PermissionUtils {
    private static final String GROUP = "android.permission-group.";

    /**
     * Written by request() and read by PermissionActivity. It is static because the activity is
     * started by an intent and cannot receive the object directly.
     */
    private static PermissionUtils pending;

    /**
     * LinkedHashSet keeps the caller's order and drops duplicates when groups overlap or a name is
     * given twice.
     */
    private final Set<String> permissions = new LinkedHashSet<>();
    private SimpleCallback callback;

    private PermissionUtils(String... permissionsOrGroups) {
        // A permission missing from the manifest is silently dropped. A request with no
        // permissions left therefore counts as fully granted.
        Set<String> declared = declaredPermissions();
        for (String name : permissionsOrGroups) {
            for (String permission : expand(name)) {
                if (declared.contains(permission)) {
                    permissions.add(permission);
                }
            }
        }
    }

    public static PermissionUtils permission(String... permissionsOrGroups) {
        return new PermissionUtils(permissionsOrGroups);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Context context = CommonApplication.getApplication();
        // With nothing denied, the callback fires synchronously on the caller's thread and no
        // activity starts.
        if (deniedPermissions(context).isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        // pending must be set before startActivity, because PermissionActivity reads it in
        // onCreate.
        pending = this;
        Intent intent = new Intent(context, PermissionActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the application context, not an activity,
        // starts the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private List<String> deniedPermissions(Context context) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Each call checks against the given context, so grants made in the system dialog are
            // seen when this runs again after the answer.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void onRequestResult(Context context) {
        if (callback == null) {
            return;
        }
        // The outcome comes from re-checking every kept permission, not from grantResults. All of
        // them must be granted for onGranted; a single refusal gives onDenied.
        if (deniedPermissions(context).isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * A plain permission name passes through as a one-item list. A known group becomes its fixed
     * permissions, and an unknown group becomes an empty list, so it asks for nothing.
     */
    private static List<String> expand(String name) {
        if (!name.startsWith(GROUP)) {
            return Arrays.asList(name);
        }
        switch (name.substring(GROUP.length())) {
            case "PHONE":
                return Arrays.asList("android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE");
            case "LOCATION":
                return Arrays.asList("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            case "STORAGE":
                return Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            case "CALENDAR":
                return Arrays.asList("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
            case "CAMERA":
                return Arrays.asList("android.permission.CAMERA");
            case "MICROPHONE":
                return Arrays.asList("android.permission.RECORD_AUDIO");
            case "CONTACTS":
                return Arrays.asList("android.permission.READ_CONTACTS");
            case "SMS":
                return Arrays.asList("android.permission.READ_SMS");
            default:
                return new ArrayList<>();
        }
    }

    private static Set<String> declaredPermissions() {
        Set<String> declared = new LinkedHashSet<>();
        Context context = CommonApplication.getApplication();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest requests no permissions.
            if (info.requestedPermissions != null) {
                declared.addAll(Arrays.asList(info.requestedPermissions));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // If the package lookup fails, the empty set is returned and every permission is filtered
        // out.
        return declared;
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /** A screen without a view that shows the system's permission request and hands the answer back. */
    public static class PermissionActivity extends Activity {
        private static final int REQUEST_CODE = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // With no pending request, for example when the activity is recreated after the
            // request has ended, the activity closes at once.
            PermissionUtils request = pending;
            if (request == null) {
                finish();
                return;
            }
            List<String> denied = request.deniedPermissions(this);
            // Only the permissions still denied at this moment are passed to the system dialog.
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionUtils request = pending;
            // pending is cleared before the callback runs, so a callback that calls request()
            // again can register a new pending request.
            pending = null;
            finish();
            // finish() is called first. The callback then runs on the main thread with this
            // activity as the context for the re-check.
            if (request != null) {
                request.onRequestResult(this);
            }
        }
    }
}
