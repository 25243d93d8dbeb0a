/*
 * Static toast helper that shares one Toast and its custom view across all calls. showWithCallback
 * is the common path. It shows at once when the current thread is named "main" and otherwise posts
 * to the UI thread. When a callback is given, it schedules that callback on the UI thread after
 * 1.5 s for LENGTH_SHORT and 3 s for any other length. showNow's second argument picks the kind:
 * -1 builds a plain system toast, and any other value reuses or rebuilds the custom view.
 */
package com.sollelia.sollelia.module.lib.core.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.api.ThreadPoolManager;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

public class ToastHelper {

    private static Toast toast;
    /**
     * STYLE_NONE is compared with showNow's duration argument, which the public methods fill from
     * their second parameter.
     */
    private static final int STYLE_DEFAULT = 0, STYLE_ACCENT = 1, STYLE_NONE = -1;
    private static final String MAIN_THREAD_NAME = "main";
    private static TextView toastText;
    private static ImageView toastImage;
    private Dismissable dismissCallback;

    public static void initToast() {
        // The Toast constructor needs a thread with a Looper, which is why showWithCallback posts
        // this to the UI thread.
        toast = new Toast(CommonApplication.getApplication());
        View v = View.inflate(CommonApplication.getApplication(), R.layout.common_toast, null);
        toastImage = (ImageView) v.findViewById(R.id.toast_img);
        toastText = (TextView) v.findViewById(R.id.toast_str);
        toast.setView(v);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setMargin(0f, 0f);
    }

    public static void showResString(int stringResId) {
        showText(ViewUtils.getString(stringResId));
    }

    public static void showText(String text) {
        showTextFor(text, STYLE_DEFAULT);
    }

    public static void showTextWithCallback(String text, Dismissable cb) {
        showWithCallback(text, STYLE_DEFAULT, Toast.LENGTH_SHORT, cb);
    }

    /**
     * Despite its name, the int is passed on as showNow's mode value. The toast length here is
     * always LENGTH_SHORT.
     */
    public static void showTextFor(String text, int duration) {
        showWithCallback(text, duration, Toast.LENGTH_SHORT, null);
    }

    private static void showNow(final String text, final int duration,
                                final int style) {
        // A -1 mode cancels the current toast and replaces the shared one with Toast.makeText.
        // Clearing toastText makes the next custom call rebuild the view through initToast.
        if (STYLE_NONE == duration) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast
                    .makeText(CommonApplication.getApplication(), text, style);
            toastText = null;
        } else {
            if (toastText == null) {
                initToast();
            }
            toastText.setText(text);

            // The style argument is applied as the toast length, for example Toast.LENGTH_SHORT.
            toast.setDuration(style);
        }

        toast.show();
    }

    public static void showWithCallback(final String text,
                                        final int duration, final int style,
                                        final Dismissable cb) {
        // Posted rather than run inline because this method may be called off the UI thread.
        if (toast == null && STYLE_NONE != duration) {
            ViewUtils.runOnUiThread(ToastHelper::initToast);
        }

        if (MAIN_THREAD_NAME.equals(Thread.currentThread().getName())) {
            showNow(text, duration, style);
        } else {
            ViewUtils.runOnUiThread(() -> postShow(text, duration, style));
        }
        if (cb != null) {
            // Only LENGTH_SHORT gives 1500 ms; any other style value, such as LENGTH_LONG, gives
            // 3000 ms.
            final long delay = style == Toast.LENGTH_SHORT ? 1500L
                    : 3000L;
            ThreadPoolManager.getDelayedScheduler().schedule(delay, () -> runDismiss(cb));
        }
    }

    private static void postShow(String text, int duration, int style) {
        showNow(text, duration, style);
    }

    private static void runDismiss(final Dismissable cb) {
        // The scheduler fires off the UI thread, so the callback is handed to the UI thread here.
        ViewUtils.runOnUiThread(cb::dismiss);
    }

    public interface Dismissable {
        void dismiss();
    }

}
