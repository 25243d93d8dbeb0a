/*
 * Binds seven views of PlanBidDetailActivity's layout to its fields with ButterKnife, and clears
 * them again when unbound. The one-argument constructor searches under the window's decor view,
 * and the two-argument one searches any root view. Each lookup throws if the id is missing or the
 * view has another type, and the message names the field. Call unbind once per binding.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.ui.widget.CustomTabLayout;
import com.sollelia.sollelia.ui.widget.labeltipview.ToolTipRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class PlanBidDetailActivity_ViewBinding implements Unbinder {

    private PlanBidDetailActivity target;

    @UiThread
    public PlanBidDetailActivity_ViewBinding(PlanBidDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanBidDetailActivity_ViewBinding(PlanBidDetailActivity target, View source) {
        // The target is stored first so that unbind can later reach the same activity and null its
        // fields.
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_rate_of_return = Utils.findRequiredViewAsType(source, R.id.tv_rate_of_return, "field 'tv_rate_of_return'", TextView.class);
        target.tv_amout = Utils.findRequiredViewAsType(source, R.id.tv_amout, "field 'tv_amout'", TextView.class);
        target.cpTablayout = Utils.findRequiredViewAsType(source, R.id.cp_tablayout, "field 'cpTablayout'", CustomTabLayout.class);
        target.mToolTipFrameLayout = Utils.findRequiredViewAsType(source, R.id.tooltipframelayout, "field 'mToolTipFrameLayout'", ToolTipRelativeLayout.class);
        target.cdt_incomehint_img = Utils.findRequiredViewAsType(source, R.id.cdt_incomehint_img, "field 'cdt_incomehint_img'", AutoLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanBidDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference before it clears the fields, so it no longer holds the
        // activity.
        this.target = null;

        target.tv_name = null;
        target.tv_status = null;
        target.tv_rate_of_return = null;
        target.tv_amout = null;
        target.cpTablayout = null;
        target.mToolTipFrameLayout = null;
        target.cdt_incomehint_img = null;
    }
}
