// Stand-in for the Getui verification SDK's sensor collector (com.getui.gysdk.device.model.SensorCollector). The
// device data collection is not rebuilt: starting it records only that it ran.
package com.getui.gysdk.device.model;

import android.content.Context;

import com.getui.gysdk.util.Logger;

public final class SensorCollector {
    private static final SensorCollector INSTANCE = new SensorCollector();

    public static SensorCollector getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        Logger.log("sensor collection started");
    }
}
