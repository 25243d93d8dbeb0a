/*
 * Binds the home_fragment_affiche layout. mapBindings walks the inflated tree and fills a
 * five-slot array: slot 0 holds the root RelativeLayout and slots 1 to 4 hold the views whose ids
 * viewIds lists. The private constructor hands those views to the base fields. Since nothing is
 * bound, executeBindings only clears the dirty flag that invalidateAll set. hasPendingBindings
 * reports whether that clear has happened yet.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.lib.core.widget.dropdownmenu.DropDownLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragmentAfficheBindingImpl extends HomeFragmentAfficheBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor. The dropdown is
        // registered last and so takes slot 4.
        viewIds.put(R.id.magic_indicator, 1);
        viewIds.put(R.id.magic_right_tip, 2);
        viewIds.put(R.id.vp_pages, 3);
        viewIds.put(R.id.message_dropDownLayout, 4);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits are set at construction; invalidateAll in the constructor narrows the value to 0x1.
     */
    private long dirtyFlags = -1;

    public HomeFragmentAfficheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private HomeFragmentAfficheBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings
    ) {
        // Argument order follows the base constructor rather than slot order, which is why
        // bindings[4] comes before bindings[3].
        super(bindingComponent, root, 0
                // views
                , (MagicIndicator) bindings[1]
                ,(ImageView) bindings[2]
                ,(DropDownLayout) bindings[4]
                ,(ViewPager) bindings[3]

        );
        // Clearing the root's tag and then calling setRootTag links root to this binding for later
        // lookups.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No id is examined, so every call returns true and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value suffices, because hasPendingBindings only checks for nonzero.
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
        // Clears the flag under the same lock that invalidateAll uses, so hasPendingBindings
        // becomes false once this pass has run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
