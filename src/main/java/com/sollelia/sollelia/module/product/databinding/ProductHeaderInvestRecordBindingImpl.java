/*
 * Concrete binding for the invest record layout. It has no variables, so its only state is a flag
 * saying a rebind is pending. A static table gives the nine id-bearing views slots 1 to 9 in the
 * array that mapBindings fills. The constructor casts each slot into the parent's fields, keeps
 * the root from slot 0, links the binding to it and calls invalidateAll.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseConstraintLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

public class ProductHeaderInvestRecordBindingImpl extends ProductHeaderInvestRecordBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slots follow layout order: pcv_invest_record_bg (5) comes before pcv_invest_record (6).
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.space, 1);
		sViewsWithIds.put(R.id.brl_percentage_detail, 2);
		sViewsWithIds.put(R.id.tv_chart_title, 3);
		sViewsWithIds.put(R.id.ll_chart, 4);
		sViewsWithIds.put(R.id.pcv_invest_record_bg, 5);
		sViewsWithIds.put(R.id.pcv_invest_record, 6);
		sViewsWithIds.put(R.id.tv_headcount_label, 7);
		sViewsWithIds.put(R.id.dt_headcount, 8);
		sViewsWithIds.put(R.id.ll_percentage_detail, 9);
	}

	@NonNull
	private final ConstraintLayout rootLayout;
	private long dirtyFlags = -1;

	public ProductHeaderInvestRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 10 slots are the root plus the nine ids; an id placed at 10 or above would need a larger
		// count.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private ProductHeaderInvestRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Example: investRecordChart gets bindings[6] and investRecordBgChart gets bindings[5],
		// matching the table above; a wrong view type in the layout makes a cast throw
		// ClassCastException.
		super(bindingComponent, root, 0, (BaseConstraintLayout) bindings[2], (DimmedText) bindings[8], (LinearLayout) bindings[4], (LinearLayout) bindings[9], (PieChart) bindings[6], (PieChart) bindings[5], (Space) bindings[1], (TextView) bindings[3], (TextView) bindings[7]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the root's plain tag before setRootTag attaches this binding.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x1 is the only flag, since nothing else can become dirty.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Stores nothing and returns true for every variableId.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Copies and clears the flags under the lock; no view depends on them.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
