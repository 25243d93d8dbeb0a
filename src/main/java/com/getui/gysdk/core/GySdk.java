/*
 * Starts the SDK and routes its results to the app. InitThread runs the startup steps in order: it
 * loads config and reports code 10000. It reports 29003 once for a gyuid not yet marked reported.
 * It then runs verification, re-registers the cid, or starts a heartbeat when there is no gyuid
 * yet. Finally it sends a check request when the stored version differs or the check interval has
 * passed. dispatchResponse maps each result code to a callback on the app's GYEventHandler. The
 * other static helpers detect the main process, read app ids from manifest meta-data, start the
 * Gtc service and register a receiver for push broadcasts.
 */
package com.getui.gysdk.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.text.TextUtils;

import com.getui.gtc.GtcManager;
import com.getui.gtc.GtcService;
import com.getui.gysdk.GYEventHandler;
import com.getui.gysdk.GYResponse;
import com.getui.gysdk.callback.TaskCallback;
import com.getui.gysdk.check.CheckRequest;
import com.getui.gysdk.check.CheckTask;
import com.getui.gysdk.device.DeviceIdManager;
import com.getui.gysdk.device.DeviceUtils;
import com.getui.gysdk.net.ApiClient;
import com.getui.gysdk.receiver.CidReceiver;
import com.getui.gysdk.storage.StorageManager;
import com.getui.gysdk.util.ChannelUtils;
import com.getui.gysdk.util.Logger;
import com.getui.gysdk.verify.HeartbeatTask;
import com.getui.gysdk.verify.VerifyManager;
import com.getui.gysdk.verify.VerifyTask;
import com.getui.gysdk.callback.RegisterCallback;

import java.util.Iterator;
import java.util.Timer;

public class GySdk {
    private static GySdk instance;
    private final String initAction = "com.getui.action.initialize.gy";

