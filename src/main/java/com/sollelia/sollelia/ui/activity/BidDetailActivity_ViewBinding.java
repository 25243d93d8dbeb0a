/*
 * Binds the seven annotated view fields of BidDetailActivity by looking up their ids in a view
 * tree and casting each to its field type. unbind clears those fields and the stored target, and
 * it can succeed only once per binding.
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

/**
 * Keeps the target activity so that unbind can null the same fields it assigned.
 */
public class BidDetailActivity_ViewBinding implements Unbinder {
	private BidDetailActivity target;

	@UiThread
	public BidDetailActivity_ViewBinding(BidDetailActivity target) {
		// When no root view is given, the lookups search the activity's whole decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BidDetailActivity_ViewBinding(BidDetailActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from the tree or has another type;
		// the quoted field name appears in that error.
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
		BidDetailActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first is what makes any later unbind call fail.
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
