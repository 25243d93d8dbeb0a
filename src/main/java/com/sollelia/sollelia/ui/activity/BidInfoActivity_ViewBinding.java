/*
 * Binds the single list field of BidInfoActivity by id and clears it in unbind. A second unbind
 * throws, because the stored target is already null by then.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.widget.view.PinnedSectionListView;

public class BidInfoActivity_ViewBinding implements Unbinder {
	private BidInfoActivity target;

	@UiThread
	public BidInfoActivity_ViewBinding(BidInfoActivity target) {
		// Uses the activity's decor view as the root for the lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BidInfoActivity_ViewBinding(BidInfoActivity target, View source) {
		this.target = target;

		target.lv_repay_list = Utils.findRequiredViewAsType(source, R.id.lv_will_get_list, "field 'lv_repay_list'", PinnedSectionListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BidInfoActivity target = this.target;
		// Calling unbind a second time fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lv_repay_list = null;
	}
}
