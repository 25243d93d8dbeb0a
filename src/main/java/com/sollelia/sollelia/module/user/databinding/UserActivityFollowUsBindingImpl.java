/*
 * Binds the follow-us screen layout to typed view references and declares no data variables. The
 * static table gives each identified view a fixed slot in the array that mapBindings fills. The
 * private constructor hands slots 1 to 5 to the base class and keeps slot 0, the root
 * LinearLayout, for itself. Dirty flags are read and written under this object's monitor:
 * invalidateAll sets flag 0x1 and requests a rebind, and executeBindings only clears the flags
 * because no view takes a bound value.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityFollowUsBindingImpl extends UserActivityFollowUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number here is also the array index the private constructor reads. mapBindings
        // is sized for 6 entries (slots 0 to 5), so adding an id needs a larger count as well.
        sViewsWithIds.put(R.id.follow_site_layout, 1);
        sViewsWithIds.put(R.id.follow_wechat_layout, 2);
        sViewsWithIds.put(R.id.follow_wechat_service, 3);
        sViewsWithIds.put(R.id.us_ly_call_phone, 4);
        sViewsWithIds.put(R.id.us_service_number, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityFollowUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserActivityFollowUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndRightLayout) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until the first
        // executeBindings clears the flag.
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
