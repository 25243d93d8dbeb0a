/*
 * Concrete binding for the withdraw layout. It walks the inflated tree once, collecting views by
 * id into an array whose slots feed the parent constructor, then marks itself dirty and schedules
 * a rebind. No view values are set during a rebind, so the dirty-flag cycle only sets bit 0x1 in
 * invalidateAll and clears it in executeBindings. hasPendingBindings reports true between those
 * two steps.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.pay.R;

public class PayActivityWithdrawBindingImpl extends PayActivityWithdrawBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root LinearLayout,
        // so the ids take slots 1 through 15 and mapBindings is asked for 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.withdraw_ly_card, 1);
        sViewsWithIds.put(R.id.withdraw_iv_card_icon, 2);
        sViewsWithIds.put(R.id.withdraw_rl_card_info, 3);
        sViewsWithIds.put(R.id.withdraw_tv_bank_name, 4);
        sViewsWithIds.put(R.id.withdraw_tv_card_suffix, 5);
        sViewsWithIds.put(R.id.withdraw_tv_bank_card_info, 6);
        sViewsWithIds.put(R.id.withdraw_tv_balance, 7);
        sViewsWithIds.put(R.id.withdraw_tv_reason, 8);
        sViewsWithIds.put(R.id.withdraw_et_amount, 9);
        sViewsWithIds.put(R.id.withdraw_tv_all, 10);
        sViewsWithIds.put(R.id.withdraw_fee_layout, 11);
        sViewsWithIds.put(R.id.withdraw_tv_fee_tip, 12);
        sViewsWithIds.put(R.id.withdraw_tv_fee, 13);
        sViewsWithIds.put(R.id.withdraw_tv_fee_count, 14);
        sViewsWithIds.put(R.id.withdraw_tv_tip_info, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PayActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PayActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked; each cast slot must line up with the parent's
        // parameter order, for example slot 9 is the amount field and slot 11 the fee layout.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root before setRootTag stores this binding
        // there, so a later lookup on the root view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings is true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full invalidation supersedes any bits already
                // set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the same lock as invalidateAll means a concurrent
            // invalidation either lands before the snapshot or stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
