/*
 * Concrete binding for the invest board layout, which declares no variables, so its binding work
 * reduces to a pending-rebind flag. A static table gives each id-bearing view a slot in the array
 * that mapBindings fills. The constructor casts those slots into the parent's fields, keeps the
 * root ConstraintLayout from slot 0, links this binding to the root and marks itself dirty.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.product.R;

public class ProductHeaderInvestBoardBindingImpl extends ProductHeaderInvestBoardBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slot numbers follow layout order, which puts rank 2 (slots 4 to 7) before rank 1 (8 to
		// 11) and rank 3 (12 to 15); slot 0 is left for the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.space, 1);
		sViewsWithIds.put(R.id.tv_board_title, 2);
		sViewsWithIds.put(R.id.cl_percentage_detail, 3);
		sViewsWithIds.put(R.id.ll_rank_2, 4);
		sViewsWithIds.put(R.id.tv_portrait_rank_2, 5);
		sViewsWithIds.put(R.id.tv_name_rank_2, 6);
		sViewsWithIds.put(R.id.tv_amount_rank_2, 7);
		sViewsWithIds.put(R.id.ll_rank_1, 8);
		sViewsWithIds.put(R.id.tv_portrait_rank_1, 9);
		sViewsWithIds.put(R.id.tv_name_rank_1, 10);
		sViewsWithIds.put(R.id.tv_amount_rank_1, 11);
		sViewsWithIds.put(R.id.ll_rank_3, 12);
		sViewsWithIds.put(R.id.tv_portrait_rank_3, 13);
		sViewsWithIds.put(R.id.tv_name_rank_3, 14);
		sViewsWithIds.put(R.id.tv_amount_rank_3, 15);
		sViewsWithIds.put(R.id.tv_my_rank, 16);
	}

	@NonNull
	private final ConstraintLayout rootLayout;
	private long dirtyFlags = -1;

	public ProductHeaderInvestBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 17 is one slot for the root plus the sixteen ids above; a smaller count would leave no
		// room for slot 16.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private ProductHeaderInvestBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Example: rank1Layout receives bindings[8], which is ll_rank_1, and not bindings[4],
		// which is ll_rank_2. Each cast must match the view's type in the layout, or construction
		// throws ClassCastException.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[4], (LinearLayout) bindings[12], (Space) bindings[1], (DimmedText) bindings[11], (DimmedText) bindings[7], (DimmedText) bindings[15], (TextView) bindings[2], (DimmedText) bindings[16], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[14], (ImageView) bindings[9], (ImageView) bindings[5], (ImageView) bindings[13]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the root's plain tag; setRootTag then attaches this binding to root.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 0x1 is used, because no variable needs its own bit.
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
		// Reads and resets the flags under the lock; with no variables there is no view to write.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
}
