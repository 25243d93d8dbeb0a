/*
 * Binds the dream plan order layout's views to the base class fields and has nothing else to apply
 * at run time. The static id table and mapBindings fill a slot array in which every slot except
 * the root comes from a view id. The private constructor casts those slots into the base
 * constructor's parameters. The dirty-flag methods track whether a rebind is pending, but
 * executeBindings only clears the flags because no expression or listener is bound.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.R;

public class ProductActivityDreamPlanOrderBindingImpl extends ProductActivityDreamPlanOrderBinding  {

    /**
     * Null because no other binding layouts are included in this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slots 1 to 27 are found by id. Slot 0 holds the root and is not in this table.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleBar, 1);
        viewsWithIds.put(R.id.dream_oder_fll, 2);
        viewsWithIds.put(R.id.dream_odrer_headimg, 3);
        viewsWithIds.put(R.id.dream_order_title, 4);
        viewsWithIds.put(R.id.arc_progress, 5);
        viewsWithIds.put(R.id.dream_oder_currentAmount, 6);
        viewsWithIds.put(R.id.dream_oder_worth, 7);
        viewsWithIds.put(R.id.dream_oder_sumTotalIncome, 8);
        viewsWithIds.put(R.id.dream_order_rotetv, 9);
        viewsWithIds.put(R.id.dream_de_remid, 10);
        viewsWithIds.put(R.id.dream_order_successtip, 11);
        viewsWithIds.put(R.id.dream_order_failtip, 12);
        viewsWithIds.put(R.id.dream_order_recycler, 13);
        viewsWithIds.put(R.id.textView3, 14);
        viewsWithIds.put(R.id.tv_order_number, 15);
        viewsWithIds.put(R.id.perPayAmt, 16);
        viewsWithIds.put(R.id.payday, 17);
        viewsWithIds.put(R.id.rl_expectedRate, 18);
        viewsWithIds.put(R.id.sumTotalIncome, 19);
        viewsWithIds.put(R.id.createTime, 20);
        viewsWithIds.put(R.id.invalidTime, 21);
        viewsWithIds.put(R.id.exitType, 22);
        viewsWithIds.put(R.id.rl_loanCount, 23);
        viewsWithIds.put(R.id.rl_remarks, 24);
        viewsWithIds.put(R.id.tv_quit, 25);
        viewsWithIds.put(R.id.dream_oder_statetv, 26);
        viewsWithIds.put(R.id.dream_oder_statetip, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Uses 28 slots: slot 0 for the root plus 27 views mapped by id.
     */
    public ProductActivityDreamPlanOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order. For example, slot
     * 26 (dream_oder_statetv) goes to bottomButton and slot 25 (tv_quit) goes to exitButton. A
     * slot holding a view of a different type throws ClassCastException here.
     */
    private ProductActivityDreamPlanOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.view.ArcProgress) bindings[5]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[22]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[21]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[17]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[16]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[18]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[23]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[24]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[15]
            , (android.widget.TextView) bindings[25]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared, since no other view is found by tag; setRootTag then
        // records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1, the only bit this class uses, so hasPendingBindings returns true until the
     * next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, when the flags start all set and invalidateAll then leaves
     * 0x1, until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing: every id and value is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Only resets the flags under the lock and touches no view, so a rebind here just ends the
     * pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // This layout observes no fields
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
