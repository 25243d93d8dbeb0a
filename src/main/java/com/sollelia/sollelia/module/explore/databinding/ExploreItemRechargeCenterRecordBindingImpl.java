/*
 * Shows one recharge record in a row by copying goods name, create time, account and status from
 * the record's getters into four text views. setRecord stores the record, sets a dirty bit and
 * asks for a rebind. executeBindings later takes the accumulated bits and, if the record bit or
 * the full-invalidate bit is set, copies the four strings into the views. Both steps share
 * dirtyFlags under a lock on the binding.
 */
package com.sollelia.sollelia.module.explore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollelia.sollelia.module.explore.ExploreBindingVariables;
import com.sollelia.sollelia.module.explore.model.RechargeRecordBean;

public class ExploreItemRechargeCenterRecordBindingImpl extends ExploreItemRechargeCenterRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // There is no id map, so all five views are located by their layout tags and mapBindings
        // fills slots 0 to 4.
        viewsWithIds = null;
    }

    private @NonNull
    final LinearLayout rootLinearLayout;
    private @NonNull
    final TextView tvAccount;
    private @NonNull
    final TextView tvCreateTime;
    private @NonNull
    final TextView tvGoodsName;
    private long dirtyFlags = -1;

    public ExploreItemRechargeCenterRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private ExploreItemRechargeCenterRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the status view, handed to the parent because tvStatus is declared there,
        // while slots 1, 3 and 4 stay private to this class.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.tvGoodsName = (TextView) bindings[1];
        this.tvGoodsName.setTag(null);
        this.tvCreateTime = (TextView) bindings[3];
        this.tvCreateTime.setTag(null);
        this.tvAccount = (TextView) bindings[4];
        this.tvAccount.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything, and setRecord adds bit 0x1.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (ExploreBindingVariables.record == variableId) {
            setRecord((RechargeRecordBean.RecordsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecord(@Nullable RechargeRecordBean.RecordsBean Record) {
        this.record = Record;
        synchronized (this) {
            // The OR keeps any pending 0x2, so right after construction the flags go from 0x2 to
            // 0x3.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of the record property about the change before the rebind is scheduled.
        notifyPropertyChanged(ExploreBindingVariables.record);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String recordGetGoodsName = null;
        java.lang.String recordGetCreateTime = null;
        java.lang.String recordGetAccount = null;
        com.sollelia.sollelia.module.explore.model.RechargeRecordBean.RecordsBean record = this.record;
        java.lang.String recordGetStatus = null;

        // Mask 0x3 matches either bit. For a null record the four strings stay null and each view
        // is given null text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (record != null) {
                recordGetGoodsName = record.getGoodsName();
                recordGetCreateTime = record.getCreateTime();
                recordGetAccount = record.getAccount();
                recordGetStatus = record.getStatus();
            }
        }
        // Uses the same mask, so views are written only when the record changed or everything was
        // invalidated; with flags at 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvGoodsName, recordGetGoodsName);
            TextViewBindingAdapter.setText(this.tvCreateTime, recordGetCreateTime);
            TextViewBindingAdapter.setText(this.tvAccount, recordGetAccount);
            TextViewBindingAdapter.setText(this.tvStatus, recordGetStatus);
        }
    }
}
