/*
 * Inflates the password keypad layout into a bottom-aligned Dialog and connects PayPwdView to its
 * PwdInputMethodView, so key presses fill the slots. Finished input goes to the caller's
 * InputFinishCallback. The caller then either closes the dialog or calls setPagerInfo(true), which
 * clears the slots and shows the error line. The next change to the input hides that line again.
 */
package com.sollelia.sollelia.module.lib.core.widget.password;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PayPwdView;
import com.sollelia.sollelia.module.lib.core.widget.pwdkeybord.PwdInputMethodView;

/**
 * The bottom dialog for the platform trade password: a title, six password slots and the digit
 * keypad. When six digits are in, the callback gets them; the dialog stays open until the caller
 * closes it, and {@code setPagerInfo(true)} (wrong password) clears the input for a new try.
 */
public class PasswordDialog {

    public static final String DEFAULT_TITLE = "请输入平台交易密码";
    private static final String FORGET_ROUTE = "com.sollelia.sollelia.module.user.activity.PlatformPayPasswordSetActivity";

    /**
     * Used to check isFinishing before showing, and to start the forget-password screen.
     */
    private final Activity activity;
    private final Dialog dialog;
    private final PayPwdView pwdView;
    private final TextView errorMessage;

    public PasswordDialog(Activity activity, PayPwdView.InputFinishCallback callback) {
        this(activity, DEFAULT_TITLE, callback);
    }

    public PasswordDialog(Activity activity, String title, PayPwdView.InputFinishCallback callback) {
        this.activity = activity;
        // The layout is inflated without a parent because the Dialog takes it as content; a null
        // or empty title falls back to DEFAULT_TITLE.
        View root = LayoutInflater.from(activity).inflate(R.layout.pay_pager_pwd_keybord, null);
        ((TextView) root.findViewById(R.id.common_dialog_title)).setText(TextUtils.isEmpty(title) ? DEFAULT_TITLE : title);
        root.findViewById(R.id.pay_pager_tv_content).setVisibility(View.GONE);
        errorMessage = root.findViewById(R.id.pay_pager_pwd_error_message);
        errorMessage.setVisibility(View.GONE);
        pwdView = root.findViewById(R.id.pay_pager_pwd_view);
        PwdInputMethodView inputView = root.findViewById(R.id.pay_pager_pwd_input);
        pwdView.setInputMethodView(inputView);
        pwdView.setInputCallBack(pwd -> {
            // With a null callback, finished input is ignored.
            if (callback != null) callback.onInputFinish(pwd);
        });
        // Any change to the input hides the error shown after a refused password.
        pwdView.setOnInputChangeListener(() -> errorMessage.setVisibility(View.GONE));
        root.findViewById(R.id.common_dialog_close).setOnClickListener(v -> closeStyleDialog());
        root.findViewById(R.id.pay_pager_pwd_forget).setOnClickListener(v -> {
            // The dialog is closed before the activity named by FORGET_ROUTE is started by its
            // class name.
            closeStyleDialog();
            activity.startActivity(new Intent().setClassName(activity, FORGET_ROUTE));
        });

        dialog = new Dialog(activity, R.style.DialogBottom);
        dialog.setContentView(root);
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // getWindow can return null; the default placement is then kept.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showStyleDialog() {
        // Does nothing when the activity is finishing or the dialog is already showing.
        if (!activity.isFinishing() && !dialog.isShowing()) dialog.show();
    }

    public void closeStyleDialog() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public boolean isDialogShowing() {
        return isShowing();
    }

    /** {@code true} means the password was refused: the input is cleared and an error shown. */
    public void setPagerInfo(Object info) {
        // Anything other than Boolean.TRUE, including null or false, changes nothing.
        if (Boolean.TRUE.equals(info)) {
            pwdView.clearInput();
            errorMessage.setText("交易密码错误，请重新输入");
            errorMessage.setVisibility(View.VISIBLE);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }
}
