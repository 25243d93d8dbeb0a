/*
 * Binds one member list entry to a row with a FrameLayout root and two text views, tv_name and
 * tv_num. The constructor finds both views by id, passes them to the parent binding and marks the
 * binding dirty. setVariable routes the member list variable id to setMemberList, which stores the
 * item on the field that getMemberList returns.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.explore.ExploreBindingVariables;
import com.sollelia.sollelia.module.explore.model.RechargeCenterBean;

public class ExploreItemRechargeCenterBindingImpl extends ExploreItemRechargeCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot 0 of the three-entry bindings array holds the root, so tv_name takes slot 1 and
        // tv_num takes slot 2.
        viewsWithIds.put(R.id.tv_name, 1);
        viewsWithIds.put(R.id.tv_num, 2);
    }

    private @NonNull
    final FrameLayout rootFrameLayout;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1;

    public ExploreItemRechargeCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ExploreItemRechargeCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootFrameLayout = (FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the member list id is accepted. Any other id returns false so the caller knows this
        // binding has no such variable, and an object of the wrong type for the accepted id fails
        // the cast.
        if (ExploreBindingVariables.memberList == variableId) {
            setMemberList((RechargeCenterBean.MemberListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMemberList(@Nullable RechargeCenterBean.MemberListBean MemberList) {
        this.memberList = MemberList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
