/*
 * Finds the share screen's views, keeps the bound click listener and copies it onto the four share
 * option rows whenever a binding pass runs. The constructor fills an 11-slot array with
 * mapBindings, hands the slots to the parent constructor, clears the view tags and calls
 * invalidateAll, so the first pass applies the listener. setClickListener and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings reads and clears those bits under the
 * instance lock and rewires the rows if either bit was set.
 */
package com.sollelia.sollelia.module.lib.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.BindingVariables;

public class ThirdPagerShareScreenBindingImpl extends ThirdPagerShareScreenBinding {

    /**
     * There are no included layouts, so mapBindings resolves only views in this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 10 of the bindings array. Slots 0 to 4 are absent here, so
        // mapBindings fills them from the views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_screen_thumbnail_bg, 5);
        sViewsWithIds.put(R.id.share_screen_thumbnail, 6);
        sViewsWithIds.put(R.id.share_screen__title, 7);
        sViewsWithIds.put(R.id.share_screen__desc, 8);
        sViewsWithIds.put(R.id.share_coupon, 9);
        sViewsWithIds.put(R.id.common_dialog_close, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ThirdPagerShareScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ThirdPagerShareScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: shareOptionOne is slot 3, shareOptionTwo slot
        // 4, shareOptionThree slot 1 and shareOptionFour slot 2. The casts must follow the
        // parameter list, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These tags served only to locate the views during mapping and are cleared once that is
        // done.
        this.mboundView0.setTag(null);
        this.shareOptionOne.setTag(null);
        this.shareOptionTwo.setTag(null);
        this.shareOptionThree.setTag(null);
        this.shareOptionFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which forces the listener to be applied even if it never
                // changed.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so callers can tell the variable was not accepted. A value
        // of the wrong type fails at the cast.
        if (BindingVariables.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0 marks the listener dirty. It is ORed in so that a pending bit 1 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step means a setter running during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers both bits: after setClickListener alone the flags are 0x1, after
        // invalidateAll they are 0x2, and either gives a nonzero result. In both cases all four
        // rows receive the current listener, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.shareOptionOne.setOnClickListener(clickListener);
            this.shareOptionTwo.setOnClickListener(clickListener);
            this.shareOptionThree.setOnClickListener(clickListener);
            this.shareOptionFour.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
