/*
 * Turns an in-app broadcast about a push message into either direct navigation or a RemindDialog
 * shown over the activity the receiver was built with. onReceive acts only on the
 * "MessageCountAction" action, and only when the delivering context is the activity ActivityStack
 * reports as current. It reads the message fields from intent extras and branches first on the
 * messageClicked flag, then on the type string. Screens that need a user are gated on
 * SpUtil.isLogin and fall back to LoginOrRegisterActivity. When a dialog is built it is shown
 * last, and dismissing it cancels the matching system notification if a notification id came with
 * the broadcast.
 */
package com.sollelia.sollelia.module.lib.core.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sollelia.sollelia.module.lib.core.api.ActivityStack;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.common.CommonApplication;
import com.sollelia.sollelia.module.lib.core.service.ObserverObject;
import com.sollelia.sollelia.module.lib.core.service.ServiceObservable;
import com.sollelia.sollelia.module.lib.core.util.LogUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;
import com.xiaomi.mipush.sdk.j;

import java.util.HashMap;

/**
 * One instance serves one BaseActivity, which both hosts the dialog and launches every screen
 * started below.
 */
public class ActivityPushReceiver extends BroadcastReceiver {

    private BaseActivity activity;
    /**
     * Holds the dialog for the broadcast being handled. It is dismissed and cleared at the start
     * of each handled broadcast, so a new message never inherits an older dialog's texts or
     * listeners.
     */
    private RemindDialog msgDialog;