    public final class InitThread extends Thread {
        private InitThread() {
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the private one.
         */
        public InitThread(byte b) {
            this();
        }

        @Override
        public final void run() {
            try {
                // Loading comes first so that the reads below see the stored gyuid, timestamps and
                // intervals.
                SdkConfig.loadConfig();
                ResultDispatcher.getInstance();
                ResultDispatcher.sendCodeResult(10000, "初始化成功");
                // Code 29003 is sent only when a gyuid exists and has not yet been marked
                // reported; marking it right away keeps later starts from sending it again.
                if (!TextUtils.isEmpty(SdkConfig.getGyuid()) && !SdkConfig.isGyuidReported()) {
                    ResultDispatcher.getInstance();
                    ResultDispatcher.sendCodeResult(29003, "");
                    SdkConfig.markGyuidReported();
                }
                SdkConfig.refreshConfig();
                VerifyManager verifyManager = VerifyManager.getInstance();
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(SdkConfig.getGyuid())) {
                        // Full registration runs again only after more than the default interval;
                        // abs also treats a last time far in the future as elapsed. Example: with
                        // an interval of 3600 s and a last run 4,000,000 ms ago, 4,000,000 >
                        // 3,600,000, so it runs.
                        if (Math.abs(currentTimeMillis - SdkConfig.getLastRegisterTime()) > ((long) SdkConfig.getDefaultIntervalSeconds()) * 1000) {
                            // The time is saved before the work starts, so even if the work fails,
                            // the next attempt waits a full interval.
                            SdkConfig.setLastRegisterTime(currentTimeMillis);
                            RegisterCallback registerCallback = new RegisterCallback();
                            verifyManager.startSensorCollection(registerCallback);
                            try {
                                TaskCallback verifyTask = new VerifyTask(verifyManager);
                                // With a gyuid, VerifyTask completes at once; with an empty one,
                                // it is chained behind another sensor collection.
                                if (TextUtils.isEmpty(SdkConfig.getGyuid())) {
                                    verifyManager.startSensorCollection(new RegisterCallback(verifyTask));
                                } else {
                                    verifyTask.onComplete();
                                }
                            } catch (Exception e) {
                                e.toString();
                            }
                        } else {
                            // Inside the interval, only registerCidIfChanged runs instead of a
                            // full registration.
                            verifyManager.registerCidIfChanged();
                        }
                    } else {
                        // No gyuid yet: poll periodically until one is assigned
                        try {
                            // The timer is created once and kept on verifyManager, so every
                            // heartbeat scheduled here shares it.
                            if (verifyManager.timer == null) {
                                verifyManager.timer = new Timer();
                            }
                            HeartbeatTask heartbeatTask = new HeartbeatTask(verifyManager);
                            // The heartbeat runs immediately, then every 25 seconds.
                            verifyManager.timer.schedule(heartbeatTask, 0L, 25000L);
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                long abs = Math.abs(System.currentTimeMillis() - SdkConfig.getLastCheckTime());
                // A check is sent when the stored "version" setting differs from the hardcoded
                // string (including the first run, when it is empty) or when the check interval
                // has elapsed.
                if (!"GY-1.3.2.0".equals(StorageManager.getInstance().getSettings().getString("version", "")) || abs > SdkConfig.getCheckIntervalMillis()) {
                    // The check time is saved before the request, so the interval counts from this
                    // attempt whatever the request's outcome.
                    SdkConfig.setLastCheckTime(System.currentTimeMillis());
                    CheckRequest checkRequest = new CheckRequest();
                    ApiClient.init();
                    ApiClient.request(new CheckTask(checkRequest));
                }
                Logger.log("gysdk start success");
                // The advertising id is stored on the cached device info only if DeviceIdManager
                // already holds one; otherwise the value is dropped.
                DeviceIdManager deviceIdManager = DeviceIdManager.getInstance(SdkConfig.getContext());
                String advertisingId = DeviceUtils.getAdvertisingId(SdkConfig.getContext());
                if (deviceIdManager.deviceInfo != null) {
                    deviceIdManager.deviceInfo.advertisingId = advertisingId;
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer one from each creating an instance.
     */
    public static GySdk getInstance() {
        if (instance == null) {
            synchronized (GySdk.class) {
                if (instance == null) {
                    instance = new GySdk();
                }
            }
        }
        return instance;
    }

    public static void setDebug(boolean debug) {
        SdkConfig.setDebug(debug);
    }

    public static String getAppId() {
        return SdkConfig.getAppId();
    }

    /**
     * Searches the running processes for one whose pid is this process and whose name equals the
     * package name, the default name of an app's main process; returns false when nothing matches.
     */
    public static boolean isMainProcess(Context context) {
        boolean isMain;
        Iterator<ActivityManager.RunningAppProcessInfo> it = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses().iterator();
        String packageName = context.getPackageName();
        while (true) {
            if (!it.hasNext()) {
                isMain = false;
                break;
            }
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = it.next();
            if (runningAppProcessInfo.pid == Process.myPid() && packageName.equals(runningAppProcessInfo.processName)) {
                isMain = true;
                break;
            }
        }
        return isMain;
    }

    /**
     * Prefers the GY_APPID meta-data and falls back to PUSH_APPID when it is null or empty.
     */
    public static String getAppIdFromManifest() {
        String appId = ChannelUtils.readMetaData(SdkConfig.getContext(), "GY_APPID");
        return TextUtils.isEmpty(appId) ? ChannelUtils.readMetaData(SdkConfig.getContext(), "PUSH_APPID") : appId;
    }

    /**
     * Class.forName throws when GtcManager is absent, which lands in the catch. If hasComponent
     * finds GtcService, the service is started with the init action; otherwise GtcManager is
     * initialized directly. Any exception returns the fallback setting.
     */
    public static boolean initGtcService() {
        try {
            Class.forName("com.getui.gtc.GtcManager");
            if (ChannelUtils.hasComponent(SdkConfig.getContext(), "com.getui.gtc.GtcService")) {
                Intent intent = new Intent();
                intent.setAction("com.getui.action.initialize.gy");
                intent.setClass(SdkConfig.getContext(), GtcService.class);
                SdkConfig.getContext().startService(intent);
            } else {
                GtcManager.init(SdkConfig.getContext());
            }
            return true;
        } catch (Exception ignored) {
            return SdkConfig.isFallbackEnabled();
        }
    }

    /**
     * Null responses are ignored. Each listed code sets the success flag and calls one handler
     * method. Codes 90004 and 90005 reach onVerify rewritten as 90001 with a fixed message.
     * Unlisted codes go to onError and are logged.
     */
    public static void dispatchResponse(Context context, GYResponse response, GYEventHandler handler) {
        if (response == null) {
            return;
        }
        switch (response.getCode()) {
            // Codes 10000, 11000 and 29003 leave the response's success flag untouched.
            case 10000:
                handler.onInit(context, true);
                return;
            case 10015:
                response.setSuccess(false);
                handler.onCaptchaVerify(context, response);
                return;
            case 11000:
                handler.onFetchVerifyCodeSuccess(context, response.getMsg());
                return;
            case 21001:
                response.setSuccess(true);
                handler.onVerify(context, response);
                return;
            case 27001:
                response.setSuccess(true);
                handler.onCaptchaVerify(context, response);
                return;
            // The gyuid comes from SdkConfig at dispatch time, not from the response.
            case 29003:
                handler.onGyUidReceived(context, SdkConfig.getGyuid());
                return;
            case 20001:
            case 20003:
                response.setSuccess(true);
                handler.onVerify(context, response);
                return;
            case 20002:
                response.setSuccess(true);
                handler.onSendVerifyCode(context, response);
                return;
            case 22001:
                response.setSuccess(true);
                handler.onSendVerifyCode(context, response);
                return;
            case 22002:
                response.setSuccess(true);
                handler.onVerify(context, response);
                return;
            case 28001:
                response.setSuccess(true);
                handler.onCaptchaVerify(context, response);
                return;
            case 28002:
                response.setSuccess(false);
                handler.onCaptchaVerify(context, response);
                return;
            case 90001:
            case 90004:
            case 90005:
                response.setSuccess(false);
                response.setCode(90001);
                response.setMsg("云验证失败");
                handler.onVerify(context, response);
                return;
            case 90002:
                response.setSuccess(false);
                handler.onVerify(context, response);
                return;
            case 90003:
            case 90006:
                response.setSuccess(false);
                handler.onSendVerifyCode(context, response);
                return;
            default:
                response.setSuccess(false);
                handler.onError(context, response);
                Logger.log(response.getMsg());
                return;
        }
    }

    /**
     * Listens for the push broadcast action suffixed with the PUSH_APPID meta-data; with no id, no
     * receiver is registered, and any error is ignored.
     */
    public static void registerPushReceiver(Context context) {
        try {
            String pushAppId = ChannelUtils.readMetaData(context, "PUSH_APPID");
            if (!TextUtils.isEmpty(pushAppId)) {
                context.registerReceiver(new CidReceiver(), new IntentFilter("com.igexin.sdk.action." + pushAppId));
            }
        } catch (Exception ignored) {
        }
    }
}
