/*
 * Pushes a Composition's color, title and interest text into the dialog item's button and two text
 * views. setComposition, or setVariable with BR.composition, stores the value, sets dirty bit 0x1
 * and requests a rebind. executeBindings takes and clears the bits under the lock, reads the three
 * getters when bit 0x1 or 0x2 is set, and writes the results through binding adapters. If
 * composition is null, the button color and both texts are set to null.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.user.BR;

public class UserActivityInterestDialogItemBindingImpl extends UserActivityInterestDialogItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all four bound views are found through the tags mapBindings
        // reads from the layout.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText mboundView3;

    public UserActivityInterestDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 slots: root RelativeLayout 0, button 1, title text 2 and interest text 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserActivityInterestDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the button is exposed by the superclass; slots 0, 2 and 3 are kept in private
        // fields below.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[1]
            );
        // Each bound view's tag is cleared after lookup, so the tags are free for other use.
        this.roundButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes the views even if setComposition is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, listed as flag 1 in the mapping below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start with all bits set, so a binding is pending until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.composition is accepted. Any other id returns false and changes nothing. A value
        // that is not a Composition throws ClassCastException in the cast.
        if (BR.composition == variableId) {
            setComposition((com.sollelia.sollelia.module.user.model.MineAssetsBean.Composition) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComposition(@Nullable com.sollelia.sollelia.module.user.model.MineAssetsBean.Composition composition) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new value.
        this.mComposition = composition;
        synchronized(this) {
            // OR keeps a pending 0x2 bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding that composition changed.
        notifyPropertyChanged(BR.composition);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together under the lock; a setComposition on another thread after
            // this sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String compositionTitle = null;
        com.sollelia.sollelia.module.user.model.MineAssetsBean.Composition composition = mComposition;
        java.lang.String compositionColor = null;
        android.text.SpannableStringBuilder compositionWithInterest = null;

        // 0x3 covers the composition bit and the full-refresh bit. Example: after setComposition
        // alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null composition leaves all three locals null, and those nulls are written
                // below.
                if (composition != null) {
                    // read composition.withInterest
                    compositionWithInterest = composition.getWithInterest();
                    // read composition.color
                    compositionColor = composition.getColor();
                    // read composition.title
                    compositionTitle = composition.getTitle();
                }
        }
        // Uses the same mask as the read step, so the views are written exactly when the values
        // were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The color string, which may be null, goes to BindingUtil.setRoundBackgroundColor for
            // the RoundButton.
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRoundBackgroundColor(this.roundButton, compositionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, compositionTitle);
            // withInterest is a SpannableStringBuilder, so any spans it carries reach the
            // DimmedText as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, compositionWithInterest);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): composition
        flag 1 (0x2L): null
    flag mapping end*/
}
