/*
 * Concrete binding for the open-account layout. It finds the root and ten views with ids in one
 * walk of the tree, passes the ten to the abstract parent, and keeps a dirty-flag word guarded by
 * the instance lock. Construction ends by marking the binding dirty and scheduling a rebind.
 * executeBindings later clears the flags, and hasPendingBindings reports whether that has happened
 * yet. No variables or observable fields take part, so this class sets no view content.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityDepostioryOpenAccountBindingImpl extends UserActivityDepostioryOpenAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ten ids fill slots 1 through 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.open_account_ly_open_account, 1);
        sViewsWithIds.put(R.id.verified_name, 2);
        sViewsWithIds.put(R.id.verified_id_card, 3);
        sViewsWithIds.put(R.id.open_account_ly_verify, 4);
        sViewsWithIds.put(R.id.open_account_id_card_img, 5);
        sViewsWithIds.put(R.id.open_account_id_card_text, 6);
        sViewsWithIds.put(R.id.open_account_ly_name, 7);
        sViewsWithIds.put(R.id.open_account_ly_id_card, 8);
        sViewsWithIds.put(R.id.open_account_et_id_card, 9);
        sViewsWithIds.put(R.id.common_button, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityDepostioryOpenAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is the root plus the ten mapped ids; mapBindings fills each slot
        // with the view found for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserActivityDepostioryOpenAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[10]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[8]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root arrives in slot 0. Clearing its plain tag removes the layout marker that
        // identified it during mapping, and setRootTag then links root to this binding so later
        // lookups find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit. After construction
                // hasPendingBindings returns true, and one executeBindings pass turns 0x1 into 0.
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
        // Always false, because the parent was built with zero local fields and so nothing here is
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and reset share one lock, so an invalidateAll that races with this pass is
            // either consumed here or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
