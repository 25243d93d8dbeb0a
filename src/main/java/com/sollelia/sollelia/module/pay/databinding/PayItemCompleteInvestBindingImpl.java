/*
 * Concrete binding for pay_item_complete_invest: it shows a product's disProportion on the rbPay
 * button and its orderBaseShow in a DimmedText, and colors the root background by whether the row
 * index is even. Each setter stores its input, sets its own bit in the dirty mask (0x1 for
 * product, 0x2 for index), notifies observers and requests a rebind. executeBindings takes the
 * mask and clears it under the lock, then recomputes only the parts whose bit, or the full-refresh
 * bit 0x4, is set.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.model.InvestResult;
import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.BR;

public class PayItemCompleteInvestBindingImpl extends PayItemCompleteInvestBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Null because no view in this layout is mapped by id; mapBindings fills all three slots
        // without the map.
        viewIdMap = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final DimmedText mboundView1;
    private long mDirtyFlags = -1;

    public PayItemCompleteInvestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private PayItemCompleteInvestBindingImpl(DataBindingComponent bindingComponent,
                                             View root,
                                             Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (RoundButton) bindings[1]);
        // rbPay is at slot 1 and the DimmedText is at slot 2; each one's tag is cleared once the
        // view is captured.
        this.rbPay.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DimmedText) bindings[2];
        this.mboundView1.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies above both variable bits, so each mask test in executeBindings (0x5 and
            // 0x6) also passes on a full invalidation.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id decides the cast; passing an object of the wrong type for that id throws
        // ClassCastException.
        if (BR.product == variableId) {
            setProduct(
                    (InvestResult.ProductListBean) variable);
        } else if (BR.index == variableId) {
            setIndex(
                    (Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setIndex(@Nullable Integer Index) {
        this.index = Index;
        synchronized(this) {
            // OR keeps a product change that is still pending.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners on this binding, and requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.index);
        super.requestRebind();
  }
  @Override
  public void setProduct(@Nullable InvestResult.ProductListBean Product) {
        this.product = Product;
        synchronized(this) {
            // OR keeps an index change that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productOrderBaseShow = null;
        InvestResult.ProductListBean product = this.product;
        java.lang.String productDisProportion = null;
        int indexJavaLangObjectNullBooleanViewColorBlue2B7BEAViewColorBlue1373E9 = 0;
        boolean indexModInt2 = false;
        java.lang.Integer index = this.index;

        // 0x5 is the product bit 0x1 plus the full-refresh bit 0x4, so the texts are read only
        // when product changed or everything was invalidated. A null product leaves both strings
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (product != null) {
                    // read product.orderBaseShow
                    productOrderBaseShow = product.getOrderBaseShow();
                    // read product.disProportion
                    productDisProportion = product.getDisProportion();
                }
        }
        // 0x6 is the index bit 0x2 plus 0x4. safeUnbox turns a null index into 0, which counts as
        // even. For example, index 3 gives 3 % 2 = 1, which is odd. Java's % keeps the sign, so -3
        // % 2 = -1 is also odd.
        if ((dirtyFlags & 0x6L) != 0) {



                // read index % 2 == 0
                indexModInt2 = (ViewDataBinding.safeUnbox(index) % 2) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                // An even index picks blue_1373E9 and an odd index picks blue_2B7BEA; both colors
                // are read through the root view's resources.
                if(indexModInt2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                    // read index % 2 == 0 ? @color/blue_1373E9 : @color/blue_2B7BEA
                    indexJavaLangObjectNullBooleanViewColorBlue2B7BEAViewColorBlue1373E9 = ((ViewDataBinding.safeUnbox(index) % 2) == (0)) ? (getColorFromResource(mboundView0, R.color.blue_1373E9)) : (getColorFromResource(mboundView0, R.color.blue_2B7BEA));
        }
        // Views are written only after all values are computed, and they use the same mask groups
        // as the reads above.
        if ((dirtyFlags & 0x5L) != 0) {

            // The button shows disProportion, and the DimmedText shows orderBaseShow.
            TextViewBindingAdapter.setText(this.rbPay, productDisProportion);
            TextViewBindingAdapter.setText(this.mboundView1, productOrderBaseShow);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The color int is wrapped in a drawable because setBackground takes a drawable; this
            // replaces whatever background the root had.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(indexJavaLangObjectNullBooleanViewColorBlue2B7BEAViewColorBlue1373E9));
        }
    }
}
