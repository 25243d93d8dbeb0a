/*
 * Connects the recharge center screen to ten views reached by id and a ScrollView root, and keeps
 * a dirty flag for pending rebinds. The constructor looks up the views once, hands them to the
 * parent binding, then marks everything dirty. invalidateAll and executeBindings set and clear
 * that flag under a lock on the binding, and no layout variable or observed field feeds any view.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.explore.R;
import com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText;

public class ExploreFragmentRechargeCenterBindingImpl extends ExploreFragmentRechargeCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ten views take slots 1 to 10 and the array needs 11 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_members, 1);
        viewsWithIds.put(R.id.tv_members_name, 2);
        viewsWithIds.put(R.id.edit_text, 3);
        viewsWithIds.put(R.id.view_line, 4);
        viewsWithIds.put(R.id.tv_address_book_name, 5);
        viewsWithIds.put(R.id.tv_recharge_title, 6);
        viewsWithIds.put(R.id.recycle_view, 7);
        viewsWithIds.put(R.id.tv_description_title, 8);
        viewsWithIds.put(R.id.tv_description, 9);
        viewsWithIds.put(R.id.tv_btn, 10);
    }

    private @NonNull
    final ScrollView rootScrollView;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public ExploreFragmentRechargeCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private ExploreFragmentRechargeCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: the edit text at slot
        // 3 comes first and the view at slot 4 comes last. A local field count of zero means no
        // observable fields are registered.
        super(bindingComponent, root, 0
                , (ClearEditText) bindings[3]
                , (RecyclerView) bindings[7]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (View) bindings[4]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the root's layout tag, and setRootTag then stores this binding on the root.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id.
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
        synchronized (this) {
            // Reads and clears the flags in one locked step, so an invalidateAll from another
            // thread between the read and the clear is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
