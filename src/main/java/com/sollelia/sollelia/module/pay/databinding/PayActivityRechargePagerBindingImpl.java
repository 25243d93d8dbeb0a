/*
 * Binds the recharge pager layout to a single click listener. The constructor maps the view tree
 * into 11 slots, keeps the root, and marks everything dirty so the first pass runs.
 * setClickListener, or setVariable with the clickListener id, stores the listener and sets a dirty
 * bit. executeBindings then attaches that one listener to both the confirm button and the balance
 * row. Dirty flags are read and cleared under the object's lock, so a set that races with a pass
 * is kept for the next pass.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.pay.BindingVariables;
import com.sollelia.sollelia.module.pay.R;

public class PayActivityRechargePagerBindingImpl extends PayActivityRechargePagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with plain ids take slots 3 to 10. Slots 0 to 2 are the root and the two views
        // that get the listener, found by their binding tags, which is why only those three get
        // setTag(null) below.
        sViewsWithIds.put(R.id.recharge_iv_card_icon, 3);
        sViewsWithIds.put(R.id.recharge_rl_card_info, 4);
        sViewsWithIds.put(R.id.recharge_tv_bank_name, 5);
        sViewsWithIds.put(R.id.recharge_tv_card_suffix, 6);
        sViewsWithIds.put(R.id.recharge_tv_bank_card_num, 7);
        sViewsWithIds.put(R.id.recharge_et_amount, 8);
        sViewsWithIds.put(R.id.tv_notice, 9);
        sViewsWithIds.put(R.id.recharge_tv_tip_info, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PayActivityRechargePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the slot count and must exceed the highest index in sViewsWithIds, here 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PayActivityRechargePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceRow.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the listener is applied once even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind bit. 0x2 & 0x3 = 2 in executeBindings, so this alone
                // rebinds the listener.
                mDirtyFlags = 0x2L;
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
        if (BindingVariables.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0 alone also passes the 0x3 mask: 0x1 & 0x3 = 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs after this sets
            // its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmButton.setOnClickListener(clickListener);
            this.balanceRow.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is
        // nothing to react to.
        return false;
    }
    // dirty flag: bit 0 click listener, bit 1 invalidate all
    private  long mDirtyFlags = -1L;
}
