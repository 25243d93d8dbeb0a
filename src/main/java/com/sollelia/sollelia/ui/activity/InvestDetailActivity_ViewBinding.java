/*
 * Assigns the activity's rv_invest_detail field from the view with that id, and nulls the field in
 * unbind. When only the activity is given, the search starts at its decor view. unbind may run
 * once; a second call throws IllegalStateException because target has been cleared.
 */
package com.sollelia.sollelia.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollelia.sollelia.R;

public class InvestDetailActivity_ViewBinding implements Unbinder {
	private InvestDetailActivity target;

	@UiThread
	public InvestDetailActivity_ViewBinding(InvestDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InvestDetailActivity_ViewBinding(InvestDetailActivity target, View source) {
		this.target = target;

		target.rv_invest_detail = Utils.findRequiredViewAsType(source, R.id.rv_invest_detail, "field 'rv_invest_detail'", RecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		InvestDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rv_invest_detail = null;
	}
}
