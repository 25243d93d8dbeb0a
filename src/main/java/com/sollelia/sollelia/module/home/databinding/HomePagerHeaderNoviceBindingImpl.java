/*
 * Concrete binding for the novice header layout. It maps nine view ids into a slot array, passes
 * the views to the base in the base's order, and tracks whether a rebind is owed in a dirty-flag
 * word guarded by the object's lock. Construction marks the binding dirty and schedules a rebind,
 * and executeBindings clears the flag. The layout has no variables and no observed fields, so
 * setVariable and onFieldChange change nothing.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.banner.Banner;
import com.sollelia.sollelia.module.lib.core.widget.layout.BaseLinearLayout;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;

@SuppressWarnings("ALL")
public class HomePagerHeaderNoviceBindingImpl extends HomePagerHeaderNoviceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and these ids take slots 1 to 9. Note that
        // list_recycler_view_recommend takes slot 8 and home_novice_products takes slot 9.
        sViewsWithIds.put(R.id.home_banner_top, 1);
        sViewsWithIds.put(R.id.home_banner, 2);
        sViewsWithIds.put(R.id.home_footer_days_container, 3);
        sViewsWithIds.put(R.id.home_footer_days, 4);
        sViewsWithIds.put(R.id.home_footer_info, 5);
        sViewsWithIds.put(R.id.home_footer_register_container, 6);
        sViewsWithIds.put(R.id.home_footer_view_pager, 7);
        sViewsWithIds.put(R.id.list_recycler_view_recommend, 8);
        sViewsWithIds.put(R.id.home_novice_products, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public HomePagerHeaderNoviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 10 slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomePagerHeaderNoviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order. Slot 9 becomes noviceProducts and slot 8
        // becomes recommendList, the reverse of their slot order, so swapping them here would give
        // each field the other list.
        super(bindingComponent, root, 0
            , (Banner) bindings[2]
            , (View) bindings[1]
            , (DimmedText) bindings[4]
            , (BaseLinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ViewPager) bindings[7]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[8]
            );
        // The root here is a RelativeLayout, so this cast fails if the layout's outer view is
        // changed to another type.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the root carried from the layout, then records this binding on the root
        // view so the library can find it from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run once super returned, so the value set by
        // invalidateAll is what the first rebind sees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. The lock keeps this write and the
                // read-and-clear in executeBindings from interleaving.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so an invalidate that comes after
            // this sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
