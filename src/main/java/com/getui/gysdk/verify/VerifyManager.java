/*
 * Runs the client side of verification: it registers the device with the server, then posts phone
 * verify, SMS code, captcha and signed check requests through ApiClient, each with a callback that
 * handles the reply. The public entry points look at SdkConfig's app id. When it is empty, they
 * call startSensorCollection with a callback built from their own arguments, and that sends the
 * register request. Otherwise they post at once. Sensor listening shares one listener, and
 * eventBuckets holds per-type event arrays that are down-sampled into the register payload.
 * Request bodies combine a RegisterRequest client section with SdkConfig values and a timestamp.
 */
package com.getui.gysdk.verify;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;

import com.getui.gysdk.CaptchaDialogManager;
import com.getui.gysdk.CheckCallBack;
import com.getui.gysdk.GYManager;
import com.getui.gysdk.core.FeedbackSender;
import com.getui.gysdk.core.ResultDispatcher;
import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.storage.Preferences;
import com.getui.gysdk.storage.StorageManager;
import com.getui.gysdk.callback.CheckCallback;
import com.getui.gysdk.callback.NonsenseCallback;
import com.getui.gysdk.callback.RegisterCallback;
import com.getui.gysdk.callback.SmsCallback;
import com.getui.gysdk.callback.VerifyCallback;
import com.getui.gysdk.device.model.CollectCallback;
import com.getui.gysdk.device.model.CollectScheduler;
import com.getui.gysdk.device.model.ScheduledCollectTask;
import com.getui.gysdk.device.model.SensorCollector;
import com.getui.gysdk.device.DeviceUtils;
import com.getui.gysdk.net.ApiCallback;
import com.getui.gysdk.net.ApiClient;
import com.getui.gysdk.util.DateUtil;
import com.getui.gysdk.util.DeviceUtil;
import com.getui.gysdk.util.HashUtil;
import com.getui.gysdk.util.Logger;
import com.getui.gysdk.verify.request.CaptchaCheckRequest;
import com.getui.gysdk.verify.request.ClientRequest;
import com.getui.gysdk.verify.request.RegisterRequest;
import com.getui.gysdk.verify.request.SignedRequest;
import com.getui.gysdk.verify.request.SmsVerifyRequest;
import com.getui.gysdk.verify.request.VerifyRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class VerifyManager
{
    /**
     * Set from SdkConfig when the instance is first created and replaceable through setContext;
     * read by postVerify for log reporting.
     */
    private static Context appContext;
    private static VerifyManager instance;
    /**
     * Cancelled and cleared only by cancelTimer; the Timer created in collectAndUpload is a
     * separate object.
     */
    public Timer timer;

    int retryCount = 0;

    /**
     * Event arrays keyed by event type; requestRegister and serializeEvents down-sample each one,
     * except type 1.
     */
    Map<Integer, JSONArray> eventBuckets = new HashMap<>();

    /**
     * Double-checked lazy creation. The context is taken from SdkConfig at creation, so a
     * setContext call made before the first getInstance is overwritten.
     */
    public static VerifyManager getInstance()
    {
        if (instance == null)
        {
            synchronized (VerifyManager.class)
            {
                if (instance == null)
                {
                    instance = new VerifyManager();
                    appContext = SdkConfig.getContext();
                }
            }
        }
        return instance;
    }

    public static void setContext(Context context)
    {
        try
        {
            appContext = context;
        } catch (Throwable t)
        {
            t.toString();
        }
    }

    /**
     * Single listener instance, built with this manager, that registerSensors attaches to each
     * available sensor type and startSensorCollection detaches.
     */
    SensorEventListener sensorListener = new SensorEventRecorder(this);

    /**
     * Registers again when SdkConfig has a non-empty cid that differs from the stored one, at most
     * 20 times per calendar day.
     */
    public final void registerCidIfChanged()
    {
        String getuiCid = SdkConfig.getCid();
        String dbCid = StorageManager.getInstance().getPreferences().getString("sdk.gy.registerid.cid", "");
        if (!TextUtils.isEmpty(getuiCid) && !dbCid.equals(getuiCid))
        {
            String todayDate = StorageManager.getInstance().getPreferences().getString("sdk.gy.registerid.today.date", "");
            int count = 0;//注册次数
            // A new day restarts the count: today's date is stored and count stays 0, so this call
            // writes 1.
            if (DateUtil.today().equals(todayDate))//与今天的日期对比是否相同
            {
                //读取注册次数
                count = StorageManager.getInstance().getPreferences().getInt("sdk.gy.registerid.count");

                // With 19 stored today, this call proceeds and writes 20; every later call that
                // day returns here.
                if (count >= 20)
                {
                    return;
                }
            } else
            {
                StorageManager.getInstance().getPreferences().putString("sdk.gy.registerid.today.date", DateUtil.today());
            }
            RegisterCallback callback = new RegisterCallback();
            // The counter grows as soon as the attempt starts, whether or not registration later
            // succeeds; the stored cid is not written in this method.
            startSensorCollection(callback);
            //注册次数加一
            Preferences preferences = StorageManager.getInstance().getPreferences();
            ++count;
            preferences.putInt("sdk.gy.registerid.count", count);
        }
    }

    /**
     * Registers only the sensor types present on the device, all at the same rate; an exception
     * stops the rest and leaves earlier registrations in place.
     */
    public final void registerSensors(SensorManager sensorManager, int rate)
    {
        try
        {
            if (sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) != null)
                sensorManager.registerListener(sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), rate);
            if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null)
                sensorManager.registerListener(sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), rate);
            if (sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) != null)
                sensorManager.registerListener(sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY), rate);
            if (sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) != null)
                sensorManager.registerListener(sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION), rate);
            if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null)
                sensorManager.registerListener(sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), rate);
        } catch (Exception ignored)
        {
        }
    }

    public final void startSensorCollection(ApiCallback callback)
    {
        try
        {
            SensorManager sensorManager =
                    (SensorManager) SdkConfig.getContext().getSystemService(Context.SENSOR_SERVICE);
            String appid = SdkConfig.getAppId();
            // With no app id, sensors listen at UI rate only around the register call and are then
            // detached, so the payload holds the events in eventBuckets at the moment
            // requestRegister builds it.
            if (TextUtils.isEmpty(appid))
            {
                this.registerSensors(sensorManager, SensorManager.SENSOR_DELAY_UI);  // 普通采集
                // RegisterResultCallback wraps the caller's callback, which is how the verify, SMS
                // and check calls pass their own arguments through registration.
                this.requestRegister(new RegisterResultCallback(this, callback));
                if (sensorManager != null)
                {
                    sensorManager.unregisterListener(sensorListener);
                }
            } else
            {
                // With an app id, collection runs in the background and the callback goes to the
                // delayed upload task instead.
                this.collectAndUpload(callback);
            }
        } catch (Exception ignored)
        {
        }
    }

    private void collectAndUpload(ApiCallback callback)
    {
        try
        {
            SensorManager sensorManager =
                    (SensorManager) SdkConfig.getContext().getSystemService(Context.SENSOR_SERVICE);
            this.registerSensors(sensorManager, SensorManager.SENSOR_DELAY_NORMAL); // 传感器监听
            SensorCollector collector = SensorCollector.getInstance();
            Context context = SdkConfig.getContext();
            // If the scheduler is ready, collection starts now; otherwise init is called first,
            // then collection is queued 600 ms later on scheduler.timer.
            if (CollectScheduler.Holder.getInstance().initialized)
            {
                collector.start(context);
            } else
            {
                // 调度器未就绪时先初始化，再延迟采集
                CollectScheduler scheduler = CollectScheduler.Holder.getInstance();
                CollectCallback collectCallback = new CollectCallback(collector, context);
                scheduler.init(context);
                ScheduledCollectTask collectTask = new ScheduledCollectTask(scheduler, collectCallback);
                scheduler.timer.schedule(collectTask, 600L);
            }
            // DelayedUploadTask gets the sensor manager and callback and runs 2000 ms later on a
            // new Timer; that Timer is not the timer field, so cancelTimer does not stop it.
            DelayedUploadTask task = new DelayedUploadTask(this, sensorManager, callback);
            long delayMs = 2000L;
            Timer timer = new Timer();
            timer.schedule(task, delayMs);
        } catch (Exception ignored)
        {
        }
    }

    final void requestRegister(ApiCallback callback)
    {
        try
        {
            // Builds the register payload (version, cid, device id, session key, device info, UMC
            // support) and adds sampled events per type. It wraps this with app id, extra info and
            // timestamp and posts it to /v2/gy/register. An exception before the post is
            // swallowed, and the callback is then never called.
            Logger.log("start create requestRegister info");
            FeedbackSender.sendFeedback("10100");
            // 收集环境信息
            RegisterRequest register = RegisterRequest.createWithDevice(SdkConfig.getSdkVersion(), SdkConfig.getCid(),
                    SdkConfig.getDeviceId(), SdkConfig.getSessionKey(), DeviceUtil.collectInfo(SdkConfig.getContext()),
                    DeviceUtil.isUmcSupported());
            // 处理捕获事件信息
            JSONArray events = new JSONArray();
            Set<Integer> kSet = eventBuckets.keySet();
            for (Integer type : kSet)
            {
                JSONObject eventObj = new JSONObject();
                eventObj.put("type", type);
                eventObj.put("event", this.sampleEvents(eventBuckets.get(type), type));
                events.put(eventObj);
            }
            register.events = events;
            // 准备请求
            String appId = SdkConfig.getAppId();
            String t = SdkConfig.getExtraInfo();
            ClientRequest client = new ClientRequest();
            client.appId = appId;
            client.clientInfo = register;
            client.extra = t;
            client.setTimestamp(System.currentTimeMillis());
            String url = VerifyManager.buildApiUrl("/v2/gy/register");
            // 发送请求
            ApiClient.getInstance().post(url, client.toJson().getBytes(), callback);
        } catch (Exception ignored)
        {
        }
    }

    /**
     * Keeps every (length / 5)-th event from index 0 when there are more than 5 and the type is
     * not 1; with 23 events the step is 4, and indices 0, 4, 8, 12, 16 and 20 remain.
     */
    private static JSONArray sampleEvents(JSONArray events, int type)
    {
        int length;
        try
        {
            length = events.length();
            if (length > 5 && type != 1)
            {
                int sampling = length / 5;
                // A step of 1 (6 to 9 events) would copy everything, so the original array is
                // returned; a null array also comes back unchanged after the caught failure.
                if (sampling > 1)
                {
                    JSONArray sampleEvents = new JSONArray();
                    for (int i = 0; i < length; i += sampling)
                    {
                        sampleEvents.put(events.get(i));
                    }
                    return sampleEvents;
                }
            }
        } catch (Exception ignored)
        {
        }
        return events;
    }


    /**
     * A second call does nothing because the field has been cleared.
     */
    public final void cancelTimer()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    public final void verifyPhone(String token, String appId, String handleId)
    {
        try
        {
            // Without an app id the device registers first, and VerifyRetryCallback receives
            // token, appId and handleId; otherwise the verify request is posted at once.
            if (TextUtils.isEmpty(SdkConfig.getAppId()))
            {
                this.startSensorCollection(new VerifyRetryCallback(this, token, appId, handleId));
            } else
            {
                postVerify(token, appId, handleId);
            }
        } catch (Exception e)
        {
            e.getMessage();
        }
    }

    /**
     * Initialisation is checked first, so an uninitialised SDK reports 10002 whatever the token
     * is. Otherwise a null, empty or non-32-character token, for example one of 31 characters,
     * reports 10003. Both cases return false.
     */
    public static boolean checkToken(String token)
    {
        ResultDispatcher resultDispatcher;
        boolean result = true;
        if (!SdkConfig.isInitialized())
        {
            result = false;
            resultDispatcher = ResultDispatcher.getInstance();
            resultDispatcher.sendCodeResult(10002, "未初始化");
        } else if (TextUtils.isEmpty(token) || token.length() != 32)
        {
            result = false;
            resultDispatcher = ResultDispatcher.getInstance();
            resultDispatcher.sendCodeResult(10003, "手机号有误");
        }
        return result;
    }

    public final void verifySmsCode(String phone, String code, String appId)
    {
        try
        {
            // Same register-first pattern, with SmsVerifyRetryCallback receiving phone, code and
            // appId.
            if (TextUtils.isEmpty(SdkConfig.getAppId()))
            {
                this.startSensorCollection(new SmsVerifyRetryCallback(this, phone, code, appId));
            } else
            {
                postSmsVerify(phone, code, appId);
            }
        } catch (Exception e)
        {
            e.getMessage();
        }
    }

    /**
     * LogReporter.prepare runs before the request is built. The appId parameter becomes bizId and
     * goes to SmsCallback, while the request's appId is SdkConfig's app id.
     */
    static void postSmsVerify(String phone, String code, String appId)
    {
        com.getui.gysdk.report.LogReporter.prepare();
        RegisterRequest reg = RegisterRequest.create(SdkConfig.getSdkVersion(), SdkConfig.getCid(),
                SdkConfig.getDeviceId(), SdkConfig.getSessionKey());
        String appid = SdkConfig.getAppId();
        SmsVerifyRequest sms = new SmsVerifyRequest();
        sms.code = code;
        sms.bizId = appId;
        sms.appId = appid;
        sms.phone = phone;
        sms.clientInfo = reg;
        sms.setTimestamp(System.currentTimeMillis());
        ApiClient.getInstance().post(buildApiUrl("/v2/gy/sms_verify"), sms.toJson().getBytes(), new SmsCallback(appId));
    }

    public static void checkCaptcha(String handlerKey, String code, String token,
                                    Activity activity)
    {
        // Feedback code 10200 is sent before the try, so it goes out even if building the request
        // fails; validate and challenge are always empty here.
        FeedbackSender.sendFeedback("10200");
        try
        {
            RegisterRequest register = RegisterRequest.create(SdkConfig.getSdkVersion(), SdkConfig.getCid(),
                    SdkConfig.getDeviceId(), SdkConfig.getSessionKey());
            String appid = SdkConfig.getAppId();
            CaptchaCheckRequest request = new CaptchaCheckRequest();
            request.handlerKey = handlerKey;
            request.token = token;
            request.code = code;
            request.validate = "";
            request.challenge = "";
            request.appId = appid;
            request.setTimestamp(System.currentTimeMillis());
            request.clientInfo = register;
            String url = buildApiUrl("/v2/gy/non_sense_captcha/check");
            NonsenseCallback callback = new NonsenseCallback(activity);
            // The UTF-8 encoding throws a checked exception, which is caught below with the rest.
            ApiClient.getInstance().post(url, request.toJson().getBytes("UTF-8"), callback);
        } catch (Exception e)
        {
            e.toString();
        }
    }

    public static void initCaptchaUi(Activity activity)
    {
        CaptchaDialogManager dialog = CaptchaDialogManager.getInstance();
        // The dialog is shown only when DeviceUtils.checkState does not return -1.
        boolean isPermission = DeviceUtils.checkState(activity) != -1;
        if (isPermission)
        {
            dialog.show(activity, "");
        }
    }

    /**
     * Plain concatenation of the API base and the path with no slash handling, so a base ending in
     * / gives a double slash.
     */
    static String buildApiUrl(String api)
    {
        StringBuilder url = new StringBuilder().append(SdkConfig.getApiBaseUrl()).append(api);
        return url.toString();
    }

    public static String buildWebUrl(String api)
    {
        return SdkConfig.getWebBaseUrl() + api;
    }

    /**
     * Without an app id the device registers first and CheckRetryCallback receives url, request
     * and callback; otherwise the request JSON is posted to the caller's url as is.
     */
    public final void sendCheck(String url, SignedRequest request, CheckCallBack callback)
    {
        String appId = SdkConfig.getAppId();
        if (TextUtils.isEmpty(appId))
        {
            this.startSensorCollection(new CheckRetryCallback(this, url, request, callback));
        } else
        {
            byte[] bytes = request.toJson().getBytes();
            CheckCallback checkCallback = new CheckCallback(callback);
            ApiClient.getInstance().post(url, bytes, checkCallback);
        }
    }

    /**
     * The appId parameter is the verify type: it fills verifyType and is compared with the cloud
     * type, while the request's appId comes from SdkConfig.
     */
    static void postVerify(String token, String appId, String handlerid)
    {
        String carrier;
        FeedbackSender.sendFeedback("10200");
        RegisterRequest reg = RegisterRequest.create(SdkConfig.getSdkVersion(), SdkConfig.getCid(),
                SdkConfig.getDeviceId(), SdkConfig.getSessionKey());
        boolean isSupportUmc = DeviceUtil.isUmcSupported();
        JSONObject addInfo = new JSONObject();
        // A failure while filling the extra info is swallowed, so the request goes out with
        // whatever fields were added before it.
        try
        {
            carrier = "0";
            addInfo.put("subType", carrier);
            addInfo.put("hasUMC", isSupportUmc);
            String securityPn = DeviceUtil.readValue(
                    SdkConfig.getContext(), "securityphone")
                    .replaceAll("\\D", "");
            securityPn = HashUtil.hash(securityPn);
            addInfo.put("umcPN", securityPn);
            String umcImsi = DeviceUtil.readValue(
                    SdkConfig.getContext(), "preimsi");
            addInfo.put("umcIMSI", umcImsi);
        } catch (Exception e)
        {
            e.toString();
        }
        String appid = SdkConfig.getAppId();
        VerifyRequest verify = new VerifyRequest();
        verify.clientInfo = reg;
        verify.appId = appid;
        verify.countryCode = "0086";
        verify.token = token;
        verify.processId = handlerid;
        verify.verifyType = appId;
        verify.setTimestamp(System.currentTimeMillis());
        verify.extra = addInfo;
        // For every type but cloud, the log buffer is uploaded and the session key is cleared; reg
        // was created with the key before it was cleared.
        if (!appId.equals(GYManager.VerifyType.CLOUD.value()))
        {
            com.getui.gysdk.report.LogReporter.init(appContext);
            com.getui.gysdk.report.LogReporter.upload(Logger.logBuffer);
            String key = "";
            SdkConfig.setSessionKey(key);
        }
        String url = buildApiUrl("/v2/gy/verify");
        VerifyCallback callback = new VerifyCallback();
        ApiClient.getInstance().post(url, verify.toJson().getBytes(), callback);
    }

    /**
     * Same per-type sampling as the register payload, returned as JSON text; any failure yields an
     * empty string.
     */
    public final String serializeEvents()
    {
        try
        {
            JSONArray event = new JSONArray();
            Set<Integer> types = this.eventBuckets.keySet();
            for (Integer type : types)
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", type);
                jsonObject.put("event", this.sampleEvents(this.eventBuckets.get(type), type));
                event.put(jsonObject);
            }
            return event.toString();
        } catch (Exception e)
        {
            e.toString();
            return "";
        }
    }
}
