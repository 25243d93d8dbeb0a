// Stand-in for a step of the Getui verification SDK that its copy in src/main/java lacks (com.getui.gysdk.verify.SensorTask):
// ends the sensor recording that the captcha page started.
package com.getui.gysdk.verify;

import android.hardware.SensorManager;

import java.util.TimerTask;

public class SensorTask extends TimerTask {
    private final VerifyManager manager;
    private final SensorManager sensorManager;

    public SensorTask(VerifyManager manager, SensorManager sensorManager) {
        this.manager = manager;
        this.sensorManager = sensorManager;
    }

    @Override
    public void run() {
        sensorManager.unregisterListener(manager.sensorListener);
    }
}