    /**
     * Only keeps the host activity. The receiver does not register itself, so the caller decides
     * when it receives broadcasts.
     */
    public ActivityPushReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        LogUtil.log("PUSH", "收到了广播" + context.toString());
        // A broadcast without an action cannot match anything below, and getAction().equals would
        // otherwise throw.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        // The identity check drops broadcasts delivered to a context that is not the top activity,
        // so when several activities each hold a receiver, only the visible one reacts.
        if (intent.getAction().equals("MessageCountAction") && context == ActivityStack.getCurrentActivity()) {

            LogUtil.log("PUSH", "执行了广播" + context.toString());

            String title = intent.getStringExtra("title");
            final String type = intent.getStringExtra("type");
            final String message = intent.getStringExtra("message");
            final String alertTitle = intent.getStringExtra("alertTitle");
            // -1 means no notification id, and the dismiss listener below then skips cancellation.
            // messageClicked defaults to false, which selects the dialog path.
            final int notifyId = intent.getIntExtra("notifyId", -1);
            boolean messageClicked = intent.getBooleanExtra("messageClicked", false);

            // An earlier dialog is closed and dropped before the type check, so even a broadcast
            // with an empty type clears a stale dialog.
            if (msgDialog != null) {
                msgDialog.dismiss();
                msgDialog = null;
            }

            if (TextUtils.isEmpty(type)) {
                return;
            }


            // True means the user already tapped the notification, so most types navigate at once.
            // Only "text" still shows a one-button dialog built from alertTitle and message, and a
            // type not listed does nothing.
            if (messageClicked) {//通知状态

                if (TextUtils.equals("text", type)) {
                    initDialog();
                    msgDialog.setTitle(alertTitle)
                            .setDesc(message)
                            .setOneButtonText("知道了");

                } else if (TextUtils.equals("index", type)) {
                    activity.startActivity("com.sollelia.sollelia.activity.MainActivity");
                } else if (TextUtils.equals("h5", type)) {
                    // Here the message extra is not shown as text; it is handed to
                    // ViewUtils.toH5Activity, while the dialog variants below show title as the
                    // body instead.
                    ViewUtils.toH5Activity(activity, message);
                } else if (TextUtils.equals("public", type)) {
                    if (SpUtil.isLogin()) {
                        activity.startActivity("com.sollelia.sollelia.module.home.activity.MessageCenterActivity");
                    } else {
                        activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                    }
                } else if (TextUtils.equals("user", type)) {
                    if (SpUtil.isLogin()) {
                        // Opens the same MessageCenterActivity as the "public" type, with go=USER
                        // added in the extra map.
                        HashMap<String, Object> bundle = new HashMap<>(1);
                        bundle.put("go", "USER");
                        activity.startActivity("com.sollelia.sollelia.module.home.activity.MessageCenterActivity",
                                bundle);

                    } else {
                        activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                    }
                } else if (TextUtils.equals("coupon", type)) {
                    if (SpUtil.isLogin()) {
                        activity.startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity");
                    } else {
                        activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                    }
                } else if (TextUtils.equals("productlist", type)) {
                    if (SpUtil.isLogin()) {
                        // If the host activity's TAG is the MainActivity class name, the host is
                        // already the main screen. An ObserverObject "home_to_product" is then
                        // sent to ServiceObservable observers instead of starting a second
                        // MainActivity. Otherwise MainActivity is launched with page=PRODUCT.
                        if (activity.TAG.equals("com.sollelia.sollelia.activity.MainActivity")) {
                            ServiceObservable.getInstance().notifyObservers(new ObserverObject("home_to_product"));
                        } else {
                            HashMap map = new HashMap();
                            map.put("page", "PRODUCT");
                            activity.startActivity("com.sollelia.sollelia.activity.MainActivity", map);
                        }
                    } else {
                        activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                    }
                } else if (TextUtils.equals("czcoupon", type)) {

                    if (SpUtil.isLogin()) {
                        // Unlike "coupon", this type opens CouponActivity with type=RECHARGE.
                        HashMap<String, Object> bundle = new HashMap<>();
                        bundle.put("type", "RECHARGE");
                        activity.startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity", bundle);
                        if (msgDialog != null) {
                            msgDialog.dismiss();
                        }
                    } else {
                        activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                    }
                }

            } else {//通知栏短消息
                // Not clicked, so every listed type builds a dialog. "text" uses message as the
                // body and has one button. The other types use title as the body, with ignore and
                // view buttons, and the view handler repeats the navigation of the matching
                // clicked branch. For example, type "coupon" with a logged-in user: tapping view
                // starts CouponActivity and dismisses the dialog. A type not listed builds no
                // dialog.
                if (TextUtils.equals("text", type)) {
                    initDialog();
                    msgDialog.setTitle(alertTitle)
                            .setDesc(message)
                            .setOneButtonText("知道了");

                } else if (TextUtils.equals("h5", type)) {
                    initDialog();
                    msgDialog.setTitle(alertTitle)
                            .setDesc(title)
                            .setCancelText("忽略")
                            .setSureText("查看")
                            .setSureClickListener(view -> {
                                ViewUtils.toH5Activity(activity, message);
                                msgDialog.dismiss();
                            });
                } else if (TextUtils.equals("public", type)) {
                    initDialog();
                    msgDialog.setTitle(alertTitle)
                            .setDesc(title)
                            .setCancelText("忽略")
                            .setSureText("查看")
                            .setSureClickListener(view -> {
                                if (SpUtil.isLogin()) {
                                    activity.startActivity("com.sollelia.sollelia.module.home.activity.MessageCenterActivity");
                                } else {
                                    activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                                }
                                msgDialog.dismiss();
                            });
                } else if (TextUtils.equals("user", type)) {
                    initDialog();
                    msgDialog.setTitle(alertTitle)
                            .setDesc(title)
                            .setCancelText("忽略")
                            .setSureText("查看")
                            .setSureClickListener(view -> {
                                if (SpUtil.isLogin()) {

                                    HashMap<String, Object> bundle = new HashMap<>(1);
                                    bundle.put("go", "USER");
                                    activity.startActivity("com.sollelia.sollelia.module.home.activity.MessageCenterActivity",
                                            bundle);
                                } else {
                                    activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                                }
                                msgDialog.dismiss();
                            });
                } else if (TextUtils.equals("index", type)) {
                    initDialog();
                    msgDialog.setTitle(alertTitle)
                            .setDesc(title)
                            .setCancelText("忽略")
                            .setSureText("查看")
                            .setSureClickListener(view -> {
                                activity.startActivity("com.sollelia.sollelia.activity.MainActivity");
                                msgDialog.dismiss();
                            });
                } else if (TextUtils.equals("coupon", type)) {
                    initDialog();
                    msgDialog.setTitle(alertTitle)
                            .setDesc(title)
                            .setCancelText("忽略")
                            .setSureText("查看")
                            .setSureClickListener(view -> {
                                if (SpUtil.isLogin()) {
                                    activity.startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity");
                                } else {
                                    activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                                }
                                msgDialog.dismiss();
                            });
                } else if (TextUtils.equals("productlist", type)) {
                    initDialog();
                    msgDialog.setTitle(alertTitle)
                            .setDesc(title)
                            .setCancelText("忽略")
                            .setSureText("查看")
                            .setSureClickListener(view -> {
                                if (SpUtil.isLogin()) {
                                    if (activity.TAG.equals("com.sollelia.sollelia.activity.MainActivity")) {
                                        ServiceObservable.getInstance().notifyObservers(new ObserverObject("home_to_product"));
                                    } else {
                                        HashMap bundle = new HashMap();
                                        bundle.put("page", "PRODUCT");
                                        activity.startActivity("com.sollelia.sollelia.activity.MainActivity", bundle);
                                    }
                                    msgDialog.dismiss();
                                } else {
                                    activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                                }
                            });
                } else if (TextUtils.equals("czcoupon", type)) {
                    initDialog();
                    msgDialog.setTitle(alertTitle)
                            .setDesc(title)
                            .setCancelText("忽略")
                            .setSureText("查看")
                            .setSureClickListener(view -> {
                                if (SpUtil.isLogin()) {
                                    HashMap<String, Object> bundle = new HashMap<>();
                                    bundle.put("type", "RECHARGE");
                                    activity.startActivity("com.sollelia.sollelia.module.user.activity.CouponActivity", bundle);
                                    msgDialog.dismiss();
                                } else {
                                    activity.startActivity("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity");
                                }

                            });
                }
            }

            // msgDialog is non-null only when a branch above called initDialog, so branches that
            // only navigate end here with nothing to show.
            if (msgDialog != null) {
                msgDialog.setOnDismissListener(dialog -> {
                    // Cancellation waits until the dialog is dismissed, however that happens, so
                    // the status-bar entry stays until the user has closed the dialog. Any
                    // exception is printed and ignored.
                    if (notifyId != -1) {
                        try {
                            // Uses the application's NotificationManager. notifyId must be the id
                            // the notification was posted with for cancel to remove it.
                            NotificationManager manager = (NotificationManager) CommonApplication.getApplication()
                                    .getSystemService(Context.NOTIFICATION_SERVICE);
                            manager.cancel(notifyId);
                            j.b(context, notifyId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                msgDialog.show();
            }
        }
    }

    /**
     * Creates the RemindDialog lazily on the host activity. Because onReceive nulls msgDialog
     * first, each handled broadcast gets a fresh dialog.
     */
    private void initDialog() {
        if (null == msgDialog) {
            msgDialog = new RemindDialog(activity);
        }
    }
}
