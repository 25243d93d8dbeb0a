/*
 * Binds the gesture-password layout to its base class's typed fields without any data variables.
 * The static table assigns each of fourteen identified views a slot from 1 to 14. mapBindings
 * fills a 15-entry array whose slot 0 is the root LinearLayout, and the private constructor passes
 * the other slots to the base. Dirty flags sit under this object's monitor: invalidateAll sets
 * flag 0x1 and requests a rebind, and executeBindings only clears the flags.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityGesturePasswordBindingImpl extends UserActivityGesturePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number here is also the index the private constructor reads, so changing one
        // means changing both. The count of 15 passed to mapBindings must stay above the highest
        // slot.
        sViewsWithIds.put(R.id.lock_indicator, 1);
        sViewsWithIds.put(R.id.top_pwd_rl, 2);
        sViewsWithIds.put(R.id.air_temperature, 3);
        sViewsWithIds.put(R.id.air_status, 4);
        sViewsWithIds.put(R.id.air_location, 5);
        sViewsWithIds.put(R.id.air_condition, 6);
        sViewsWithIds.put(R.id.user_logo, 7);
        sViewsWithIds.put(R.id.text_phone_number, 8);
        sViewsWithIds.put(R.id.text_tip, 9);
        sViewsWithIds.put(R.id.gesture_container, 10);
        sViewsWithIds.put(R.id.bottom_pwd_ll, 11);
        sViewsWithIds.put(R.id.bottom_text_left, 12);
        sViewsWithIds.put(R.id.bottom_text_right, 13);
        sViewsWithIds.put(R.id.bottom_text_center, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityGesturePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserActivityGesturePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not numerically:
        // weatherAir is slot 6, lockIndicator slot 1.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (com.sollelia.sollelia.module.lib.core.widget.gesturepwd.LockIndicator) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            );
        // Slot 0 is the root, which has no entry in the table and is kept only in this private
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any id and stores nothing, so setting a variable changes no view.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
