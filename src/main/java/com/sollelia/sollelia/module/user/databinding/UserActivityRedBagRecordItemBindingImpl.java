/*
 * Concrete binding for a red bag record row. It pushes four String getters of RedBagRecordBean
 * into four TextViews. setRecordBean stores the bean, sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings reads the bean once, and if either bit is set it
 * writes all four texts, using null for each when no bean is present. The lock on this guards the
 * flag word between setters and the rebind.
 */
package com.sollelia.sollelia.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollelia.sollelia.module.user.BR;
import com.sollelia.sollelia.module.user.model.RedBagRecordBean;

public class UserActivityRedBagRecordItemBindingImpl extends UserActivityRedBagRecordItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is found only by id. All four TextViews and the root carry binding
        // tags, and mapBindings locates them through those tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0x1: recordBean changed, bit 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserActivityRedBagRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in slot 0 and the four bound TextViews in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserActivityRedBagRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in as 4, 2, 3, 1 to match the parent order. For example, slot 4 becomes
        // balanceAfterText and slot 1 becomes titleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags on the bound views after mapping, so their tag slots are free.
        this.balanceAfterText.setTag(null);
        this.moneyText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, so a full rebind is marked separately from a bean change.
                // executeBindings treats either bit the same.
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
        // Only BR.recordBean is handled. For any other id it returns false and stores nothing.
        if (BR.recordBean == variableId) {
            setRecordBean((RedBagRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordBean(@Nullable RedBagRecordBean RecordBean) {
        // The field is written before the dirty bit is set. A rebind that runs after the flag
        // update therefore reads the new bean.
        this.recordBean = RecordBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property listeners on this binding, then schedules the rebind.
        notifyPropertyChanged(BR.recordBean);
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
        // Copies the field once, so all four getters read the same bean even if setRecordBean runs
        // during the rebind.
        RedBagRecordBean recordBean = this.recordBean;
        java.lang.String recordBeanWithMoney = null;
        java.lang.String recordBeanWithAfterAmount = null;
        java.lang.String recordBeanCreateTime = null;
        java.lang.String recordBeanTitle = null;

        // The mask 0x3 covers both bits. For example, a flag value of 0x2 from invalidateAll still
        // reads the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, all four strings stay null, and the TextViews below are set to
                // null text.
                if (recordBean != null) {
                    // read recordBean.withMoney
                    recordBeanWithMoney = recordBean.getWithMoney();
                    // read recordBean.withAfterAmount
                    recordBeanWithAfterAmount = recordBean.getWithAfterAmount();
                    // read recordBean.createTime
                    recordBeanCreateTime = recordBean.getCreateTime();
                    // read recordBean.title
                    recordBeanTitle = recordBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText is used for each of the four views, with the value
            // read from the bean above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceAfterText, recordBeanWithAfterAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, recordBeanWithMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, recordBeanCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recordBeanTitle);
        }
    }
}
