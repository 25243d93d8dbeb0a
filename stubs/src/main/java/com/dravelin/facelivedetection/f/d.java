// Stand-in for the face-liveness SDK's home-key watcher (com.dravelin.facelivedetection.f.d), which its copy lacks:
// tells the listener when the system dialogs close for the home key.
package com.dravelin.facelivedetection.f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class d {
    public interface b {
        void onHomePressed();
    }

    private final Context context;
    private b listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (listener != null && "homekey".equals(intent.getStringExtra("reason"))) {
                listener.onHomePressed();
            }
        }
    };

    public d(Context context) {
        this.context = context;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public void a() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void b() {
        context.unregisterReceiver(receiver);
    }
}
