/*
 * Gives the group-finance activity screen typed access to its views, with no bindable variables. A
 * static table maps eleven view ids to numbered slots. The constructor has mapBindings collect the
 * matching views from the inflated tree into an array and passes them to the parent in its
 * argument order. The dirty-flag word only records that a binding pass is still owed:
 * invalidateAll raises it, executeBindings clears it, and hasPendingBindings reports which state
 * it is in.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

public class ProductActivityGroupFinanceBindingImpl extends ProductActivityGroupFinanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_ok, 1);
        sViewsWithIds.put(R.id.tv_strategy_state, 2);
        sViewsWithIds.put(R.id.view_round, 3);
        sViewsWithIds.put(R.id.iv_tip, 4);
        sViewsWithIds.put(R.id.tv_tips_content, 5);
        sViewsWithIds.put(R.id.magic_indicator, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.tv_plan_earn, 8);
        sViewsWithIds.put(R.id.tv_risk_name_desc, 9);
        sViewsWithIds.put(R.id.tv_risk_name, 10);
        sViewsWithIds.put(R.id.rl_risk, 11);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to a single bit.
     */
    private long mDirtyFlags = -1L;

    public ProductActivityGroupFinanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 plus the eleven ids above; a slot number at or beyond this count would fall
        // outside the array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProductActivityGroupFinanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked; each cast picks a slot by its
        // number, e.g. bindings[1] is the view whose id is btn_ok.
        super(bindingComponent, root, 0
                , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
                , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
                , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[3]
                , (android.view.View) bindings[11]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // setRootTag links the root view back to this binding, so a later bind on the same view
        // returns this object instead of creating another.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the scheduled pass runs on a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with the read-and-reset in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, then false until
            // invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so any id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock marks the owed pass as done, which is the whole
            // of a rebind for this layout.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
