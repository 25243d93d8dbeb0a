/*
 * Centered confirmation dialog, 72.5% of the screen width, built once in the constructor from a
 * BaseDialog builder. Setters return this for chaining and change the views directly, so they take
 * effect before or after show. The layout holds a title, a description, a nickname input area, a
 * cancel/sure button row and a single button. setOneButtonMode switches between the row and the
 * single button; setNickMode hides the title and the row and shows a close icon. Cancel and the
 * single button dismiss by default until a listener replaces that behaviour.
 */
package com.sollelia.sollelia.module.lib.core.widget.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.base.BaseDialog;
import com.sollelia.sollelia.module.lib.core.util.ScreenUtils;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;

/**
 * 标准弹窗
 */

public class RemindDialog {
    private BaseRelativeLayout nickLayout;
    private EditText nickInput;
    private TextView titleView;
    private TextView descView;
    private BaseDialog dialog;
    private RoundButton cancelButton;
    private RoundButton sureButton;
    private RoundButton oneButton;
    private LinearLayout buttonLayout;
    private ImageView closeView;
    private View bottomDivider;
    private View dividerLine;
    private BaseActivity activity;

    public RemindDialog(BaseActivity activity) {
        this.activity = activity;
        createDialog();
    }

    private void createDialog() {

        BaseDialog.Builder builder = new BaseDialog.Builder(activity);
        View contentView = ViewUtils.createView(R.layout.common_dialog_remind);
        titleView = contentView.findViewById(R.id.common_dialog_title);
        nickLayout = contentView.findViewById(R.id.common_ly_nick);
        nickInput = contentView.findViewById(R.id.common_tv_nick);
        descView = contentView.findViewById(R.id.common_dialog_desc);
        cancelButton = contentView.findViewById(R.id.common_dialog_cancel);
        sureButton = contentView.findViewById(R.id.common_dialog_sure);
        oneButton = contentView.findViewById(R.id.common_dialog_one);
        dividerLine = contentView.findViewById(R.id.common_dialog_vline);
        buttonLayout = contentView.findViewById(R.id.ll_button);
        closeView = contentView.findViewById(R.id.common_dialog_close);
        bottomDivider = contentView.findViewById(R.id.view2);
        // These default listeners only dismiss. setCancelClickListener and setOneClickListener
        // replace them, so a custom listener must call dismiss itself if the dialog should close.
        // Sure has no default listener.
        cancelButton.setOnClickListener(view -> dismiss());
        oneButton.setOnClickListener(view -> dismiss());
        // The width is 72.5% of the screen width, so a 1080 px screen gives 783 px.
        builder.setContentView(contentView).setGravity(Gravity.CENTER).setAnimation(R.style.DialogNormal)
                .setWidthPx((int) (ScreenUtils.getScreenWidth(activity) * 0.725)).isOnTouchCanceled(false).builder();
        dialog = builder.builder();
    }


    public RemindDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public RemindDialog setDesc(CharSequence desc) {
        descView.setText(desc);
        return this;
    }

    public RemindDialog setCancelText(String cancel) {
        cancelButton.setText(cancel);
        return this;
    }

    public RemindDialog setSureText(String sure) {
        sureButton.setText(sure);
        return this;
    }

    public RemindDialog setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
        return this;
    }

    public RemindDialog setDescVisibility(int visibility) {
        descView.setVisibility(visibility);
        return this;
    }

    /**
     * Switches to single-button mode and resets the button's listener to dismiss, which drops any
     * listener set earlier with setOneClickListener. Call that method afterwards to keep a custom
     * action.
     */
    public RemindDialog setOneButtonText(String text) {
        setOneButtonMode(true);
        oneButton.setText(text);
        oneButton.setOnClickListener(view -> dismiss());
        return this;
    }

    /**
     * Hides cancel and the divider, leaving sure alone in the row. The row itself stays visible,
     * unlike with setOneButtonMode(true).
     */
    public RemindDialog setSureButton(String text, View.OnClickListener listener) {
        cancelButton.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
        sureButton.setText(text);
        sureButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Returns the same input view on every call, so callers can read the typed text after the
     * dialog closes.
     */
    public EditText getNickInput() {
        return nickInput;
    }

    public RemindDialog setCancelClickListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
        return this;
    }

    public RemindDialog setSureClickListener(View.OnClickListener listener) {
        sureButton.setOnClickListener(listener);
        return this;
    }

    public RemindDialog setOneClickListener(View.OnClickListener listener) {
        oneButton.setOnClickListener(listener);
        return this;
    }

    public void show() {
        // Returns early while the dialog is showing, so repeated calls do not show it twice.
        if (dialog.isShowing()) return;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Shows the input area and hides the description, then shows the dialog. Both view changes
     * stay in place for later shows until something else sets those visibilities.
     */
    public void showNickInput() {
        nickLayout.setVisibility(View.VISIBLE);
        descView.setVisibility(View.GONE);
        show();
    }

    /**
     * The two modes are exclusive: true shows only the single button, and false shows only the
     * button row.
     */
    public RemindDialog setOneButtonMode(boolean mode) {
        if (mode) {
            oneButton.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
        } else {
            oneButton.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 通用弹窗换成另一种弹窗模式
     */
    public RemindDialog setNickMode(boolean mode) {
        // Passing false restores only the bottom divider, the button row and the close icon. The
        // title's visibility and the description's margins and colour keep whatever true set.
        if (mode) {
            titleView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
            closeView.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) descView.getLayoutParams();
            // The margins are 15 dp at the sides and 25 dp at top and bottom, converted to pixels
            // for the current density. The cast requires the description's parent to be a
            // LinearLayout.
            params.setMargins(ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 25.0F), ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 25.0F));
            descView.setTextColor(ContextCompat.getColor(activity, R.color.black_666E7B));
        } else {
            bottomDivider.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Replaces any dismiss listener set earlier on the dialog.
     */
    public RemindDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }
}
