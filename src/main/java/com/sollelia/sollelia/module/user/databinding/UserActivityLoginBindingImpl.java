/*
 * Wires up the login layout. A static table maps 14 view ids to slots 1–14 of a 15-entry array,
 * and the root LinearLayout takes slot 0. The constructor passes the cast views to the superclass
 * in its parameter order. The layout has no variables, so setVariable only returns true and
 * executeBindings only clears the flags.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.user.R;

public class UserActivityLoginBindingImpl extends UserActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The order of the put calls does not matter, only the slot values. login_bottom_layout is
        // put second yet owns slot 14. Several fields differ from their ids: vf_login_switcher
        // becomes loginSwitcher, cb_pwd_visibility_controller becomes pwdVisibleCheck,
        // user_password becomes passwordEdit and user_login becomes loginButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_top_container, 1);
        sViewsWithIds.put(R.id.login_bottom_layout, 14);
        sViewsWithIds.put(R.id.vf_login_switcher, 2);
        sViewsWithIds.put(R.id.user_password_layout, 3);
        sViewsWithIds.put(R.id.user_password_unit, 4);
        sViewsWithIds.put(R.id.user_password, 5);
        sViewsWithIds.put(R.id.cb_pwd_visibility_controller, 6);
        sViewsWithIds.put(R.id.user_login_code, 7);
        sViewsWithIds.put(R.id.user_code_layout, 8);
        sViewsWithIds.put(R.id.user_code_unit, 9);
        sViewsWithIds.put(R.id.user_code, 10);
        sViewsWithIds.put(R.id.user_time_button, 11);
        sViewsWithIds.put(R.id.user_login_password, 12);
        sViewsWithIds.put(R.id.user_login, 13);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 is the root plus the 14 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow parameter order: check box 6, top container 1, code edit 10 and so on,
        // ending with the bottom layout at 14. Each cast must match the layout's widget type.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.button.TimeButton) bindings[11]
            , (android.widget.ViewFlipper) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            );
        // The root LinearLayout is held privately; only its tag is cleared before setRootTag
        // attaches this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so hasPendingBindings is false only after it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout has, and it means a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start with all bits set, so this is true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flags under the lock; no view is written because the layout has no
        // expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; no observable field is registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
