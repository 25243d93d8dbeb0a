/*
 * Concrete binding for the footer layout: the constructor fills fifteen slots through mapBindings,
 * with slot 0 the root LinearLayout and slots 1 to 14 from the id table. It passes slots 1 to 14
 * to HomePagerFooterBinding in that class's parameter order. With no variables, the only dirty bit
 * is 0x1 from invalidateAll, and executeBindings just clears it. The class serves as typed access
 * to the footer views.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.banner.Banner;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

public class HomePagerFooterBindingImpl extends HomePagerFooterBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1..14; the order here need not match the constructor, which picks each
        // slot by index, so home_center_banner is slot 2 yet the first view argument.
        sViewsWithIds.put(R.id.home_center_banner_layout, 1);
        sViewsWithIds.put(R.id.home_center_banner, 2);
        sViewsWithIds.put(R.id.home_footer_days_container, 3);
        sViewsWithIds.put(R.id.home_footer_days, 4);
        sViewsWithIds.put(R.id.home_footer_info_container, 5);
        sViewsWithIds.put(R.id.home_footer_info, 6);
        sViewsWithIds.put(R.id.home_footer_safe, 7);
        sViewsWithIds.put(R.id.home_footer_register_container, 8);
        sViewsWithIds.put(R.id.home_footer_register_step_img, 9);
        sViewsWithIds.put(R.id.home_footer_register_step_desc, 10);
        sViewsWithIds.put(R.id.home_footer_view_pager, 11);
        sViewsWithIds.put(R.id.home_footer_label1, 12);
        sViewsWithIds.put(R.id.home_footer_label2, 13);
        sViewsWithIds.put(R.id.home_footer_label3, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All ones at start keeps hasPendingBindings true until the first pass; invalidateAll replaces
     * it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public HomePagerFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomePagerFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order: bindings[2], the
        // banner, comes before bindings[1], its layout, and labels in slots 12..14 precede the
        // register views in slots 8, 10 and 9.
        super(bindingComponent, root, 0
            , (Banner) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (DimmedText) bindings[4]
            , (BaseLinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root once the reference is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because there are no variables to flag separately.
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
        // Always false, since no observable fields are registered with the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a later hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
