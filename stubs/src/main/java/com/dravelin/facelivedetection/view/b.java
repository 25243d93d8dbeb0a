// Stand-in for the face-liveness SDK's countdown dialog (com.dravelin.facelivedetection.view.b), which its copy lacks:
// counts 3, 2, 1, then closes and tells the listener in field a.
package com.dravelin.facelivedetection.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class b {
    public interface a_2 {
        void a();
    }

    public a_2 a;
    private final Context context;
    private Dialog dialog;
    private TextView count;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public b(Context context) {
        this.context = context;
    }

    public void a() {
        dialog = new Dialog(context);
        count = new TextView(context);
        count.setGravity(Gravity.CENTER);
        count.setTextSize(48);
        count.setPadding(48, 48, 48, 48);
        dialog.setContentView(count);
        dialog.setOnShowListener(d -> tick(3));
    }

    private void tick(final int n) {
        if (n == 0) {
            dialog.dismiss();
            if (a != null) {
                a.a();
            }
            return;
        }
        count.setText(String.valueOf(n));
        handler.postDelayed(() -> tick(n - 1), 1000);
    }

    public Dialog d() {
        return dialog;
    }
}
