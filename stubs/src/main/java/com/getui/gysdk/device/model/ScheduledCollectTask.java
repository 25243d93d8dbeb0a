// Stand-in for the Getui verification SDK's scheduled collection (com.getui.gysdk.device.model.ScheduledCollectTask).
package com.getui.gysdk.device.model;

import java.util.TimerTask;

public final class ScheduledCollectTask extends TimerTask {
    private final CollectCallback callback;

    public ScheduledCollectTask(CollectScheduler scheduler, CollectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }
}
