/*
 * Holds typed references to the views of the bank-transfer screen and runs the data-binding
 * bookkeeping for a layout with no bound variables. The public constructor has mapBindings walk
 * the inflated root and fill a 28-slot array. Slot 0 is the root RelativeLayout and slots 1 to 27
 * are the views listed in sViewsWithIds. The private constructor casts each slot and passes it to
 * the parent in the parent's parameter order. One dirty bit tracks whether a pass is pending, and
 * because executeBindings applies no values, a pass only clears that bit.
 */
package com.sollelia.sollelia.module.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.lib.core.widget.button.RoundButton;
import com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText;
import com.sollelia.sollelia.module.pay.R;

public class ContentBankTransferBindingImpl extends ContentBankTransferBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. These slot numbers are what the private
     * constructor's casts index by, so a slot changed here must be changed in the matching cast
     * too, or the wrong view reaches a parent field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sv_scroller, 1);
        sViewsWithIds.put(R.id.tv_notice, 2);
        sViewsWithIds.put(R.id.iv_activity_entry, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.guideline_center_horizontal, 5);
        sViewsWithIds.put(R.id.guideline_left_vertical, 6);
        sViewsWithIds.put(R.id.guideline_right_vertical, 7);
        sViewsWithIds.put(R.id.iv_bank_logo, 8);
        sViewsWithIds.put(R.id.tv_card_info, 9);
        sViewsWithIds.put(R.id.bt_choose_card, 10);
        sViewsWithIds.put(R.id.iv_transfer_guide_arrow, 11);
        sViewsWithIds.put(R.id.iv_pingan_bank_logo, 12);
        sViewsWithIds.put(R.id.cl_bank_card, 13);
        sViewsWithIds.put(R.id.tv_bank_account_label, 14);
        sViewsWithIds.put(R.id.tv_bank_account, 15);
        sViewsWithIds.put(R.id.bt_copy_bank_account, 16);
        sViewsWithIds.put(R.id.cl_bank_name, 17);
        sViewsWithIds.put(R.id.tv_bank_name_label, 18);
        sViewsWithIds.put(R.id.tv_bank_name, 19);
        sViewsWithIds.put(R.id.bt_copy_bank_name, 20);
        sViewsWithIds.put(R.id.cl_bank_subbranch, 21);
        sViewsWithIds.put(R.id.tv_bank_subbranch_label, 22);
        sViewsWithIds.put(R.id.tv_bank_subbranch, 23);
        sViewsWithIds.put(R.id.bt_copy_bank_subbranch, 24);
        sViewsWithIds.put(R.id.tv_tips_label, 25);
        sViewsWithIds.put(R.id.tv_tips_content, 26);
        sViewsWithIds.put(R.id.bb_to_bank_transfer, 27);
    }
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * 28 is one slot for the root plus the 27 id entries registered above.
     */
    public ContentBankTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ContentBankTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 27 comes
        // first and slot 10 second. The 0 tells the parent that no observable fields are tracked.
        super(bindingComponent, root, 0
                , (RoundButton) bindings[27]
                , (RoundButton) bindings[10]
                , (RoundButton) bindings[16]
                , (RoundButton) bindings[20]
                , (RoundButton) bindings[24]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[21]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (Guideline) bindings[7]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[12]
                , (ImageView) bindings[11]
                , (ScrollView) bindings[1]
                , (DimmedText) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[23]
                , (TextView) bindings[22]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
        );
        // Slot 0 is the root view; its tag is cleared once it has been mapped.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty bit so that the first rebind is scheduled as soon as the binding exists.
        invalidateAll();
    }

    /**
     * Overwrites every pending bit with the single 0x1 bit and schedules a rebind. The write
     * happens under the same lock that executeBindings uses to take and clear the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. The field starts at -1L (all bits set), so a fresh binding
     * reports pending work until its first pass.
     */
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
        return variableSet;
    }

    /**
     * Copies and zeroes the flags under the lock, so a bit set by another thread during a pass
     * starts a new pass rather than being lost. There is nothing to write to the views, so the
     * only effect is that hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The parent was given a field count of 0, so no observable field is ever registered and there
     * is no change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
