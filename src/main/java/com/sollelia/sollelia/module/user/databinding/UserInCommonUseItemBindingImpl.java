/*
 * Maps the common-use item's four views into the parent's fields. It carries no variables or
 * expressions, so binding passes only reset the dirty state. The constructor fills a 4-slot array,
 * keeps the root in slot 0, clears the root's tag and schedules one pass.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.layout.BaseRelativeLayout;
import com.sollelia.sollelia.module.user.R;

public class UserInCommonUseItemBindingImpl extends UserInCommonUseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are the child views found by id, and slot 0 is the root.
        sViewsWithIds.put(R.id.in_item_choose, 1);
        sViewsWithIds.put(R.id.in_item_img, 2);
        sViewsWithIds.put(R.id.in_item_text, 3);
    }

    /**
     * All bits set until invalidateAll writes 0x1.
     */
    private long dirtyFlags = -1;

    /**
     * 构造函数
     */
    public UserInCommonUseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    private UserInCommonUseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (BaseRelativeLayout) bindings[0]
        );
        // Only the root tag is cleared. The three children are found by id, not by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there is no variable to mark separately.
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
        return true;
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
