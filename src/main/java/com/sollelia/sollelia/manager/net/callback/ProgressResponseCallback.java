/*
 * Adds a LoadingDialog to ResponseCallback's start and end steps: onStart shows it after disabling
 * the view, and onAfter, reached from onFinish through onComplete, dismisses it after re-enabling
 * the view.
 */
package com.sollelia.sollelia.manager.net.callback;

import android.app.Activity;
import android.content.Context;

import com.sollelia.sollelia.ui.widget.LoadingDialog;

/** A ResponseCallback that shows the loading dialog while the request runs. */
public class ProgressResponseCallback extends ResponseCallback {
    private LoadingDialog dialog;

    public ProgressResponseCallback(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog is made only for an Activity that is not finishing. Otherwise dialog stays null
        // and onAfter skips the dismissal.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            dialog = new LoadingDialog(mContext);
            dialog.show();
        }
    }

    @Override
    public void onAfter() {
        super.onAfter();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
