// Stand-in for the Getui verification SDK's collection scheduler (com.getui.gysdk.device.model.CollectScheduler):
// one timer, set up once.
package com.getui.gysdk.device.model;

import android.content.Context;

import java.util.Timer;

public final class CollectScheduler {
    public boolean initialized;
    public Timer timer;

    public static final class Holder {
        private static final CollectScheduler INSTANCE = new CollectScheduler();

        public static CollectScheduler getInstance() {
            return INSTANCE;
        }
    }

    public synchronized void init(Context context) {
        if (!initialized) {
            timer = new Timer(true);
            initialized = true;
        }
    }
}
