/*
 * Binds the coupon exchange layout to its base class. mapBindings collects the root LinearLayout
 * and three registered views into a four-slot array, and those views are passed up in the order
 * the base constructor declares. The root's tag is cleared and replaced by this binding, and the
 * dirty flags mark a pending rebind. No variable or observed field exists, so executeBindings only
 * resets the flags.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;
import com.sollelia.sollelia.module.user.R;

public class UserActivityCouponExchangeBindingImpl extends UserActivityCouponExchangeBinding {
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
        // The field names and the ids differ: edit_text goes to slot 1, btn_ok to slot 2 and
        // becomes exchangeButton, and tv_exchange_ways goes to slot 3.
        sViewsWithIds.put(R.id.edit_text, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
        sViewsWithIds.put(R.id.tv_exchange_ways, 3);
    }

    public UserActivityCouponExchangeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: the root at 0 and the three ids from the static block at 1 to 3.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private UserActivityCouponExchangeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 is passed before slot 1 because the base constructor takes the button first. The
        // casts throw ClassCastException if the views at those ids are of other types.
        super(dataBindingComponent, view, 0, (RoundButton) objArr[2], (ClearEditText) objArr[1], (TextView) objArr[3]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Narrows the flags from -1 to 1 and requests a rebind, so the binding reports pending
        // work until executeBindings runs.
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
            // Zeroing under the lock lets hasPendingBindings return false; there is nothing to
            // push to the views.
            this.mDirtyFlags = 0;
        }
    }
}
