/*
 * Binds the third-account layout to the view fields of its base binding. That layout has a
 * LinearLayout root and two groups of icon, label, status and bind text. The public constructor
 * lets mapBindings fill a nine-slot array from the view tree, and the private constructor hands
 * those slots to the base class, keeps the root and marks everything dirty. No variables or
 * observed fields exist, so a rebind only resets the dirty flags.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityBindThirdAccountBindingImpl extends UserActivityBindThirdAccountBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRootLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.ivWeixin, 1);
        sViewsWithIds.put(R.id.tvWeixin, 2);
        sViewsWithIds.put(R.id.tvWeixinStatus, 3);
        sViewsWithIds.put(R.id.tvWeixinBind, 4);
        sViewsWithIds.put(R.id.ivQq, 5);
        sViewsWithIds.put(R.id.tvQq, 6);
        sViewsWithIds.put(R.id.tvQqStatus, 7);
        sViewsWithIds.put(R.id.tvQqBind, 8);
    }

    public UserActivityBindThirdAccountBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nine slots: the root at 0 plus the eight ids registered in the static block at 1 through
        // 8.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private UserActivityBindThirdAccountBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the base constructor's order, not slot order: ivQq sits in slot 5 and
        // is passed first, ivWeixin in slot 1 second. The 0 means no observed fields.
        super(dataBindingComponent, view, 0, (ImageView) objArr[5], (ImageView) objArr[1], (TextView) objArr[6], (TextView) objArr[8], (TextView) objArr[7], (TextView) objArr[2], (TextView) objArr[4], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) objArr[0];
        // Clears the tag mapBindings read on the root, and setRootTag then ties this binding to
        // the view.
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Leaves mDirtyFlags at 1 and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
