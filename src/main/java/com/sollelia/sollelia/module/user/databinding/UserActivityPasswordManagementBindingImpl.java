/*
 * Concrete binding for the password management layout. It finds the root LinearLayout and six
 * child views in one walk of the tree, then casts them and passes them to the abstract parent. The
 * static viewIdMap gives each view id a slot in the bindings array, with slot 0 reserved for the
 * root. One dirty flag tracks whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero. No
 * variables or observable fields are declared, so a rebind changes no view.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityPasswordManagementBindingImpl extends UserActivityPasswordManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Slots 1 to 6 here, plus slot 0 for the root, give the array size of 7 passed to
        // mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.manager_set_gesture, 1);
        viewIdMap.put(R.id.manager_no_off_gesture, 2);
        viewIdMap.put(R.id.manager_gesture_switch, 3);
        viewIdMap.put(R.id.manager_update_gesture, 4);
        viewIdMap.put(R.id.manager_login_pwd, 5);
        viewIdMap.put(R.id.manager_platform_pay_pwd, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityPasswordManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and places each view whose id appears in viewIdMap at its
        // mapped slot. For example, R.id.manager_gesture_switch lands at index 3 and becomes
        // gestureSwitch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private UserActivityPasswordManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. The casts follow the
        // parent's parameter order, not index order: bindings[5] (manager_login_pwd) becomes
        // loginPwdLayout, and bindings[1] (manager_set_gesture) becomes setGestureLayout.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.switchbutton.SwitchButton) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[6]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so executeBindings runs once before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags, because a rebind may be requested while executeBindings is
        // reading and clearing it.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // No local fields exist (the count is 0), so no case can match and the method always
        // reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flag under the lock, so any invalidation that arrives afterwards
        // sets it again and causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
