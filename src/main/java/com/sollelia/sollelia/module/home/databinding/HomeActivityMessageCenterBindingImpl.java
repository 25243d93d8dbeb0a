/*
 * Concrete binding for home_activity_message_center. The public constructor runs mapBindings over
 * the inflated tree, which fills a four-slot array using the ids in viewIds. The private
 * constructor then casts those slots into the base-class fields. Because nothing is bound,
 * setVariable, onFieldChange and executeBindings change no view. Only the dirty flag moves, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeActivityMessageCenterBindingImpl extends HomeActivityMessageCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slot 0 is kept for the root, so these ids take slots 1 to 3, matching the casts in the
        // private constructor.
        viewIds.put(R.id.magic_indicator, 1);
        viewIds.put(R.id.title_right_time, 2);
        viewIds.put(R.id.vp_content, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the single bit
     * this binding uses.
     */
    private long dirtyFlags = -1;

    public HomeActivityMessageCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private HomeActivityMessageCenterBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings
    ) {
        super(bindingComponent, root, 0
                // views
                , (MagicIndicator) bindings[1]
                ,(TextView) bindings[2]
                ,(ViewPager) bindings[3]

        );
        // Clearing the tag that mapBindings used to find the root keeps the root from being
        // matched again. setRootTag then links root to this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is checked, so any id is reported as set and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll, so an invalidation that
        // arrives during this pass sets a fresh bit instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
