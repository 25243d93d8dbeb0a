/*
 * Looks up the InvestActivity's pager, tab container and two title views by id and assigns them to
 * its fields, then clears those fields in unbind. The one-argument constructor searches the
 * window's decor view, so the layout must be set before binding. A second unbind throws
 * IllegalStateException.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.zhy.autolayout.AutoLinearLayout;

public class InvestActivity_ViewBinding implements Unbinder {
	private InvestActivity target;

	@UiThread
	public InvestActivity_ViewBinding(InvestActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InvestActivity_ViewBinding(InvestActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or has a different view type, so a layout that
		// drops one of these views fails at bind time.
		target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
		target.toolbar_tabs = Utils.findRequiredViewAsType(source, R.id.tollbar_tabs, "field 'toolbar_tabs'", AutoLinearLayout.class);
		target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
		target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		InvestActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.vp_content = null;
		target.toolbar_tabs = null;
		target.tv_title_left = null;
		target.tv_title_right = null;
	}
}
