// Stand-in for the Getui verification SDK's loading dialog (com.getui.gysdk.util.LoadingDialog), which the SDK copy
// lacks: a dialog showing R.layout.progress_dialog.
package com.getui.gysdk.util;

import android.app.Dialog;
import android.content.Context;

import com.getui.gysdk.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.progress_dialog);
    }
}
