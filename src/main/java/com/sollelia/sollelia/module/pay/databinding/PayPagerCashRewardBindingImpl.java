/*
 * Concrete binding for pay_pager_cash_reward: the constructor collects ten views with mapBindings
 * into an array whose slots come from viewIdMap, passes nine of them to the base class and keeps
 * the LinearLayout root. The class holds no variables, so after construction the dirty mask only
 * holds the full-refresh bit 0x1 set by invalidateAll, or zero. executeBindings only takes that
 * mask and clears it. hasPendingBindings reports true from construction until that first pass.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.pay.R;

public class PayPagerCashRewardBindingImpl extends PayPagerCashRewardBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 1 to 9 follow the entries in this map, and slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.common_dialog_title, 1);
        viewIdMap.put(R.id.common_dialog_close, 2);
        viewIdMap.put(R.id.common_dialog_tv_right, 3);
        viewIdMap.put(R.id.view_line, 4);
        viewIdMap.put(R.id.tv_use_label, 5);
        viewIdMap.put(R.id.tv_use_unit, 6);
        viewIdMap.put(R.id.tv_reward_balance, 7);
        viewIdMap.put(R.id.tv_reward_rules, 8);
        viewIdMap.put(R.id.pay_btn_next, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public PayPagerCashRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine mapped views.
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private PayPagerCashRewardBindingImpl(DataBindingComponent bindingComponent,
                                          View root,
                                          Object[] bindings) {
        // Each cast must match the view type at its slot; for example, slot 9 is pay_btn_next as a
        // RoundButton, and slot 4 is view_line as a plain View.
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (RoundButton) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (View) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything; the class has no bindable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask is all this pass does, which makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
