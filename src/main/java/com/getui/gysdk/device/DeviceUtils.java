/*
 * Collects device identifiers and environment signals for an Android app. These include telephony
 * IDs, Android ID, advertising ID, MAC, BSSID, IP, Bluetooth, CPU and network state, plus checks
 * for root, hooking frameworks and emulator traits. Every public method catches its own failures
 * and returns a fallback instead of throwing: "", null, -1, false, a fixed MAC or a partly filled
 * JSONObject. Device-ID lookups are layered: getImei uses the public TelephonyManager call,
 * getImeiLegacy reaches the "phone" and "iphonesubinfo" system services by reflection, and
 * getDeviceIdFallback sends raw binder transactions to those same services. The only shared
 * mutable state is the isEmulator flag, which checkEmulatorProperties writes.
 */
package com.getui.gysdk.device;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.getui.gysdk.reflect.ReflectUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * All members are static and the class is final, so it is used only through its static methods.
 */
public final class DeviceUtils {
    // true only when checkEmulatorProperties found no emulator traits
    private static boolean isEmulator;
    private static String[] qemuDevicePaths = new String[]{"/dev/socket/qemud", "/dev/qemu_pipe"};

    /**
     * Returns the TelephonyManager device ID only if it is non-empty, has no '*' and is not made
     * entirely of zeros; otherwise it returns "". Any exception, such as a missing permission or a
     * null manager, also yields "".
     */
    public static String getImei(Context ctx) {
        String result = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = telephonyManager.getDeviceId();
            // The all-zero test compares countZeros with the length: "000000000000000" has 15
            // zeros and length 15, so it is rejected, while "350000000000001" has 13 zeros, so it
            // passes.
            if (!TextUtils.isEmpty(deviceId) && !deviceId.contains("*") && countZeros(deviceId) != deviceId.length()) {
                return deviceId;
            }
        } catch (Exception e) {
            result = "";
        }

