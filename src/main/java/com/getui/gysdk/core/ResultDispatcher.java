/*
 * Delivers SDK result codes to the app. The static send methods wrap a code and message in a
 * GYResponse and add the gyuid when enabled. They also add a request id or validate token where
 * given, then post it on the EventBus. ResultHandler, the one handler this singleton exposes as a
 * subscriber, passes each event it receives to dispatch. dispatch calls the app's registered
 * GYEventHandler through GySdk.dispatchResponse; when none is registered, it broadcasts the
 * response to the app's own package instead.
 */
package com.getui.gysdk.core;

import android.content.Context;
import android.content.Intent;

import com.getui.gysdk.GYResponse;
import com.getui.gysdk.event.Event;
import com.getui.gysdk.event.EventBus;
import com.getui.gysdk.event.EventHandler;
import com.getui.gysdk.util.Logger;

public class ResultDispatcher implements EventBus.Subscriber {
    private static ResultDispatcher instance;
    /**
     * The one handler this subscriber exposes; getHandlers returns this array itself.
     */
    private final EventHandler[] handlers = {new ResultHandler(this)};

    /**
     * The action ends with the app id, and setPackage limits delivery to the app's own package. A
     * null context sends nothing, and send errors are ignored.
     */
    private static void sendBroadcastResponse(Context context, GYResponse response) {
        if (context != null) {
            try {
                Intent intent = new Intent("com.getui.gy.action." + SdkConfig.getAppId());
                intent.putExtra("response", response);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            } catch (Exception ignored) {
            }
        }
    }

    public static ResultDispatcher getInstance() {
        if (instance == null) {
            synchronized (ResultDispatcher.class) {
                if (instance == null) {
                    instance = new ResultDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Every response starts with success false; GySdk.dispatchResponse later sets the flag by
     * code. Exceptions are swallowed, so a failed send is silent.
     */
    public static void sendCodeResult(int code, String msg) {
        try {
            Logger.log("code:" + code + " msg:" + msg);
            GYResponse response = GYResponse.obtain(false, code, msg);
            if (SdkConfig.isGyuidEnabled()) {
                response.setGyuid(SdkConfig.getGyuid());
            }
            EventBus.getInstance().post(Event.obtain(code, response));
        } catch (Exception ignored) {
        }
    }

    public static void sendCodeResultWithReqId(int code, String msg, String reqId) {
        try {
            Logger.log("code:" + code + " msg:" + msg);
            GYResponse response = GYResponse.obtain(false, code, msg);
            if (SdkConfig.isGyuidEnabled()) {
                response.setGyuid(SdkConfig.getGyuid());
            }
            response.setReqId(reqId);
            EventBus.getInstance().post(Event.obtain(code, response));
        } catch (Exception ignored) {
        }
    }

    public static void sendValidateResult(String msg, int code, String validate) {
        try {
            Logger.log("code:" + code + " msg:" + msg + " validate:" + validate);
            GYResponse response = GYResponse.obtain(false, code, msg);
            if (SdkConfig.isGyuidEnabled()) {
                response.setGyuid(SdkConfig.getGyuid());
            }
            response.setValidate(validate);
            EventBus.getInstance().post(Event.obtain(code, response));
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing without a context. If the cast or the broadcast throws, a substitute response
     * with code 10013 is broadcast instead.
     */
    public static void dispatch(Event event) {
        if (SdkConfig.getContext() != null) {
            if (SdkConfig.getEventHandler() == null) {
                try {
                    sendBroadcastResponse(SdkConfig.getContext(), (GYResponse) event.obj);
                } catch (Exception ignored) {
                    GYResponse response = GYResponse.obtain(false, 10013, "未知错误");
                    sendBroadcastResponse(SdkConfig.getContext(), response);
                }
            } else {
                GySdk.getInstance();
                GySdk.dispatchResponse(SdkConfig.getContext(), (GYResponse) event.obj, SdkConfig.getEventHandler());
            }
        }
    }

    @Override
    public final EventHandler[] getHandlers() {
        return this.handlers;
    }
}
