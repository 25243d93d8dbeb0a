/*
 * Concrete binding for the interest-header layout. mapBindings walks the root once into a
 * five-slot array: the root goes in slot 0 and the four views with ids go in slots 1 to 4, as set
 * in the static table. The private constructor casts those slots into the base class fields.
 * Pending state is one long under this object's lock: invalidateAll sets it to 1, executeBindings
 * clears it and hasPendingBindings reads it. With no variables or observed fields, nothing else is
 * written.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.user.R;

public class UserActivityTotalEarnInterestHeaderBindingImpl extends UserActivityTotalEarnInterestHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.interest_pie_chart_view_bg, 1);
        // The foreground chart sits in slot 2 yet is the first chart argument below, while the
        // background chart in slot 1 is the second. Keep these indices and the casts in step.
        viewsWithIds.put(R.id.interest_pie_chart_view, 2);
        viewsWithIds.put(R.id.interest_tv_money, 3);
        viewsWithIds.put(R.id.pieChartView_center_tv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserActivityTotalEarnInterestHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private UserActivityTotalEarnInterestHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (com.github.mikephil.charting.charts.PieChart) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.CountAnimationTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located the root, then setRootTag attaches this binding to the root
        // view.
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
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
