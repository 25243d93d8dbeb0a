/*
 * Fills three TextViews from a RecordDetailsBean: the type string, the creation time and the bank
 * info. setRecordDetails (also reached through setVariable) stores the bean, sets dirty bit 0x1,
 * notifies observers and requests a rebind. executeBindings later takes and clears the flags under
 * a lock, reads the three strings once and writes them to the views. invalidateAll sets bit 0x2,
 * so the constructor's call forces a first pass even when no bean has been set, and that pass
 * writes null to all three views.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.pay.BR;
import com.sollelia.sollelia.module.pay.R;
import com.sollelia.sollelia.module.pay.model.RecordDetailsBean;

public class PayItemActivityRecordDetailsBindingImpl extends PayItemActivityRecordDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two views without expressions are located by id, at slots 4 and 5. Slots 1 to 3
        // hold the expression-bound views, which mapBindings places from their tags.
        sViewsWithIds.put(R.id.tv_add_num, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
    }

    /**
     * Bit 0x1 means the bean changed, and bit 0x2 means a full refresh was requested. The -1L
     * start value is replaced during construction.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView bankInfoText;
    @NonNull
    private final TextView createTimeText;

    public PayItemActivityRecordDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, three bound views and two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PayItemActivityRecordDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each tag mapBindings used to place a bound view is cleared once the view is captured.
        this.rootLayout.setTag(null);
        this.bankInfoText = (TextView) bindings[2];
        this.bankInfoText.setTag(null);
        this.createTimeText = (TextView) bindings[3];
        this.createTimeText.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, but the 0x3 mask in executeBindings still
                // catches a pending 0x1.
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
        // Any id other than recordDetails returns false, because this layout declares no other
        // variable. A value of another type passed with that id fails the cast.
        if (BR.recordDetails == variableId) {
            setRecordDetails((RecordDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordDetails(@Nullable RecordDetailsBean recordDetails) {
        // The field is written before the flag, so executeBindings, which reads this.recordDetails
        // after taking the flags, sees this bean or a later one.
        this.recordDetails = recordDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding's own property; the view text changes only after the
        // scheduled rebind runs.
        notifyPropertyChanged(BR.recordDetails);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken under the lock, a setter on another thread either lands
        // before this and is included, or lands after it and marks the flags again for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordDetailsTypeString = null;
        java.lang.String recordDetailsCreateTime = null;
        com.sollelia.sollelia.module.pay.model.RecordDetailsBean recordDetails = this.recordDetails;
        java.lang.String recordDetailsBankInfo = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs.
        // After only setRecordDetails they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all three locals stay null, so the views lose their old text
                // instead of keeping it.
                if (recordDetails != null) {
                    // read recordDetails.typeString
                    recordDetailsTypeString = recordDetails.getTypeString();
                    // read recordDetails.createTime
                    recordDetailsCreateTime = recordDetails.getCreateTime();
                    // read recordDetails.bankInfo
                    recordDetailsBankInfo = recordDetails.getBankInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.bankInfoText, recordDetailsBankInfo);
            TextViewBindingAdapter.setText(this.createTimeText, recordDetailsCreateTime);
            TextViewBindingAdapter.setText(this.typeText, recordDetailsTypeString);
        }
    }

}
