/*
 * Centered dialog, 80% of the screen width, that shows a title and a coloured label button. Its
 * second button opens the stored page address with ViewUtils.toH5Activity and then closes the
 * dialog. setContent fills all of these; until it runs, h5Url is null.
 */
package com.sollelia.sollelia.module.lib.core.widget.dialog;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDialog;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

/**
 * 风险等级弹窗
 */

public class RiskDialog {

    private BaseDialog dialog;
    private TextView titleView;
    private RoundButton againButton;
    private RoundButton riskButton;
    private String h5Url;

    private BaseActivity activity;

    public RiskDialog(BaseActivity activity) {
        this.activity = activity;
        createDialog();
    }

    private void createDialog() {

        BaseDialog.Builder builder = new BaseDialog.Builder(activity);
        View contentView = ViewUtils.createView(R.layout.common_dialog_risk_center);
        // The close icon is looked up only to attach dismiss; no field keeps a reference to it.
        contentView.findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        titleView = contentView.findViewById(R.id.tv_risk_name);
        riskButton = contentView.findViewById(R.id.btn_risk);
        againButton = contentView.findViewById(R.id.btn_risk_again);
        // h5Url is read at tap time, not when the listener is made, so the most recent setContent
        // call decides the page.
        againButton.setOnClickListener(view -> {
            ViewUtils.toH5Activity(activity, h5Url);
            dismiss();
        });
        builder.setContentView(contentView).setGravity(Gravity.CENTER)
                .setWidthPx((int) (ScreenUtils.getScreenWidth(activity) * 0.8))
                .isOnTouchCanceled(false).builder();
        dialog = builder.builder();
    }

    public void setContent(String title, String name, String url, String riskColor) {
        titleView.setText(title);
        riskButton.setText(name);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse (it
        // accepts forms such as #RRGGBB). The throw comes before h5Url is stored.
        riskButton.setRoundBackgroundColor(Color.parseColor(riskColor));
        h5Url = url;
    }

    public void show() {
        // Calls made while the dialog is already showing are ignored.
        if (dialog.isShowing()) return;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
