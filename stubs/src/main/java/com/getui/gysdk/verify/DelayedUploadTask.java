// Stand-in for a step of the Getui verification SDK that its copy in src/main/java lacks (com.getui.gysdk.verify.DelayedUploadTask):
// after the sensors have recorded, they stop and the device registers with what they recorded.
package com.getui.gysdk.verify;

import android.hardware.SensorManager;

import com.getui.gysdk.net.ApiCallback;

import java.util.TimerTask;

public class DelayedUploadTask extends TimerTask {
    private final VerifyManager manager;
    private final SensorManager sensorManager;
    private final ApiCallback callback;

    public DelayedUploadTask(VerifyManager manager, SensorManager sensorManager, ApiCallback callback) {
        this.manager = manager;
        this.sensorManager = sensorManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(manager.sensorListener);
        }
        manager.requestRegister(new RegisterResultCallback(manager, callback));
    }
}
