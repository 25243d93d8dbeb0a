/*
 * Concrete binding for the first register page layout. It maps four view ids into a slot array,
 * passes the views to the base, and keeps a dirty-flag word under the object's lock that records
 * whether a rebind is owed. Construction marks the binding dirty and schedules a rebind, and
 * executeBindings clears the flag. The layout has no variables and no observed fields, so
 * setVariable and onFieldChange change nothing.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;

@SuppressWarnings("ALL")
public class HomePagerRegister1BindingImpl extends HomePagerRegister1Binding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. Here the step image takes slot 1, the description slot 2, the button
        // slot 3 and the user count slot 4.
        sViewsWithIds.put(R.id.home_footer_register_step_img, 1);
        sViewsWithIds.put(R.id.home_footer_register_step_desc, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.user_count, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HomePagerRegister1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomePagerRegister1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants the button first, so it comes from slot 3, then the views in slots 2, 1
        // and 4. Each cast must match the view type at that id in the layout.
        super(bindingComponent, root, 0
            , (RoundButton) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
