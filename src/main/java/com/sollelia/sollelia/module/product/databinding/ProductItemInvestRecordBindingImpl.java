/*
 * Binds one invest record to a list row. The setter stores a nullable record, marks a dirty bit
 * and requests a rebind. executeBindings later copies the record's nick name, create time and
 * amount into three text views and passes its vartar value to a rounded image loader. The views
 * are located once, in the constructor. The dirty-flag field, guarded by the instance lock, is the
 * only state shared by the setter, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.sollelia.sollelia.module.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollelia.sollelia.module.product.BindingVariables;

public class ProductItemInvestRecordBindingImpl extends ProductItemInvestRecordBinding {

    /**
     * There are no included layouts and no id-only views: all five views are located by their
     * binding tags, so includedLayouts and viewIdsArray stay null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsArray = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductItemInvestRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array that mapBindings fills: slot 0 is the root ConstraintLayout,
        // and slots 1 to 4 are the avatar, nick name, subtitle and amount views, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsArray));
    }
    private ProductItemInvestRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.sollelia.sollelia.module.lib.core.widget.textview.DimmedText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views have been located by them, so each view's tag is null
        // afterwards.
        this.amountText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.nickNameText.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root can
        // find this instance.
        setRootTag(root);
        // Starts the first pass: invalidateAll replaces the all-ones initial flags with 0x2, which
        // still passes the 0x3 check, so the views are written even if no record is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing can drop a pending 0x1 bit; nothing is lost,
                // because executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings zeroes the field when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the investRecord id is accepted; any other id returns false and changes nothing,
        // and a value of another type fails the cast with ClassCastException.
        if (BindingVariables.investRecord == variableId) {
            setInvestRecord((com.sollelia.sollelia.module.product.model.InvestRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvestRecord(@Nullable com.sollelia.sollelia.module.product.model.InvestRecordBean InvestRecord) {
        this.investRecord = InvestRecord;
        synchronized(this) {
            // OR keeps any other pending bit, e.g. 0x2 | 0x1 = 0x3 before the first pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding's own property are told first; the views change only when the
        // requested rebind runs later.
        notifyPropertyChanged(BindingVariables.investRecord);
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
            // Snapshot and clear happen together under the lock, so a setter running during this
            // pass re-marks the flags and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringInvestRecordNickName = null;
        java.lang.String investRecordVartar = null;
        java.lang.String investRecordAmount = null;
        com.sollelia.sollelia.module.product.model.InvestRecordBean investRecord = this.investRecord;
        java.lang.String investRecordCreateTime = null;

        // The mask 0x3 covers both the record bit and the invalidate bit. With a null record the
        // four locals stay null, so every text is cleared and loadRoundImage receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (investRecord != null) {
                    // read investRecord.nickName
                    javaLangStringInvestRecordNickName = investRecord.getNickName();
                    // read investRecord.createTime
                    investRecordCreateTime = investRecord.getCreateTime();
                    // read investRecord.vartar
                    investRecordVartar = investRecord.getVartar();
                    // read investRecord.amount
                    investRecordAmount = investRecord.getAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, investRecordAmount);
            com.sollelia.sollelia.module.lib.core.util.BindingUtil.loadRoundImage(this.avatarImage, investRecordVartar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, investRecordCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, javaLangStringInvestRecordNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): investRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
