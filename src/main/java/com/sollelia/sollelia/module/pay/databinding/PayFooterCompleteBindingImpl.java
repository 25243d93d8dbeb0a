/*
 * Binds pay_footer_complete by locating its four views once, at construction. The layout binds no
 * expressions, so no view is ever updated. mapBindings walks the root and fills a four-slot array:
 * slot 0 is the root LinearLayout, and slots 1 to 3 are the views listed in sViewsWithIds, which
 * the constructor hands to the abstract parent. The dirty flag follows the ViewDataBinding
 * protocol, so hasPendingBindings reports true from construction until the first executeBindings
 * run clears it.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.pay.R;

public class PayFooterCompleteBindingImpl extends PayFooterCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. The numbers must match the
     * casts in the private constructor; for example, bt_complete at 2 becomes completeButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_result_container, 1);
        sViewsWithIds.put(R.id.bt_complete, 2);
        sViewsWithIds.put(R.id.bt_complete_tip, 3);
    }

    /**
     * -1L marks every bit dirty, but the constructor's invalidateAll call replaces it with 0x1
     * before any binding pass can read it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * 4 is the slot count: the root plus the three id'd children.
     */
    public PayFooterCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PayFooterCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[2],
                (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, then ties this binding to the root so that a later
        // bindView call returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);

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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is registered and nothing here can demand a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags to zero under the lock; with no expressions in the layout, nothing
        // is applied to views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
