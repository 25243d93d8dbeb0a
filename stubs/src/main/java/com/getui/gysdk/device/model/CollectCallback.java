// Stand-in for the Getui verification SDK's collection step (com.getui.gysdk.device.model.CollectCallback): starts the
// collector.
package com.getui.gysdk.device.model;

import android.content.Context;

public final class CollectCallback {
    private final SensorCollector collector;
    private final Context context;

    public CollectCallback(SensorCollector collector, Context context) {
        this.collector = collector;
        this.context = context;
    }

    void run() {
        collector.start(context);
    }
}
