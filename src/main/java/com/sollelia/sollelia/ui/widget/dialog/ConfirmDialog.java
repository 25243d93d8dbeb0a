/*
 * Wraps an AlertDialog.Builder. The message and cancelable setters write to the builder directly,
 * while the button texts are kept in fields until show attaches both buttons and shows the dialog.
 * The listener's methods chain into one another, so a caller may override any one name per button.
 */
package com.sollelia.sollelia.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** A message with a confirm and a cancel button. The texts have several names, as callers use them. */
public class ConfirmDialog {
    private final AlertDialog.Builder builder;
    private final ConfirmDialogListener listener;
    /**
     * 确定 and 取消 are the default texts, used unless a setter replaces them before show.
     */
    private String confirmText = "确定";
    private String cancelText = "取消";

    public ConfirmDialog(Context context, boolean cancelable, ConfirmDialogListener listener) {
        builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        this.listener = listener;
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void setConfirmText(String text) {
        confirmText = text;
    }

    public void setPositiveText(String text) {
        setConfirmText(text);
    }

    public void setRightText(String text) {
        setConfirmText(text);
    }

    public void setCancelText(String text) {
        cancelText = text;
    }

    public void setNegativeText(String text) {
        setCancelText(text);
    }

    public void setLeftText(String text) {
        setCancelText(text);
    }

    public void show() {
        // Button texts are read when show runs, so text setters called afterwards only affect a
        // later show. Each show creates a new dialog from the same builder.
        builder.setPositiveButton(confirmText, (d, w) -> listener.onConfirm())
                .setNegativeButton(cancelText, (d, w) -> listener.onCancel()).show();
    }

    /** Override onConfirm, onPositiveClick or onRetry; onCancel, onNegativeClick or onForgotPassword. */
    public static class ConfirmDialogListener {
        /**
         * The defaults chain onConfirm → onPositiveClick → onRetry and onCancel → onNegativeClick
         * → onForgotPassword, and the last of each chain does nothing. Overriding a name cuts the
         * chain at that method, because the dialog only calls onConfirm and onCancel.
         */
        public void onConfirm() {
            onPositiveClick();
        }

        public void onCancel() {
            onNegativeClick();
        }

        public void onPositiveClick() {
            onRetry();
        }

        public void onNegativeClick() {
            onForgotPassword();
        }

        public void onRetry() {
        }

        public void onForgotPassword() {
        }
    }
}
