// Stand-in for a step of the Getui verification SDK that its copy in src/main/java lacks (com.getui.gysdk.verify.HeartbeatTask):
// registers the device until a gyuid is assigned, then stops.
package com.getui.gysdk.verify;

import android.text.TextUtils;

import com.getui.gysdk.callback.RegisterCallback;
import com.getui.gysdk.core.SdkConfig;

import java.util.TimerTask;

public class HeartbeatTask extends TimerTask {
    private final VerifyManager manager;

    public HeartbeatTask(VerifyManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(SdkConfig.getGyuid())) {
            manager.startSensorCollection(new RegisterCallback());
        } else {
            cancel();
        }
    }
}
