/*
 * Concrete binding for pay_item_pay_discount: it keeps the RelativeLayout root and a TextView for
 * the discount text, and hands rbPay to the base class. setDiscountText stores the string, sets
 * dirty bit 0x1, notifies observers and requests a rebind, while invalidateAll sets the
 * full-refresh bit 0x2. executeBindings takes the mask and clears it under the lock, then writes
 * the text when either bit is set.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.BR;

public class PayItemPayDiscountBindingImpl extends PayItemPayDiscountBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only rb_pay has an id entry, at slot 2; the root at slot 0 and the text view at slot 1
        // are found without the map.
        viewIdMap.put(R.id.rb_pay, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView discountView;
    private long mDirtyFlags = -1;

    public PayItemPayDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root, the text view and the button.
        this(bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private PayItemPayDiscountBindingImpl(DataBindingComponent bindingComponent,
                                          View root,
                                          Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (RoundButton) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountView = (TextView) bindings[1];
        this.discountView.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because a full pass covers every bit.
            mDirtyFlags = 0x2L;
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
        if (BR.discountText == variableId) {
            setDiscountText(
                    (String) variable);
        } else {
            // Any other id returns false and leaves the text unchanged.
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setDiscountText(@Nullable String DiscountText) {
        this.discountText = DiscountText;
        synchronized(this) {
            // OR keeps the full-refresh bit if a full pass is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.discountText);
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
        java.lang.String discountText = this.discountText;

        // 0x3 covers both the text bit and the full-refresh bit. As a result, the first pass after
        // construction writes the text even if setDiscountText was never called, and in that case
        // it sets null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.discountView, discountText);
        }
    }
}