        return result;
    }

    /**
     * A fresh UUID is generated on every call that finds no device ID, so two calls on such a
     * device return different values.
     */
    public static String getImeiOrRandomUuid(Context ctx) {
        String imei = getImei(ctx);
        return TextUtils.isEmpty(imei) ? UUID.randomUUID().toString() : imei;
    }

    /**
     * Unlike getImei, the filter only chooses an early return. An empty or all-zero subscriber ID
     * falls through and is still returned by the final statement, possibly null. "" is guaranteed
     * only when the manager is null or an exception is thrown.
     */
    public static String getImsi(Context ctx) {
        String result = "";

        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                result = telephonyManager.getSubscriberId();
                if (!TextUtils.isEmpty(result) && countZeros(result) != result.length()) {
                    return result;
                }
            }
        } catch (Exception e) {
            ;
        }

        return result;
    }

    /**
     * Same flow as getImsi: a non-empty, non-all-zero serial returns early, any other value from
     * the manager is returned as is, and "" results only from a null manager or an exception.
     */
    public static String getSimSerialNumber(Context ctx) {
        String result = "";

        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                result = telephonyManager.getSimSerialNumber();
                if (!TextUtils.isEmpty(result) && countZeros(result) != result.length()) {
                    return result;
                }
            }
        } catch (Exception e) {
            ;
        }

        return result;
    }

    /**
     * Returns "" for a null context or when the lookup throws. A null coming back from
     * Settings.Secure is passed through unchanged.
     */
    public static String getAndroidId(Context ctx) {
        if (ctx == null) {
            return "";
        } else {
            String androidId = "";

            try {
                androidId = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
            } catch (Throwable e) {
                ;
            }

            return androidId;
        }
    }

    /**
     * As with getImeiOrRandomUuid, the UUID fallback is not stable across calls.
     */
    public static String getAndroidIdOrRandomUuid(Context ctx) {
        String androidId = getAndroidId(ctx);
        return TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
    }

    /**
     * Below API 23 the MAC comes from the current Wi-Fi connection info, lowercased. From API 23
     * on, it is built from the hardware address of the interface named "wlan0". The result is ""
     * when that interface reports no address, and "00:00:00:00:00:00" when no such interface
     * exists or anything throws, including a null MAC on the old path.
     */
    public static String getWifiMacAddress(Context ctx) {
        try {
            if (Build.VERSION.SDK_INT < 23) {
                WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
                return wifiManager.getConnectionInfo().getMacAddress().toLowerCase();
            }

            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        return "";
                    }

                    StringBuilder builder = new StringBuilder();
                    for (byte value : hardwareAddress) {
                        // Each byte becomes two lowercase hex digits and a colon: bytes {0x02,
                        // 0xAB} produce "02:ab:".
                        builder.append(String.format("%02x:", value));
                    }
                    // Removes the trailing colon, so "02:ab:" becomes "02:ab". An empty address
                    // leaves the builder empty and "" is returned.
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    return builder.toString();
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        return "00:00:00:00:00:00";
    }

    /**
     * Joins the two legacy ABI fields with a comma and strips square brackets; for example "x86"
     * and "armeabi" give "x86,armeabi". Any exception yields "".
     */
    public static String getCpuAbis() {
        String abis = "";

        try {
            abis = Build.CPU_ABI + "," + Build.CPU_ABI2;
            abis = abis.replace("[", "");
            abis = abis.replace("]", "");
            return abis;
        } catch (Exception e) {
            return "";
        }
    }

    // -1 when the captcha cannot be shown on the activity (gone or finishing).
    public static int checkState(android.app.Activity activity) {
        return activity == null || activity.isFinishing() ? -1 : 0;
    }

    /**
     * Counts '0' characters only. Callers compare the count with the length to detect all-zero IDs
     * and check for emptiness first, because a null argument would throw.
     */
    public static int countZeros(String value) {
        int count = 0;

        for (int i = 0; i < value.length(); ++i) {
            if (value.charAt(i) == '0') {
                ++count;
            }
        }

        return count;
    }

    /**
     * Returns the default Bluetooth adapter's name. On a device without an adapter,
     * getDefaultAdapter returns null, the call throws, and "" is returned; a null name from the
     * adapter is returned as is.
     */
    public static String getBluetoothName(Context ctx) {
        String name = "";

        try {
            new ContextHelper(ctx);
            name = BluetoothAdapter.getDefaultAdapter().getName();
        } catch (Exception e) {
            ;
        }

        return name;
    }

    /**
     * Returns "" at once on the main thread. The method blocks until the service binder arrives,
     * and the connection callback is delivered on the main thread, so waiting there would never
     * end.
     */
    public static String getAdvertisingId(Context ctx) {
        String advertisingId = "";

        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return "";
            }

            // Throws NameNotFoundException when the named package is not installed; the outer
            // catch then returns "" without trying to bind.
            ctx.getPackageManager().getPackageInfo("com.android.vending", 0);
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            DeviceUtils.BinderServiceConnection connection = new DeviceUtils.BinderServiceConnection();

            // Only a successful bind reaches the wait and the unbind; a refused bind skips both
            // and returns "".
            if (ctx.bindService(intent, connection, 1)) {
                try {
                    // The connection object is created just above, so the flag is always false
                    // here. Setting it marks the connection as used by this single wait.
                    if (connection.connected) {
                        throw new IllegalStateException();
                    }

                    connection.connected = true;
                    // take() has no timeout: it blocks until onServiceConnected places the binder
                    // in the queue.
                    IBinder binder = connection.binderQueue.take();
                    DeviceUtils.AdvertisingIdProxy proxy = new DeviceUtils.AdvertisingIdProxy(binder);
                    advertisingId = proxy.getAdvertisingIdString();
                    if (!TextUtils.isEmpty(advertisingId)) {
                        return advertisingId;
                    }
                } catch (Exception e) {
                    ;
                } finally {
                    // Runs after every successful bind, whether the ID was read, was empty or the
                    // call threw, so the connection is never left bound.
                    ctx.unbindService(connection);
                }
            }
        } catch (Throwable e) {
            ;
        }

        return advertisingId;
    }

    /**
     * Device ID for slot 0 through the slot-indexed TelephonyManager overload; "" below API 21 or
     * on failure.
     */
    public static String getPrimaryDeviceId(Context ctx) {
        return (String) invokeTelephonyMethod(0, "getDeviceId", ctx);
    }

    /**
     * Same as getPrimaryDeviceId but for slot 1.
     */
    public static String getSecondaryDeviceId(Context ctx) {
        return (String) invokeTelephonyMethod(1, "getDeviceId", ctx);
    }

    /**
     * Subscriber ID for the given slot. A negative slot returns "" without invoking anything.
     */
    public static String getSubscriberIdBySlot(int slot, Context ctx) {
        return (String) invokeTelephonyMethod(slot, "getSubscriberId", ctx);
    }

    public static String getSimSerialBySlot(int slot, Context ctx) {
        return (String) invokeTelephonyMethod(slot, "getSimSerialNumber", ctx);
    }

    /**
     * Looks up the siminfo row whose sim_id equals simId and returns its _id column. It returns -1
     * when there is no match, the cursor is null or the query throws, and the cursor is closed on
     * every path.
     */
    public static int getSimSlotIndex(int simId, Context ctx) {
        Uri uri = Uri.parse("content://telephony/siminfo");
        ContentResolver resolver = ctx.getContentResolver();
        Cursor cursor = null;

        try {
            cursor = resolver.query(uri, new String[]{"_id", "sim_id"}, "sim_id = ?", new String[]{String.valueOf(simId)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("_id"));
            }
        } catch (Exception e) {
            e.toString();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return -1;
    }

    /**
     * Resolves the overload's parameter types with getTelephonyParamTypes, looks up the public
     * method with those types and invokes it with the slot boxed as an Integer. The result is ""
     * below API 21, for a negative slot, or when the lookup or invocation throws. A non-String
     * return would fail the cast in the public callers, not here.
     */
    private static Object invokeTelephonyMethod(int slot, String methodName, Context ctx) {
        Object result = "";

        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= 21) {
                // If getTelephonyParamTypes returned null or an empty array, this finds the
                // no-argument overload. Invoking it with a slot then throws
                // IllegalArgumentException, which is caught and turned into "".
                Method method = telephonyManager.getClass().getMethod(methodName, getTelephonyParamTypes(methodName));
                if (slot >= 0) {
                    return method.invoke(telephonyManager, slot);
                }
            }
        } catch (Exception e) {
            e.toString();
        }

        return result;
    }

    /**
     * Scans TelephonyManager's declared methods and returns the parameter types of the first
     * overload with this name that takes at least one parameter. For getDeviceId() plus
     * getDeviceId(int), it returns {int}. If only no-argument overloads exist it returns an empty
     * array, and null if the name is absent. getDeclaredMethods has no defined order, so among
     * several parameterised overloads the winner is not fixed.
     */
    private static Class[] getTelephonyParamTypes(String methodName) {
        Class[] paramTypes = null;

        try {
            Method[] methods = TelephonyManager.class.getDeclaredMethods();

            for (int i = 0; i < methods.length; ++i) {
                if (methodName.equals(methods[i].getName())) {
                    Class[] types = methods[i].getParameterTypes();
                    if (types.length > 0) {
                        return types;
                    }

                    paramTypes = types;
                }
            }
        } catch (Exception e) {
            e.toString();
        }

        return paramTypes;
    }

    /**
     * Runs the checks in order and returns true at the first positive one: installed package
     * names, loading a framework helper class, frames of the current call stack, text of a printed
     * stack trace, and libraries mapped into this process. A Throwable anywhere ends the search
     * and returns what was found so far.
     */
    public static boolean isXposedPresent(Context ctx) {
        boolean found = false;
        try {
            List<ApplicationInfo> apps = ctx.getApplicationContext().getPackageManager().getInstalledApplications(128);
            Iterator<ApplicationInfo> appIterator = apps.iterator();

            while (appIterator.hasNext()) {
                ApplicationInfo info = appIterator.next();
                if (info.packageName.equals("de.robv.android.xposed.installer")) {
                    return true;
                }

                if (info.packageName.equals("com.saurik.substrate")) {
                    return true;
                }
            }

            try {
                // If the class loads, found becomes true and the catch block with the remaining
                // checks is skipped.
                ClassLoader.getSystemClassLoader().loadClass("de.robv.android.xposed.XposedHelpers");
                found = true;
            } catch (Exception e) {
                e.toString();
                // The exception is created only to capture the current call stack; its message is
                // never used.
                Exception probe = new Exception("blah");
                StackTraceElement[] stackTrace = probe.getStackTrace();

                // A call that passes through the hooking bridge shows its main or
                // handleHookedMethod frames somewhere in this stack.
                for (StackTraceElement element : stackTrace) {
                    if (element.getClassName().equals("de.robv.android.xposed.XposedBridge") && element.getMethodName().equals("main")) {
                        return true;
                    }

                    if (element.getClassName().equals("de.robv.android.xposed.XposedBridge") && element.getMethodName().equals("handleHookedMethod")) {
                        return true;
                    }
                }

                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter, true);
                probe.printStackTrace(printWriter);
                printWriter.flush();
                stringWriter.flush();
                // Broader than the frame test: any occurrence of the lowercase marker anywhere in
                // the printed trace counts.
                if (stringWriter.toString().contains("xposed")) {
                    return true;
                }

                // libraries mapped into this process
                Set<String> libraries = new HashSet<>();
                // Each maps line ends with the path of the mapped file. For "7f00-7f10 r-xp
                // 00000000 fd:00 123 /system/lib/libc.so", the text after the last space,
                // "/system/lib/libc.so", goes into the set, and the set removes duplicates across
                // regions.
                String mapsPath = "/proc/" + android.os.Process.myPid() + "/maps";
                FileReader fileReader = new FileReader(mapsPath);
                BufferedReader bufferedReader = new BufferedReader(fileReader);

                try {
                    while (true) {
                        String line;
                        // At end of file, the collected paths are scanned. The first one
                        // containing either marker sets found and stops the scan, then the outer
                        // loop is left.
                        if ((line = bufferedReader.readLine()) == null) {
                            Iterator<String> libraryIterator = libraries.iterator();

                            while (libraryIterator.hasNext()) {
                                line = libraryIterator.next();
                                if (line.contains("com.saurik.substrate")) {
                                    found = true;
                                    break;
                                }

                                if (line.contains("XposedBridge.jar")) {
                                    found = true;
                                    break;
                                }
                            }
                            break;
                        }

                        if (line.endsWith(".so") || line.endsWith(".jar")) {
                            libraries.add(line.substring(line.lastIndexOf(" ") + 1));
                        }
                    }
                } catch (Exception readError) {
                    readError.toString();
                } finally {
                    // Runs even if reading fails, so the file handle is released; a read error
                    // keeps found at its current value.
                    fileReader.close();
                    bufferedReader.close();
                }
            }
        } catch (Throwable t) {
            t.toString();
        }

        return found;
    }

    /**
     * Checks run cheapest first: build tags containing "test-keys", then a fixed list of paths.
     * The external process in hasSuBinary starts only when all of these fail. Any Throwable gives
     * false.
     */
    public static boolean isDeviceRooted() {
        try {
            String deviceTags = Build.TAGS;
            if (deviceTags != null && deviceTags.contains("test-keys")) {
                return true;
            } else if (new File("/system/app/Superuser.apk").exists()) {
                return true;
            } else if (new File("/sbin/su").exists()) {
                return true;
            } else if (new File("/system/bin/su").exists()) {
                return true;
            } else if (new File("/system/xbin/su").exists()) {
                return true;
            } else if (new File("/data/local/xbin/su").exists()) {
                return true;
            } else if (new File("/data/local/bin/su").exists()) {
                return true;
            } else if (new File("/system/sd/xbin/su").exists()) {
                return true;
            } else if (new File("/system/bin/failsafe/su").exists()) {
                return true;
            } else if (new File("/data/local/su").exists()) {
                return true;
            } else {
                return hasSuBinary();
            }
        } catch (Throwable t) {
            t.toString();
            return false;
        }
    }

    /**
     * Runs "which su" and reports true when the first line of output is non-empty. If the which
     * binary is missing, exec throws and the result is false. The process is destroyed and the
     * reader closed on every path.
     */
    private static boolean hasSuBinary() {
        Process process = null;
        BufferedReader reader = null;

        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return !TextUtils.isEmpty(reader.readLine());
        } catch (Throwable t) {
            t.toString();
            return false;
        } finally {
            if (process != null) {
                try {
                    process.destroy();
                } catch (Throwable t) {
                    t.toString();
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.toString();
                }
            }
        }
    }

    /**
     * Returns the BSSID of the current Wi-Fi connection as reported, which may be null when there
     * is no connection; "" only when the call throws.
     */
    public static String getWifiBssid(Context ctx) {
        try {
            WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getBSSID();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Calls the hidden getMobileDataEnabled method by reflection. A missing method, an access
     * failure or a null result, which fails on unboxing, all return false.
     */
    public static boolean isMobileDataEnabled(Context ctx) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
            e.toString();
            return false;
        }
    }

    /**
     * Only the stored value 1 counts as on; a missing setting defaults to 0, so it reads as off.
     */
    public static boolean isAirplaneModeOn(Context ctx) {
        try {
            return android.provider.Settings.System.getInt(ctx.getApplicationContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the ConnectivityManager type constant of the active network only when that network
     * reports itself available. A null context, no active network, an unavailable network or an
     * exception give -1.
     */
    public static int getActiveNetworkType(Context ctx) {
        if (ctx != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    return networkInfo.getType();
                }
            } catch (Exception e) {
                e.toString();
            }
        }
        return -1;
    }

    public static String getLocalIpAddress() {
        try {
            Enumeration enNetI = NetworkInterface
                    .getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = (NetworkInterface) enNetI
                        .nextElement();
                Enumeration enumIpAddr = netI.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr
                            .nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress().toString();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.toString();
        }
        return "";
    }

    /**
     * From API 28 on this is simply getImei. Below that, it asks the "phone" service first and the
     * "iphonesubinfo" service only if that gave nothing, then applies the same empty, '*' and
     * all-zero filter as getImei.
     */
    public static String getImeiLegacy(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getImei(ctx);
        }
        String deviceId = "";
        try {
            deviceId = getImeiViaPhoneService(ctx);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getDeviceIdViaSubInfoService(ctx);
            }
            if (!TextUtils.isEmpty(deviceId) && !deviceId.contains("*") && countZeros(deviceId) != deviceId.length()) {
                return deviceId;
            }
        } catch (Exception e) {
            e.toString();
        }
        return "";
    }

    /**
     * Fetches the raw binder of the "phone" system service through the hidden ServiceManager and
     * wraps it with the stub's asInterface to get a proxy. It tries getDeviceId(String) with the
     * calling package first and the no-argument overload only if that lookup or call throws.
     * Missing classes or methods end in "", while a null returned by the service is passed through
     * for the caller's isEmpty check.
     */
    private static String getImeiViaPhoneService(Context ctx) {
        try {
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
            getServiceMethod.setAccessible(true);
            IBinder binder = (IBinder) getServiceMethod.invoke(null, "phone");
            Class<?> stubClass = Class.forName("com.android.internal.telephony.ITelephony$Stub");
            Method asInterfaceMethod = stubClass.getDeclaredMethod("asInterface", IBinder.class);
            asInterfaceMethod.setAccessible(true);
            Object service = asInterfaceMethod.invoke(null, binder);
            Method getDeviceIdMethod = null;
            try {
                getDeviceIdMethod = service.getClass().getDeclaredMethod("getDeviceId", String.class);
                if (getDeviceIdMethod != null) {
                    return (String) getDeviceIdMethod.invoke(service, ctx.getPackageName());
                }
            } catch (Exception e) {
                e.toString();
            }
            // Reached only when the one-argument path threw; a successful one-argument call has
            // already returned.
            getDeviceIdMethod = service.getClass().getDeclaredMethod("getDeviceId");
            if (getDeviceIdMethod != null) {
                return (String) getDeviceIdMethod.invoke(service);
            }
        } catch (Exception e) {
            e.toString();
        }
        return "";
    }

    /**
     * Same two-overload sequence as getImeiViaPhoneService, against the "iphonesubinfo" service
     * and its stub.
     */
    private static String getDeviceIdViaSubInfoService(Context ctx) {
        try {
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
            getServiceMethod.setAccessible(true);
            IBinder binder = (IBinder) getServiceMethod.invoke(null, "iphonesubinfo");
            Class<?> stubClass = Class.forName("com.android.internal.telephony.IPhoneSubInfo$Stub");
            Method asInterfaceMethod = stubClass.getDeclaredMethod("asInterface", IBinder.class);
            asInterfaceMethod.setAccessible(true);
            Object service = asInterfaceMethod.invoke(null, binder);
            Method getDeviceIdMethod = null;
            try {
                getDeviceIdMethod = service.getClass().getDeclaredMethod("getDeviceId", String.class);
                if (getDeviceIdMethod != null) {
                    return (String) getDeviceIdMethod.invoke(service, ctx.getPackageName());
                }
            } catch (Exception e) {
                e.toString();
            }
            getDeviceIdMethod = service.getClass().getDeclaredMethod("getDeviceId");
            if (getDeviceIdMethod != null) {
                return (String) getDeviceIdMethod.invoke(service);
            }
        } catch (Exception e) {
            e.toString();
        }
        return "";
    }

    /**
     * Same layering and filter as getImeiLegacy, but both lookups send hand-built binder
     * transactions instead of calling the proxy methods.
     */
    public static String getDeviceIdFallback(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getImei(ctx);
        }
        String deviceId = "";
        try {
            deviceId = getDeviceIdViaBinderTransact(ctx);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getDeviceIdViaSubInfoBinder(ctx);
            }
            if (!TextUtils.isEmpty(deviceId) && !deviceId.contains("*") && countZeros(deviceId) != deviceId.length()) {
                return deviceId;
            }
        } catch (Exception e) {
            e.toString();
        }
        return "";
    }

    /**
     * Unlike the reflective variant, a successful one-argument transaction does not return. It
     * stores its result and execution continues to the no-argument lookup. If that lookup
     * succeeds, its transaction overwrites the result; if it throws, the outer catch keeps the
     * earlier value.
     */
    private static String getDeviceIdViaBinderTransact(Context ctx) {
        String result = "";

        try {
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
            getServiceMethod.setAccessible(true);
            IBinder binder = (IBinder) getServiceMethod.invoke(null, "phone");
            Class<?> stubClass = Class.forName("com.android.internal.telephony.ITelephony$Stub");
            Method asInterfaceMethod = stubClass.getDeclaredMethod("asInterface", IBinder.class);
            asInterfaceMethod.setAccessible(true);
            Object service = asInterfaceMethod.invoke(null, binder);
            Method getDeviceIdMethod = null;
            try {
                getDeviceIdMethod = service.getClass().getDeclaredMethod("getDeviceId", String.class);
                if (getDeviceIdMethod != null) {
                    // The interface token and transaction code passed here come from ReflectUtils
                    // calls on the proxy object; the package name fills the String parameter.
                    result = transactForString(ctx.getPackageName(), binder, ReflectUtils.getInterfaceDescriptor(service), ReflectUtils.getIntField(service, "TRANSACTION_getDeviceId"));
                }
            } catch (Exception e) {
                e.toString();
            }
            getDeviceIdMethod = service.getClass().getDeclaredMethod("getDeviceId");
            if (getDeviceIdMethod != null) {
                // An empty calling package makes transactForString skip writing any argument,
                // matching the no-argument signature.
                result = transactForString("", binder, ReflectUtils.getInterfaceDescriptor(service), ReflectUtils.getIntField(service, "TRANSACTION_getDeviceId"));
            }
        } catch (Exception e) {
            e.toString();
        }
        return result;
    }

    /**
     * Same sequence and overwrite behaviour as getDeviceIdViaBinderTransact, against the
     * "iphonesubinfo" service.
     */
    private static String getDeviceIdViaSubInfoBinder(Context ctx) {
        String result = "";

        try {
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
            getServiceMethod.setAccessible(true);
            IBinder binder = (IBinder) getServiceMethod.invoke(null, "iphonesubinfo");
            Class<?> stubClass = Class.forName("com.android.internal.telephony.IPhoneSubInfo$Stub");
            Method asInterfaceMethod = stubClass.getDeclaredMethod("asInterface", IBinder.class);
            asInterfaceMethod.setAccessible(true);
            Object service = asInterfaceMethod.invoke(null, binder);
            Method getDeviceIdMethod = null;
            try {
                getDeviceIdMethod = service.getClass().getDeclaredMethod("getDeviceId", String.class);
                if (getDeviceIdMethod != null) {
                    result = transactForString(ctx.getPackageName(), binder, ReflectUtils.getInterfaceDescriptor(service), ReflectUtils.getIntField(service, "TRANSACTION_getDeviceId"));
                }
            } catch (Exception e) {
                e.toString();
            }
            getDeviceIdMethod = service.getClass().getDeclaredMethod("getDeviceId");
            if (getDeviceIdMethod != null) {
                result = transactForString("", binder, ReflectUtils.getInterfaceDescriptor(service), ReflectUtils.getIntField(service, "TRANSACTION_getDeviceId"));
            }
        } catch (Exception e) {
            e.toString();
        }
        return result;
    }

    // Calls the binder directly; the calling package is written only when given.
    private static String transactForString(String callingPackage, IBinder binder, String descriptor, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token must come first, because the receiving stub checks it before
            // reading arguments.
            data.writeInterfaceToken(descriptor);
            if (!TextUtils.isEmpty(callingPackage)) {
                data.writeString(callingPackage);
            }
            binder.transact(code, data, reply, 0);
            // Rethrows any exception the service wrote into the reply, such as a permission
            // failure, before the string is read. The RemoteException this can raise reaches the
            // callers' catch blocks.
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels come from the shared pool and are returned in finally whether the
            // transaction succeeded or threw.
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Hands the binder from the connection callback to the thread waiting in getAdvertisingId.
     * getAdvertisingId sets connected before it starts waiting.
     */
    private static final class BinderServiceConnection implements ServiceConnection {
        boolean connected = false;
        /**
         * Capacity one, because exactly one binder is awaited per connection.
         */
        final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

        private BinderServiceConnection() {
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder binder) {
            try {
                // An interrupted or failed put is swallowed, which leaves the queue empty.
                this.binderQueue.put(binder);
            } catch (Exception e) {
                ;
            }

        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    }

    /**
     * A minimal client for the advertising ID service that wraps the bound binder.
     * getAdvertisingIdString writes the interface token, sends transaction code 1 and reads one
     * string from the reply.
     */
    private static final class AdvertisingIdProxy implements IInterface {
        private IBinder binder;

        public AdvertisingIdProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return this.binder;
        }

        /**
         * Returns null on any failure, including a remote exception rethrown by readException.
         * getAdvertisingId treats null as empty. The return inside catch still runs finally, so
         * the parcels are recycled on every path.
         */
        public final String getAdvertisingIdString() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String advertisingId;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                this.binder.transact(1, data, reply, 0);
                reply.readException();
                advertisingId = reply.readString();
            } catch (Exception e) {
                advertisingId = null;
                return advertisingId;
            } finally {
                reply.recycle();
                data.recycle();
            }

            return advertisingId;
        }
    }

    /**
     * Reads four properties through the hidden SystemProperties.get and the output of "cat
     * /proc/self/cgroup", and stores each raw value in the returned JSON. It counts values that
     * match emulator-like substrings and values that are empty. An exception part way leaves the
     * JSON holding only the values stored so far and isEmulator unchanged.
     */
    public static JSONObject checkEmulatorProperties() {
        JSONObject json = new JSONObject();
        int notEmulator = 0;
        int emulatorHits = 0;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            method.setAccessible(true);
            String baseband = (String) method.invoke(null, "gsm.version.baseband");
            json.put("baseband", baseband);
            if (TextUtils.isEmpty(baseband)) {
                notEmulator++;
            } else if (baseband.contains("1.0.0.0")) {
                emulatorHits++;
            }
            String board = (String) method.invoke(null, "ro.product.board");
            json.put("board", board);
            if (TextUtils.isEmpty(board)) {
                notEmulator++;
            } else if (board.contains("android") || board.contains("goldfish")) {
                emulatorHits++;
            }
            String platform = (String) method.invoke(null, "ro.board.platform");
            json.put("platform", platform);
            if (TextUtils.isEmpty(platform)) {
                notEmulator++;
            } else if (platform.contains("android")) {
                emulatorHits++;
            }
            String flavor = (String) method.invoke(null, "ro.build.flavor");
            json.put("flavor", flavor);
            if (TextUtils.isEmpty(flavor)) {
                notEmulator++;
            } else if (flavor.contains("vbox") || flavor.contains("sdk_gphone")) {
                emulatorHits++;
            }
            // execShellCommand returns null on failure, and TextUtils.isEmpty counts null as
            // empty, so a failed command adds to the empty count.
            String cgroup = execShellCommand("cat /proc/self/cgroup");
            json.put("cgroup", cgroup);
            if (TextUtils.isEmpty(cgroup)) {
                notEmulator++;
            }

            isEmulator = !(emulatorHits >= 1 || notEmulator >= 2);

        } catch (Exception e) {

        }
        return json;
    }

    /**
     * Starts "sh", writes the command and a newline to its stdin, waits for it to exit, then reads
     * its stdout; stderr is not read. It returns null when any step throws. The finally block
     * closes both streams and destroys the process on every path.
     */
    public static String execShellCommand(String cmd) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        Process process = null;
        String result = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            bos = new BufferedOutputStream(process.getOutputStream());
            bis = new BufferedInputStream(process.getInputStream());
            bos.write(cmd.getBytes());
            bos.write('\n');
            bos.flush();
            // Closing stdin sends end of input, so the shell exits after this one line and waitFor
            // can return.
            bos.close();
            process.waitFor();
            result = readStreamToString(bis);
        } catch (Exception e) {
            result = null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * Reads in 512-byte chunks and keeps going only while a read fills the whole buffer, so the
     * first short read ends the loop. For example, reads of 512 and then 188 bytes stop after the
     * second. A read error returns the text collected so far.
     */
    private static String readStreamToString(BufferedInputStream is) {
        int readLen = 0;
        byte[] data = new byte[512];
        StringBuilder sb = new StringBuilder();
        try {
            do {
                readLen = is.read(data);
                if (readLen > 0) {
                    sb.append(new String(data, 0, readLen));
                }
            } while (readLen >= data.length);
        } catch (Exception e) {

        }
        return sb.toString();
    }

    /**
     * Reads /proc/cpuinfo through a cat process and joins the lines with no separator before
     * lowercasing them. Lowercasing lets getCpuVendorInfo match its lowercase substrings
     * regardless of case. An IOException returns "".
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {

        }
        return result;
    }

    /**
     * Each flag is a plain substring test over the whole joined cpuinfo text. An empty read makes
     * both flags false.
     */
    public static JSONObject getCpuVendorInfo() {
        JSONObject json = new JSONObject();
        try {
            String cpuInfo = readCpuInfo();
            json.put("containIntel", cpuInfo.contains("intel"));
            json.put("containAmd", cpuInfo.contains("amd"));
        } catch (Exception e) {

        }
        return json;
    }

    /**
     * "enable" is true whenever a default adapter exists, whatever its on or off state; with no
     * adapter, all three keys get empty or false values.
     */
    public static JSONObject getBluetoothInfo() {
        JSONObject json = new JSONObject();
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                json.put("enable", false);
                json.put("name", "");
                json.put("address", "");
            } else {
                json.put("enable", true);
                json.put("name", bluetoothAdapter.getName());
                json.put("address", bluetoothAdapter.getAddress());
            }
        } catch (Exception e) {

        }

        return json;
    }

    /**
     * From API 28 on, all three levels hold the getImei result, because both of the other methods
     * delegate to it there. A failing put leaves the JSON with only the earlier levels.
     */
    public static JSONObject getDeviceInfoLevels(Context ctx) {
        JSONObject json = new JSONObject();
        try {
            json.put("level0", getImei(ctx));
            json.put("level1", getImeiLegacy(ctx));
            json.put("level2", getDeviceIdFallback(ctx));
        } catch (Exception e) {

        }
        return json;
    }
}
