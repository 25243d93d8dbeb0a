/*
 * Concrete binding for the novice footer layout. It maps the layout's views into a slot array
 * once, hands them to the base class, and keeps a dirty-flag word that records whether a rebind is
 * still owed. Construction marks the binding dirty and schedules a rebind, and executeBindings
 * clears the flag. The layout has no variables and no observed fields, so setVariable and
 * onFieldChange change nothing.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sollelia.sollelia.module.home.R;

@SuppressWarnings("ALL")
public class HomePagerFooterNoviceBindingImpl extends HomePagerFooterNoviceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so home_footer_safe lands in slot 1 and becomes footerSafe.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_footer_safe, 1);
        sViewsWithIds.put(R.id.home_footer_label1, 2);
        sViewsWithIds.put(R.id.home_footer_label2, 3);
        sViewsWithIds.put(R.id.home_footer_label3, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public HomePagerFooterNoviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomePagerFooterNoviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: the labels come from slots 2 to 4, and the list
        // comes from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout, then records this binding on the root
        // view so the library can find it from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run once super returned, so the value set here
        // is what the first rebind sees.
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
