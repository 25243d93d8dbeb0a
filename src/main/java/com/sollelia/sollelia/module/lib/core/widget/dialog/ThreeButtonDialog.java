/*
 * Bottom dialog with either two buttons and a divider or one wide button, plus a close button,
 * built once in the constructor at 95% of the screen width. setTwoButtons and setSingleButton only
 * switch which set is visible and set the texts. Click listeners are attached separately, so they
 * survive switching between the two modes. isOnTouchCanceled is given true here, unlike the
 * centered dialogs.
 */
package com.sollelia.sollelia.module.lib.core.widget.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDialog;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

public class ThreeButtonDialog {

    private RoundButton firstButton;
    private RoundButton secondButton;
    private RoundButton allButton;
    private RoundButton closeButton;
    private View divider;
    private BaseDialog dialog;

    private BaseActivity activity;

    public ThreeButtonDialog(BaseActivity context) {
        activity = context;
        createDialog();
    }

    private void createDialog() {
        BaseDialog.Builder builder = new BaseDialog.Builder(activity);
        View contentView = ViewUtils.createView(R.layout.common_dialog_bottom);
        divider = contentView.findViewById(R.id.bottom_item_divider);
        firstButton = contentView.findViewById(R.id.bottom_item_one);
        secondButton = contentView.findViewById(R.id.bottom_item_two);
        allButton = contentView.findViewById(R.id.bottom_item_all);
        // This class only sets the close button's text and attaches no listener to it.
        closeButton = contentView.findViewById(R.id.common_dialog_close);
        // The width is 95% of the screen width, so a 1080 px screen gives 1026 px.
        builder.setContentView(contentView).setGravity(Gravity.BOTTOM).setAnimation(R.style.Animation_Design_BottomSheetDialog).setWidthPx((int) (ScreenUtils.getScreenWidth(activity) * 0.95)).isOnTouchCanceled(true).builder();
        dialog = builder.builder();
    }

    /**
     * Both mode setters change only visibility and text. If both are called, the one called last
     * decides what is visible.
     */
    public ThreeButtonDialog setTwoButtons(String firstText, String secondText) {
        ViewUtils.setViewVisible(firstButton, secondButton, divider);
        // Hiding the wide button keeps it from showing alongside the pair.
        ViewUtils.setViewGone(allButton);
        firstButton.setText(firstText);
        secondButton.setText(secondText);
        return this;
    }

    public ThreeButtonDialog setSingleButton(String text) {
        // The divider is hidden with the pair because it only separates those two buttons.
        ViewUtils.setViewGone(firstButton, secondButton, divider);
        ViewUtils.setViewVisible(allButton);
        allButton.setText(text);
        return this;
    }

    public ThreeButtonDialog setCloseText(String text) {
        closeButton.setText(text);
        return this;
    }

    public ThreeButtonDialog setFirstClickListener(View.OnClickListener listener) {
        firstButton.setOnClickListener(listener);
        return this;
    }

    public ThreeButtonDialog setSecondClickListener(View.OnClickListener listener) {
        secondButton.setOnClickListener(listener);
        return this;
    }

    public ThreeButtonDialog setAllClickListener(View.OnClickListener listener) {
        allButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Replaces any dismiss listener set earlier on the dialog.
     */
    public ThreeButtonDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public void show() {
        // Returns early while the dialog is showing, so repeated calls do not show it twice.
        if (dialog.isShowing()) return;
        dialog.show();
    }

    public void dismiss() {
        // Checked first so that dismissing a dialog that is not showing does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
