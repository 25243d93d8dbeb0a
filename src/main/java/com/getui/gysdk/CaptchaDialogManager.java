/*
 * Shows a captcha page inside a full-screen dialog that hosts a bridge-enabled WebView, with a
 * loading dialog shown first and a 15-second timer started alongside. show builds the loading
 * dialog, then schedules a DismissTask that holds this manager. It then creates the captcha dialog
 * and shows and hides it at once, so its onCreate runs and the page loads while the dialog stays
 * hidden. onCreate registers named handlers on the WebView and chooses the page URL from the mode
 * string. The fields are package-visible, so code in this package that holds the manager can reach
 * the dialogs and the timer.
 */
package com.getui.gysdk;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.getui.gysdk.core.FeedbackSender;
import com.getui.gysdk.core.ResultDispatcher;
import com.getui.gysdk.core.SdkConfig;
import com.getui.gysdk.jsbridge.BridgeWebView;
import com.getui.gysdk.jsbridge.DefaultHandler;
import com.getui.gysdk.util.LoadingDialog;

import java.util.Timer;

public class CaptchaDialogManager {

    /**
     * Class.toString yields the word class followed by the fully qualified name, not the simple
     * name.
     */
    static final String TAG = CaptchaDialogManager.class.toString();
    private static CaptchaDialogManager instance = null;
    LoadingDialog loadingDialog;
    CaptchaDialog captchaDialog;
    private BridgeWebView webView;
    Timer timer;

    /**
     * Lazily creates the shared manager; the second null check inside the lock stops a thread that
     * waited on the lock from making a second instance.
     */
    public static CaptchaDialogManager getInstance() {
        if (instance == null) {
            synchronized (CaptchaDialogManager.class) {
                if (instance == null) {
                    instance = new CaptchaDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call overwrites loadingDialog, timer and captchaDialog with new objects. The try blocks
     * are separate, so a failure showing the loading dialog or scheduling the timer does not stop
     * the captcha dialog from being built.
     */
    public final void show(Context context, String nonSenseMode) {
        try {
            loadingDialog = new LoadingDialog(context, R.style.translationTheme);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.show();
        } catch (Exception e) {
            e.toString();
        }
        try {
            try {
                DismissTask dismissTask = new DismissTask(this);
                this.timer = new Timer();
                // Runs once, 15000 ms (15 s) after this call, on the Timer's own background
                // thread.
                this.timer.schedule(dismissTask, 15000L);
            } catch (Exception e1) {
                e1.toString();
            }
            this.captchaDialog = new CaptchaDialog(context, R.style.translationTheme, nonSenseMode);
            // show makes the dialog run onCreate, which sets up the WebView and starts loading;
            // hide right after keeps the dialog invisible while the page loads.
            this.captchaDialog.show();
            this.captchaDialog.hide();
            WindowManager.LayoutParams layoutParams = this.captchaDialog.getWindow().getAttributes();
            // Both dimensions are set to MATCH_PARENT so the dialog covers the whole screen once
            // it is made visible.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            this.captchaDialog.getWindow().setAttributes(layoutParams);
            return;

        } catch (Exception e2) {
            e2.toString();
        }
    }

    public final class CaptchaDialog extends AlertDialog implements android.view.View.OnClickListener {

        String nonSenseMode;
        final CaptchaDialogManager manager = CaptchaDialogManager.this;

        public CaptchaDialog(Context context, int resId, String nonSenseMode) {
            super(context, resId);
            this.nonSenseMode = nonSenseMode;
        }

        protected final void onCreate(Bundle savedInstanceState) {
            try {
                super.onCreate(savedInstanceState);
                this.setContentView(R.layout.dialog);
                webView = findViewById(R.id.webview);
                // 0x00000000 is fully transparent ARGB, so the translucent dialog theme shows
                // around the page.
                webView.setBackgroundColor(0x00000000);
                webView.setDefaultHandler(new DefaultHandler());

                // Names under which page script calls back into Java through the bridge; each
                // handler receives this dialog.
                webView.registerHandler("getVCode", new PendingMessageSender(this));
                webView.registerHandler("ready", new CancelTimerHandler(this));
                webView.registerHandler("startCatchSensor", new StartSensorHandler(this));
                webView.registerHandler("getSensorInfo", new DeviceInfoHandler(this));
                webView.registerHandler("getBaseInfo", new IdentityHandler(this));
                webView.registerHandler("vertifyComplete", new VerifyResultHandler(this));
                webView.registerHandler("cancel", new DialogDismissHandler(this));
                // A null or empty mode loads nonSense=0; any other value, even "0", loads
                // nonSense=1.
                if (TextUtils.isEmpty(nonSenseMode)) {
                    webView.loadUrl(SdkConfig.getBaseUrl() + "/vcode/mobile/?nonSense=0");
                } else {
                    webView.loadUrl(SdkConfig.getBaseUrl() + "/vcode/mobile/?nonSense=1");
                }
            } catch (Exception e) {
                e.toString();
            }
        }


        public final void onClick(View v) {

        }

        public final boolean onKeyDown(int keyCode, KeyEvent event) {
            // A back press reports PIC_VERIFY_CANCEL both as feedback
            // and to the dispatcher, then continues with the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                FeedbackSender.sendFeedback(GYManager.MSG.PIC_VERIFY_CANCEL + "");
                ResultDispatcher.getInstance().sendCodeResult(GYManager.MSG.PIC_VERIFY_CANCEL, "");
            }
            return super.onKeyDown(keyCode, event);
        }

    }


}
