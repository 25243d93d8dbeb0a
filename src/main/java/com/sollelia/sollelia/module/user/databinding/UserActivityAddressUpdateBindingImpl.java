/*
 * Implements the address update binding by locating its views once, at construction, and keeping a
 * single dirty flag. The public constructor maps the root's tree into a five-slot array. The
 * private constructor then hands slots 4, 1, 2 and 3 to the superclass fields, keeps slot 0 as the
 * root layout and marks itself for rebinding. No variable or observed field feeds the views, so a
 * rebind pass only clears the flag.
 */
package com.sollelia.sollelia.module.user.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.user.R;

public class UserActivityAddressUpdateBindingImpl extends UserActivityAddressUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slot 0 is left for the root, so
        // the ids take slots 1 to 4; for example, address_ed lands in slot 4 and becomes
        // etAddress.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_le_name, 1);
        sViewsWithIds.put(R.id.address_le_phone, 2);
        sViewsWithIds.put(R.id.address_le_region, 3);
        sViewsWithIds.put(R.id.address_ed, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserActivityAddressUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 is the slot count: the root at slot 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserActivityAddressUpdateBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The argument order must follow the field order of the superclass constructor, not the
        // slot numbers. etAddress is slot 4 but comes first here.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.textview.ClearEditText) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[2]
            , (com.sollelia.sollelia.module.lib.core.widget.layout.LeftAndEditLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the root layout carried from the layout file, before setRootTag puts
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding. This overwrites the all-ones start value of
                // mDirtyFlags with 1 before requestRebind schedules a pass.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
