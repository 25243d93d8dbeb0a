// Stand-in for the face-liveness SDK's power-key watcher (com.dravelin.facelivedetection.f.j), which its copy lacks:
// tells the listener when the screen goes off.
package com.dravelin.facelivedetection.f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class j {
    public interface b {
        void onLockPressed();
    }

    private final Context context;
    private b listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (listener != null) {
                listener.onLockPressed();
            }
        }
    };

    public j(Context context) {
        this.context = context;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public void a() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    public void b() {
        context.unregisterReceiver(receiver);
    }
}
