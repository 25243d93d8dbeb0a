/*
 * Binds and clears the view fields of MyAccountSecurityActivity using ButterKnife's
 * generated-binding pattern. The constructor looks up each view by resource id in a source view
 * and stores it on the activity. unbind() drops every one of those references and may run only
 * once per binding. Seven fields hold AutoRelativeLayout rows and one holds a SwitchButton.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyAccountSecurityActivity_ViewBinding implements Unbinder {
    private MyAccountSecurityActivity target;

    @UiThread
    public MyAccountSecurityActivity_ViewBinding(MyAccountSecurityActivity target) {
        // With no explicit source, views are searched in the window's decor view, so the
        // activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAccountSecurityActivity_ViewBinding(MyAccountSecurityActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from the
        // layout or the view is not of the requested class. The quoted field name is used only in
        // that error message.
        target.account_rlupdateloginpwd = Utils.findRequiredViewAsType(source, R.id.account_rlupdateloginpwd, "field 'account_rlupdateloginpwd'", AutoRelativeLayout.class);
        target.account_rlupdatepaypwd = Utils.findRequiredViewAsType(source, R.id.account_rlupdatepaypwd, "field 'account_rlupdatepaypwd'", AutoRelativeLayout.class);
        target.account_rlfindpaypwd = Utils.findRequiredViewAsType(source, R.id.account_rlfindpaypwd, "field 'account_rlfindpaypwd'", AutoRelativeLayout.class);
        target.account_rlsetpaypwd = Utils.findRequiredViewAsType(source, R.id.account_rlsetpaypwd, "field 'account_rlsetpaypwd'", AutoRelativeLayout.class);
        target.account_rlsetgustpwd = Utils.findRequiredViewAsType(source, R.id.account_rlsetgustpwd, "field 'account_rlsetgustpwd'", AutoRelativeLayout.class);
        target.account_rlgustpwd = Utils.findRequiredViewAsType(source, R.id.account_rlgustpwd, "field 'account_rlgustpwd'", AutoRelativeLayout.class);
        target.account_rlupdategustpwd = Utils.findRequiredViewAsType(source, R.id.account_rlupdategustpwd, "field 'account_rlupdategustpwd'", AutoRelativeLayout.class);
        // The field name gesture_btn does not match its id, gesture_password_icon. Keep the id in
        // step with the layout, not with the field name.
        target.gesture_btn = Utils.findRequiredViewAsType(source, R.id.gesture_password_icon, "field 'gesture_btn'", SwitchButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyAccountSecurityActivity target = this.target;
        // A second unbind() call fails here, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a failure part-way still leaves this
        // binding marked as used.
        this.target = null;

        target.account_rlupdateloginpwd = null;
        target.account_rlupdatepaypwd = null;
        target.account_rlfindpaypwd = null;
        target.account_rlsetpaypwd = null;
        target.account_rlsetgustpwd = null;
        target.account_rlgustpwd = null;
        target.account_rlupdategustpwd = null;
        target.gesture_btn = null;
    }
}
