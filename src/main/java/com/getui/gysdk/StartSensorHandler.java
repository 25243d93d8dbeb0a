/*
 * Bridge handler that starts sensor collection for a span set by the page, then reports success or
 * failure back as JSON. It registers sensors with the system SensorManager through VerifyManager.
 * It then schedules a SensorTask on a new Timer to run after the given delay.
 */
package com.getui.gysdk;

import android.content.Context;
import android.hardware.SensorManager;

import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.jsbridge.BridgeCallback;
import com.getui.gysdk.jsbridge.BridgeHandler;
import com.getui.gysdk.verify.SensorTask;
import com.getui.gysdk.verify.VerifyManager;

import java.util.Timer;

import org.json.JSONObject;

final class StartSensorHandler implements BridgeHandler {
    final CaptchaDialogManager.CaptchaDialog owner;

    StartSensorHandler(CaptchaDialogManager.CaptchaDialog captchaDialog) {
        this.owner = captchaDialog;
    }

    @Override
    public final void handle(String data, BridgeCallback callback) {
        try {
            // A missing "time" gives 0, so the task is scheduled with no delay; invalid JSON skips
            // to the outer catch, which replies with success "false" and the exception text.
            int time = new JSONObject(data).optInt("time");
            VerifyManager verifyManager = VerifyManager.getInstance();
            // Failures during sensor setup are caught here and never reach the reply, which still
            // reports success as the string "true".
            try {
                SensorManager sensorManager = (SensorManager) SdkConfig.getContext().getSystemService(Context.SENSOR_SERVICE);
                verifyManager.registerSensors(sensorManager, 3);
                new Timer().schedule(new SensorTask(verifyManager, sensorManager), (long) time);
            } catch (Exception e) {
                e.toString();
            }
            JSONObject json = new JSONObject();
            json.put("success", "true");
            callback.onResult(json.toString());
        } catch (Exception e) {
            String tag = CaptchaDialogManager.TAG;
            e.toString();
            try {
                JSONObject json = new JSONObject();
                json.put("success", "false");
                json.put("message", e.toString());
                callback.onResult(json.toString());
            } catch (Exception inner) {
                String innerTag = CaptchaDialogManager.TAG;
                inner.toString();
            }
        }
    }
}
