/*
 * Binds the home assets panel, feeding the text of five amount views and the click listener of
 * those views and their five labels. Each setter stores its value, ORs its bit into mDirtyFlags
 * (0x1 clickListener, 0x2 product, 0x4 assetsHidden; invalidateAll uses 0x8), calls
 * notifyPropertyChanged and requests a rebind. executeBindings then snapshots and clears the
 * flags. It reads the amounts from the product's UpHomeInfo unless assetsHidden is true, masks
 * them when it is, and applies text and listeners only for the groups whose bits were set.
 */
package com.sollelia.sollelia.module.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.home.R;
import com.sollelia.sollelia.module.home.BR;

public class HomeViewAssetsBindingImpl extends HomeViewAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only four views are found by ID, in slots 11 to 14; slots 0 to 10 hold the root and the
        // ten bound views, which mapBindings locates through the binding tags inflation gives
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_assets_bg, 11);
        sViewsWithIds.put(R.id.v_dash_divider, 12);
        sViewsWithIds.put(R.id.guideline_vertical, 13);
        sViewsWithIds.put(R.id.sv_eye, 14);
    }

    public HomeViewAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeViewAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass parameter order: slot 4 becomes balance and slot 3
        // balanceLabel, so each cast must match the real class of its slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.StatusView) bindings[14]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the binding tags from the root and the ten bound views once they are held in
        // fields.
        this.rootLayout.setTag(null);
        this.balance.setTag(null);
        this.balanceLabel.setTag(null);
        this.couponCount.setTag(null);
        this.couponCountLabel.setTag(null);
        this.currentAssets.setTag(null);
        this.currentAssetsLabel.setTag(null);
        this.totalEarn.setTag(null);
        this.totalEarnLabel.setTag(null);
        this.regBagAmount.setTag(null);
        this.regBagAmountLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both later masks, since 0x8 & 0xe and 0x8 & 0x9 are nonzero, so a
                // full rebind refreshes texts and listeners together.
                mDirtyFlags = 0x8L;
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
        // Routes a BR id to its typed setter and returns false for ids this layout does not
        // declare; an object of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.product == variableId) {
            setProduct((com.sollelia.sollelia.module.home.model.HomeProduct) variable);
        }
        else if (BR.assetsHidden == variableId) {
            setAssetsHidden((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The value is written before the bit is set. A pass that clears the bit therefore reads
        // the new value afterwards, and a pass that misses it leaves the bit for the next rebind.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.sollelia.sollelia.module.home.model.HomeProduct Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Product bit 0x2 is in mask 0xe but not 0x9, so a new product updates texts and
            // leaves listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    @Override
    public void setAssetsHidden(@Nullable java.lang.Boolean AssetsHidden) {
        this.mAssetsHidden = AssetsHidden;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.assetsHidden);
        super.requestRebind();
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
        java.lang.String bindingVoCouponCount = null;
        java.lang.String bindingVoTotalEarn = null;
        java.lang.String bindingVoBalance = null;
        java.lang.String bindingVoRegBagAmount = null;
        // Variables are copied to locals once so the whole pass uses one value each, even if a
        // setter runs meanwhile.
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String bindingVoCurrentAssets = null;
        java.lang.Boolean assetsHidden = mAssetsHidden;
        com.sollelia.sollelia.module.lib.core.model.InCommonUseBean.UpHomeInfo bindingVoMyUpHomeInfoVo = null;
        boolean assetsHiddenBoolean = false;
        com.sollelia.sollelia.module.home.model.HomeProduct product = mProduct;

        // 0xe covers product, assetsHidden and the full-rebind bit. Example: setAssetsHidden(true)
        // leaves 0x4, and 0x4 & 0xe = 0x4, so this block runs.
        if ((dirtyFlags & 0xeL) != 0) {



                // A null Boolean leaves assetsHiddenBoolean false, so amounts show unless hidden
                // is explicitly true.
                if (assetsHidden != null) {
                    // read assetsHidden
                    assetsHiddenBoolean = assetsHidden.booleanValue();
                }
            // Marks the branch in the local copy only: hidden sets 0x20, 0x80, 0x200, 0x800 and
            // 0x2000, and shown sets 0x10, 0x40, 0x100, 0x400 and 0x1000. These bits gate the read
            // below and never reach mDirtyFlags.
            if((dirtyFlags & 0xeL) != 0) {
                if(assetsHiddenBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0x1550 is 0x10 | 0x40 | 0x100 | 0x400 | 0x1000, the shown-branch bits, so the product is
        // read only when amounts are visible. Example: hidden false and flags 0x2 give 0x1552, and
        // 0x1552 & 0x1550 is nonzero.
        if ((dirtyFlags & 0x1550L) != 0) {

                // A null product or null UpHomeInfo leaves all five strings null, which empties
                // the amount texts.
                if (product != null) {
                    // read product.myUpHomeInfoVo
                    bindingVoMyUpHomeInfoVo = product.getMyUpHomeInfoVo();
                }
                if (bindingVoMyUpHomeInfoVo != null) {
                    // read product.myUpHomeInfoVo.couponCount
                    bindingVoCouponCount = bindingVoMyUpHomeInfoVo.getCouponCount();
                    // read product.myUpHomeInfoVo.totalEarn
                    bindingVoTotalEarn = bindingVoMyUpHomeInfoVo.getTotalEarn();
                    // read product.myUpHomeInfoVo.balance
                    bindingVoBalance = bindingVoMyUpHomeInfoVo.getBalance();
                    // read product.myUpHomeInfoVo.regBagAmount
                    bindingVoRegBagAmount = bindingVoMyUpHomeInfoVo.getRegBagAmount();
                    // read product.myUpHomeInfoVo.currentAssets
                    bindingVoCurrentAssets = bindingVoMyUpHomeInfoVo.getCurrentAssets();
                }
        }
        // In a hidden pass the read above was skipped, so the strings go from null straight to the
        // mask without touching the product.
        if ((dirtyFlags & 0xeL) != 0) {

                // mask all amounts while the assets are hidden
                if (assetsHiddenBoolean) {
                    bindingVoCouponCount = "****";
                }
                if (assetsHiddenBoolean) {
                    bindingVoTotalEarn = "****";
                }
                if (assetsHiddenBoolean) {
                    bindingVoBalance = "****";
                }
                if (assetsHiddenBoolean) {
                    bindingVoRegBagAmount = "****";
                }
                if (assetsHiddenBoolean) {
                    bindingVoCurrentAssets = "****";
                }
        }
        // 0x9 is the listener bit plus the full-rebind bit, so a product or visibility change
        // alone skips this block: flags 0x2 & 0x9 = 0.
        if ((dirtyFlags & 0x9L) != 0) {

            // One listener serves all ten views, so a handler that must know which was tapped has
            // to check its View argument; a null listener detaches click handling.
            this.balance.setOnClickListener(clickListener);
            this.balanceLabel.setOnClickListener(clickListener);
            this.couponCount.setOnClickListener(clickListener);
            this.couponCountLabel.setOnClickListener(clickListener);
            this.currentAssets.setOnClickListener(clickListener);
            this.currentAssetsLabel.setOnClickListener(clickListener);
            this.totalEarn.setOnClickListener(clickListener);
            this.totalEarnLabel.setOnClickListener(clickListener);
            this.regBagAmount.setOnClickListener(clickListener);
            this.regBagAmountLabel.setOnClickListener(clickListener);
        }
        // TextViewBindingAdapter.setText returns early when the new text matches the current one,
        // so unchanged amounts are not reset.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, bindingVoBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponCount, bindingVoCouponCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentAssets, bindingVoCurrentAssets);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalEarn, bindingVoTotalEarn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regBagAmount, bindingVoRegBagAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
