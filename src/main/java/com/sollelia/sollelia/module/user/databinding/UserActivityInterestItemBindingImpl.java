/*
 * Writes a MineAssetsBean into the interest item row. setAssets stores the bean, sets bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags, then reads withInterest,
 * title and color when bit 0x1 or 0x2 is set. It writes the color to the button and the two texts
 * to withInterest and title. The tip image and both dividers are found by id and are never written
 * by this class.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.user.BR;
import com.sollelia.sollelia.module.user.R;

public class UserActivityInterestItemBindingImpl extends UserActivityInterestItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 4–6, after the four tagged views in slots 0–3. These three views are
        // located by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.money_iv_title_tip, 4);
        sViewsWithIds.put(R.id.money_divider_horizontal, 5);
        sViewsWithIds.put(R.id.money_divider_vertical, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public UserActivityInterestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 slots: four tagged views plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserActivityInterestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is button 1, horizontal divider 5, vertical divider 6, tip 4, interest
        // text 3, title 2. Swapping two of them compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.button.RoundButton) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root RelativeLayout is kept privately; only its tag is cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views have their tags cleared; the id-mapped views in slots 4–6 are left
        // as they are.
        this.button.setTag(null);
        this.withInterest.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes the views even without assets.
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
            // True from construction until the first executeBindings, because the flags start with
            // all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.assets is accepted; any other id returns false and changes nothing.
        if (BR.assets == variableId) {
            setAssets((com.sollelia.sollelia.module.user.model.MineAssetsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssets(@Nullable com.sollelia.sollelia.module.user.model.MineAssetsBean assets) {
        // Stored before the bit is set, so the scheduled pass reads this bean.
        this.mAssets = assets;
        synchronized(this) {
            // OR keeps a pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.assets);
        // Schedules executeBindings rather than running it right away.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so a concurrent setAssets marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder assetsWithInterest = null;
        java.lang.String assetsTitle = null;
        com.sollelia.sollelia.module.user.model.MineAssetsBean assets = mAssets;
        java.lang.String assetsColor = null;

        // Example: after invalidateAll alone, dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the bean
        // is read even though setAssets was not called.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the color, title and interest text null.
                if (assets != null) {
                    // read assets.withInterest
                    assetsWithInterest = assets.getWithInterest();
                    // read assets.title
                    assetsTitle = assets.getTitle();
                    // read assets.color
                    assetsColor = assets.getColor();
                }
        }
        // The views are written on the same condition as the read, so a null bean sets them to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The color string, which may be null, goes to BindingUtil.setRoundBackgroundColor for
            // the RoundButton.
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.setRoundBackgroundColor(this.button, assetsColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withInterest, assetsWithInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, assetsTitle);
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
        flag 0 (0x1L): assets
        flag 1 (0x2L): null
    flag mapping end*/
}
