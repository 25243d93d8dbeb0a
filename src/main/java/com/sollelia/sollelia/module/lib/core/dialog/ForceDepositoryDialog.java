/*
 * Prompts the user to open a depository account. The open button closes the dialog and starts the
 * account-opening screen; the later button closes it and calls back. When force is true the dialog
 * cannot be cancelled and the later button is hidden, so opening is the only way out.
 */
package com.sollelia.sollelia.module.lib.core.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.OnConfirmListener;

/**
 * Asks the user to open the depository account before going on. When it is forced the dialog cannot be put
 * aside.
 */
public class ForceDepositoryDialog extends Dialog {
    public static final String OPEN_ACCOUNT_ROUTE = "com.sollelia.sollelia.module.user.activity.DepositoryOpenAccountActivity";

    public ForceDepositoryDialog(BaseActivity activity, OnConfirmListener cancelListener, boolean force) {
        super(activity, R.style.DialogNormal);
        setContentView(R.layout.common_dialog_force_depository);
        // When cancelling is allowed, a back press or outside touch only dismisses the dialog;
        // cancelListener is not called then.
        setCancelable(!force);
        TextView openButton = findViewById(R.id.force_depository_open);
        TextView laterButton = findViewById(R.id.force_depository_later);
        openButton.setOnClickListener(v -> {
            dismiss();
            activity.startActivity(OPEN_ACCOUNT_ROUTE);
        });
        laterButton.setVisibility(force ? View.GONE : View.VISIBLE);
        laterButton.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onConfirm();
            }
        });
    }
}
