/*
 * Attaches the coupon sell layout to its base binding. mapBindings places the root LinearLayout in
 * slot 0 and tab_layout, view_line and view_pager in slots 1 to 3. The private constructor
 * forwards those three in slot order, and invalidateAll flags a rebind. executeBindings has no
 * views to update and only clears the flags.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.lib.core.widget.tablayout.SlidingTabLayout;
import com.sollelia.sollelia.module.user.R;

public class UserActivityCouponSellBindingImpl extends UserActivityCouponSellBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. invalidateAll sets 1 and executeBindings sets 0, both
     * under the lock on this.
     */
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
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public UserActivityCouponSellBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 4 is the slot count, one more than the ids registered because the root takes slot 0.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private UserActivityCouponSellBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (SlidingTabLayout) objArr[1], (View) objArr[2], (ViewPager) objArr[3]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout) objArr[0];
        // mapBindings read the root's tag; clearing it and then calling setRootTag leaves this
        // binding retrievable from the view.
        this.mRootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so changes never trigger a rebind.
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
